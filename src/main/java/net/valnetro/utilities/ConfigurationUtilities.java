/*
 * Keeps the plugin's YAML config and two shared static values, the warm-up seconds left and the
 * kick message template. getKickMessage fills the template with the current count.
 */
package net.valnetro.utilities;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigurationUtilities {

    public static File config = new File("plugins/sWarmup/config.yml");
    public static YamlConfiguration config_data = YamlConfiguration.loadConfiguration(config);
    /**
     * loadConfiguration on a missing file yields empty data, so this starts at 0 until
     * setWarmUpTime is called.
     */
    private static int warmuptimeleft = config_data.getInt("WarmupTime");
    private static String kickmessage;

    public ConfigurationUtilities() {
        warmuptimeleft = config_data.getInt("WarmupTime");
    }

    public static void saveConfig() {
        try {
            config_data.save(config);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void reloadConfig() {
        try {
            config_data.load(config);
            config_data.save(config);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static int getWarmUpTime() {
        return warmuptimeleft;
    }

    public static void setWarmUpTime(int time) {
        warmuptimeleft = time;
    }

    public static String getKickMessage() {
        // SetKickMessage must be called first, because kickmessage starts null. With 7 seconds
        // left, "wait &b(secondsleft)" becomes "wait &b7" before newlines and & colour codes are
        // converted.
        String message = kickmessage.replace("(secondsleft)", String.valueOf(warmuptimeleft));
        String newline = message.replace("(newline)", "\n");
        return ChatColor.translateAlternateColorCodes('&', newline);
    }

    public static void SetKickMessage(String message) {
        kickmessage = message;
    }
}
