// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    // Each task's next tick and its period (0 runs once)
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long currentTick;

    public void runTaskLater(Plugin plugin, Runnable task, long delay) {
        runTaskTimer(plugin, task, delay, 0);
    }

    /** A delay of 0 or 1 runs the task on the next tick. */
    public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        tasks.put(task, new long[] {currentTick + delay, period});
    }

    public void cancel(Runnable task) {
        tasks.remove(task);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            // A copy, since a task may schedule or cancel tasks
            for (Runnable task : new ArrayList<>(tasks.keySet())) {
                long[] due = tasks.get(task);
                if (due == null || due[0] > currentTick) continue;
                if (due[1] > 0) {
                    due[0] = currentTick + due[1];
                } else {
                    tasks.remove(task);
                }
                task.run();
            }
        }
    }
}
