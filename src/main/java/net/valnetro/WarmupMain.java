/*
 * Holds the server in a warm-up phase after the plugin starts, then opens it. On enable it
 * registers the login listener, writes defaults if no config file exists, copies the kick message
 * and warm-up seconds into the shared values in ConfigurationUtilities, and sets WARMING_UP. A
 * repeating task lowers the seconds left each second, and a delayed task cancels it after the full
 * warm-up and sets READY.
 */
package net.valnetro;

import java.util.logging.Level;

import net.valnetro.events.PlayerLogin;
import net.valnetro.handlers.ServerState;
import net.valnetro.utilities.ConfigurationUtilities;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class WarmupMain extends JavaPlugin {
    /**
     * Reading config_data here loads ConfigurationUtilities, so the YAML file is read when this
     * plugin object is built; a missing key gives 0.
     */
    private int warmuptime = ConfigurationUtilities.config_data.getInt("WarmupTime");

    @Override
    public void onEnable() {
        registerEvents();

        if (!ConfigurationUtilities.config.exists()) {
            ConfigurationUtilities.config_data.set("KickMessage", "&9Server is booting up, please allow some time!(newline) wait &b(secondsleft) &9more seconds!");
            ConfigurationUtilities.config_data.set("WarmupTime", 10);
            ConfigurationUtilities.setWarmUpTime(10);
            warmuptime = 10;
            ConfigurationUtilities.SetKickMessage("&9Don't you learned to wait until everything is cool,(newline) wait &b(secondsleft) &9seconds");
            ConfigurationUtilities.saveConfig();
        }

        // The message is taken from the config data, so the saved text replaces whatever
        // SetKickMessage was given above.
        String kickmessage = ConfigurationUtilities.config_data.getString("KickMessage");
        ConfigurationUtilities.SetKickMessage(kickmessage);
        ConfigurationUtilities.setWarmUpTime(warmuptime);
        ServerState.setState(ServerState.WARMING_UP);

        // Runs every 20 ticks, starting after one second, and lowers the shared seconds-left value
        // that (secondsleft) shows.
        final int countdownTask = getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {

            @Override
            public void run() {
                warmuptime = ConfigurationUtilities.getWarmUpTime() - 1;
                ConfigurationUtilities.setWarmUpTime(warmuptime);
            }
        }, 20L, 20L); // 20 ticks = 1 second

        // The delay uses the seconds left at this point, so setWarmUpTime must run first; for
        // example, 10 seconds gives 200 ticks.
        getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
            @Override
            public void run() {
                getServer().getScheduler().cancelTask(countdownTask);
                ServerState.setState(ServerState.READY);
                getServer().getLogger().log(Level.INFO, "Server is now ready to receive players!");
            }
        }, ConfigurationUtilities.getWarmUpTime() * 20);

    }

    @Override
    public void onDisable() {
    }

    public void registerEvents() {
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(new PlayerLogin(this), this);
    }
}
