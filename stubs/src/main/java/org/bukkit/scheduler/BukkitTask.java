// Stand-in for a Bukkit task handle.
package org.bukkit.scheduler;

public interface BukkitTask {

    void cancel();
}
