/*
 * Enables the plugin in a temporary plugins folder, advances the stub scheduler tick by tick and
 * compares standard output, where broadcasts and sender replies both land.
 */
package drarano.dev.broadcaster;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class BroadcasterTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * Runs the given number of ticks, then returns and clears what was printed meanwhile.
     */
    private String after(int ticks) {
        while (ticks-- > 0) {
            Bukkit.getScheduler().tick();
        }
        String text = out.toString();
        out.reset();
        return text;
    }

    @Test
    public void broadcastsInTurnReloadsAndStops() throws Exception {
        System.setOut(new PrintStream(out));
        Path plugins = Files.createTempDirectory("plugins");
        JavaPlugin plugin = JavaPlugin.load(plugins.toFile());
        plugin.onEnable();
        assertEquals("", after(5999));
        // Ticks 6000, 12000, 18000 and 24000 each broadcast, wrapping back to the first message.
        assertEquals("\u00a76Welcome!\n\u00a7aBe nice.\n\u00a7bHave fun!\n\u00a76Welcome!\n", after(18001));
        Files.writeString(plugins.resolve("Broadcaster/config.yml"), "broadcast: {interval-seconds: 1, messages: [a, b, c]}");
        Command reload = new Command("broadcastreload");
        plugin.onCommand(new CommandSender(false), reload, "", null);
        plugin.onCommand(new CommandSender(true), reload, "", null);
        // The sender without permission is refused; after reload three messages fit in 60 ticks.
        assertEquals("\u00a7cYou don't have permission to do that.\n\u00a7aBroadcaster config reloaded.\na\nb\nc\n", after(60));
        plugin.onDisable();
        assertEquals("", after(60));
    }
}
