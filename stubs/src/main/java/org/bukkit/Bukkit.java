// Stand-in for the Bukkit API entry point, and a server console.
package org.bukkit;

import java.io.*;

import org.bukkit.command.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    private static final BukkitScheduler scheduler = new BukkitScheduler();

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static void broadcastMessage(String message) {
        // Prints only; Bukkit sends to players and console, returning a count.
        System.out.println(message);
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = JavaPlugin.load(new File("plugins"));
        plugin.onEnable();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; !"stop".equals(line = console.ready() ? console.readLine() : ""); Thread.sleep(50)) {
            scheduler.tick();
            if (!line.isEmpty()) {
                plugin.onCommand(new CommandSender(true), new Command(line), line, new String[0]);
            }
        }
        plugin.onDisable();
    }
}
