/*
 * Writes a config with a three-second warmup and a kick message before each test, loads the plugin
 * on a fresh stub server, then drives it with console commands and scheduler ticks, 20 ticks per
 * second of countdown.
 */
package net.valnetro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import net.valnetro.utilities.ConfigurationUtilities;

import org.bukkit.Server;
import org.bukkit.event.player.PlayerLoginEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SettingsFileTest {
    private final Server server = new Server();

    @BeforeEach
    void start() throws Exception {
        Files.createDirectories(Path.of("plugins/sWarmup"));
        // (secondsleft) becomes the count, (newline) a line break and &c a colour code, while &z
        // stays as typed since z is no colour code.
        Files.writeString(Path.of("plugins/sWarmup/config.yml"), "WarmupTime: 3\nKickMessage: '&cWait (secondsleft)(newline)&zs'");
        server.load(getClass().getClassLoader());
    }

    private void ticks(int count) {
        for (int tick = 0; tick < count; tick++) {
            server.getScheduler().tick();
        }
    }

    @Test
    void refusesLoginsWithTheSettingsCountingDownEverySecond() throws Exception {
        assertEquals("Steve was kicked: \u00a7cWait 3\n&zs", server.command("login Steve"));
        // Each 20 ticks takes one second off; after 60 the warmup ends and Steve joins.
        ticks(20);
        assertEquals("Steve was kicked: \u00a7cWait 2\n&zs", server.command("login Steve"));
        ticks(20);
        assertEquals("Steve was kicked: \u00a7cWait 1\n&zs", server.command("login Steve"));
        ticks(20);
        assertEquals("Steve joined", server.command("login Steve"));
        // A login that another handler refused must stay refused once warmup is over.
        PlayerLoginEvent banned = new PlayerLoginEvent();
        banned.setResult(PlayerLoginEvent.Result.KICK_OTHER);
        server.getPluginManager().callEvent(banned);
        assertEquals(PlayerLoginEvent.Result.KICK_OTHER, banned.getResult());
    }

    @Test
    void serverListShowsKickMessageOnlyDuringWarmup() throws Exception {
        assertEquals("Message of the day: \u00a7cWait 3\n&zs", server.command("ping"));
        ticks(60);
        assertEquals("Message of the day: A stand-in server", server.command("ping"));
    }

    @Test
    void reloadConfigReadsTheFileAgain() {
        // Changing only memory to 7 means that reading 3 back proves the file was read again.
        ConfigurationUtilities.config_data.set("WarmupTime", 7);
        ConfigurationUtilities.reloadConfig();
        assertEquals(3, ConfigurationUtilities.config_data.getInt("WarmupTime"));
    }
}
