// Stand-in for the game server, run from the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface that the server software implements; this stub is a class that
 * also loads plugins, runs the scheduler and answers console lines.
 */
public class Server {
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Logger getLogger() {
        return Logger.getGlobal();
    }

    // Creates the main class that plugin.yml names, hands it this server and enables it.
    public void load(ClassLoader loader) throws Exception {
        // Only the main entry of plugin.yml is read; Bukkit also requires name and version.
        Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this);
        plugin.onEnable();
    }

    // Gives what a console command prints: nothing for an unknown one.
    public String command(String line) throws ReflectiveOperationException {
        if (line.startsWith("login ")) {
            PlayerLoginEvent login = new PlayerLoginEvent();
            pluginManager.callEvent(login);
            return line.substring(6) + (login.getResult() == PlayerLoginEvent.Result.ALLOWED ? " joined" : " was kicked: " + login.getKickMessage());
        }
        if (line.equals("ping")) {
            ServerListPingEvent ping = new ServerListPingEvent("A stand-in server");
            pluginManager.callEvent(ping);
            return "Message of the day: " + ping.getMotd();
        }
        return "";
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
            server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
        }
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line = ""; !line.equals("stop"); Thread.sleep(50)) {
            server.scheduler.tick();
            line = console.ready() ? console.readLine().trim() : "";
            String output = server.command(line);
            if (!output.isEmpty()) {
                System.out.println(output);
            }
        }
    }
}
