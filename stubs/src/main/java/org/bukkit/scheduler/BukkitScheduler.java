// Stand-in for the Bukkit scheduler, driven by tick().
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final List<Runnable> timers = new ArrayList<>();
    private long now;

    public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        long start = now + delay;
        Runnable timer = () -> {
            // Zero period throws here; Bukkit runs it every tick.
            if (now >= start && (now - start) % period == 0) {
                task.run();
            }
        };
        timers.add(timer);
        return () -> timers.remove(timer);
    }

    public void tick() {
        now++;
        List.copyOf(timers).forEach(Runnable::run);
    }
}
