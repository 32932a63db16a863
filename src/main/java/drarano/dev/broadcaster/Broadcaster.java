package drarano.dev.broadcaster;

import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public final class Broadcaster extends JavaPlugin {

    private BukkitTask broadcastTask;
    private final Random random = new Random();
    private int messageIndex = 0;

    @Override
    public void onEnable() {
        // Save default config if it does not exist yet
        saveDefaultConfig();

        // Start broadcast task based on config
        startBroadcastTask();

        getLogger().info("Broadcaster enabled.");
    }

    @Override
    public void onDisable() {
        stopBroadcastTask();
        getLogger().info("Broadcaster disabled.");
    }

    /**
     * (Re)start the repeating broadcast task using the current config values.
     */
    private void startBroadcastTask() {
        // Stop existing task, if any
        stopBroadcastTask();

        FileConfiguration config = getConfig();

        boolean enabled = config.getBoolean("broadcast.enabled", true);
        if (!enabled) {
            getLogger().info("Broadcast is disabled in config.yml (broadcast.enabled: false).");
            return;
        }

        int intervalSeconds = config.getInt("broadcast.interval-seconds", 300);
        // The 20L literal makes the multiplication long, so a large interval cannot overflow int;
        // the default 300 seconds gives 6000 ticks.
        long intervalTicks = intervalSeconds * 20L; // 20 ticks = 1 second

        // Zero or negative seconds leave the task stopped, just like broadcast.enabled set to
        // false.
        if (intervalTicks <= 0L) {
            getLogger().warning("broadcast.interval-seconds must be greater than 0. Task not started.");
            return;
        }

        // Run first broadcast after the defined interval, then repeat.
        broadcastTask = Bukkit.getScheduler().runTaskTimer(
                this,
                this::broadcastNextMessage,
                intervalTicks,
                intervalTicks
        );
    }

    private void stopBroadcastTask() {
        // broadcastTask is null whenever no timer runs, so a repeated call does nothing.
        if (broadcastTask != null) {
            broadcastTask.cancel();
            broadcastTask = null;
        }
    }

    /**
     * Pick one message according to config and broadcast it.
     */
    private void broadcastNextMessage() {
        // Messages and mode are read on every run; interval changes only apply through
        // startBroadcastTask.
        FileConfiguration config = getConfig();

        List<String> messages = config.getStringList("broadcast.messages");
        if (messages.isEmpty()) {
            // No messages configured, nothing to do.
            return;
        }

        // Any mode other than "random", in any letter case, falls back to sequential order.
        String mode = config.getString("broadcast.mode", "sequential");
        String rawMessage;

        if (mode.equalsIgnoreCase("random")) {
            int randomIndex = random.nextInt(messages.size());
            rawMessage = messages.get(randomIndex);
        } else {
            // Default: sequential
            rawMessage = messages.get(messageIndex % messages.size());
            // The modulo above wraps the index, so with 3 messages an index of 4 picks the second
            // message.
            messageIndex++;
        }

        String formatted = ChatColor.translateAlternateColorCodes('&', rawMessage);
        Bukkit.broadcastMessage(formatted);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("broadcastreload")) {
            if (!sender.hasPermission("broadcastplugin.reload")) {
                sender.sendMessage(ChatColor.RED + "You don't have permission to do that.");
                return true;
            }

            // Reload config and restart task with new values
            reloadConfig();
            // The reloaded message list starts again from its first entry.
            messageIndex = 0; // reset index when reloading
            startBroadcastTask();

            sender.sendMessage(ChatColor.GREEN + "Broadcaster config reloaded.");
            return true;
        }

        return false;
    }
}
