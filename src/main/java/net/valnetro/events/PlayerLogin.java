/*
 * Listens for logins and server-list pings. While the shared state is WARMING_UP, it refuses the
 * login or replaces the MOTD with the countdown message from ConfigurationUtilities.
 */
package net.valnetro.events;

import net.valnetro.WarmupMain;
import net.valnetro.handlers.ServerState;
import net.valnetro.utilities.ConfigurationUtilities;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.server.ServerListPingEvent;

public class PlayerLogin implements Listener {

    WarmupMain plugin;

    public PlayerLogin(WarmupMain plugin) {
        this.plugin = plugin;
    }

    @EventHandler(ignoreCancelled = true)
    public void playerLogin(PlayerLoginEvent e) {
        // Only WARMING_UP refuses joins. Any other state keeps the server's result, including no
        // state set yet.
        if (ServerState.isState(ServerState.WARMING_UP) && !ServerState.isState(ServerState.READY)) {
            e.setResult(PlayerLoginEvent.Result.KICK_OTHER); // We are kicking them, wee :D
            // Built at each login, so (secondsleft) shows the countdown's current value.
            e.setKickMessage(ConfigurationUtilities.getKickMessage());
        }
    }

    /**
     * HIGH priority runs after NORMAL and LOW listeners, so this MOTD replaces theirs.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGH)
    public void serverPing(ServerListPingEvent e) {
        if (ServerState.isState(ServerState.WARMING_UP) && !ServerState.isState(ServerState.READY)) {
            e.setMotd(ConfigurationUtilities.getKickMessage());
        }
    }
}
