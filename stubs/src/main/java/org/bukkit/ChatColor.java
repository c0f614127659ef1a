// Stand-in for the server API.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {
    public static String translateAlternateColorCodes(char altChar, String text) {
        // The code letter keeps its case here; Bukkit lowercases it.
        return text.replaceAll(Pattern.quote(String.valueOf(altChar)) + "([0-9a-fk-orA-FK-OR])", "\u00a7$1");
    }
}
