/*
 * Checks a first start: with the config file deleted, loading the plugin writes the default
 * settings, and the shared server state stays warming up through tick 199 and turns ready on tick
 * 200.
 */
package net.valnetro;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.valnetro.handlers.ServerState;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class FirstStartTest {
    @Test
    void writesDefaultsAndTurnsReadyAfterTwoHundredTicks() throws Exception {
        Path config = Path.of("plugins/sWarmup/config.yml");
        Files.deleteIfExists(config);
        Server server = new Server();
        server.load(getClass().getClassLoader());
        String written = Files.readString(config);
        assertTrue(written.contains("WarmupTime: 10"));
        assertTrue(written.contains("KickMessage: '&9Server is booting up, please allow some time!(newline)"));
        // With the countdown dropping once every 20 ticks, the default WarmupTime of 10 gives 200
        // ticks, so ticks 1 to 199 must leave the state unchanged.
        for (int tick = 1; tick < 200; tick++) {
            server.getScheduler().tick();
        }
        assertTrue(ServerState.isState(ServerState.WARMING_UP));
        server.getScheduler().tick();
        assertTrue(ServerState.isState(ServerState.READY));
    }
}
