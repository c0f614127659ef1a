// Stand-in for the server API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private record Task(Runnable runnable, long firstTick, long period) {
    }

    // A task's id is its place here, from 1; a cancelled task leaves null.
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    // Delay and period are in ticks; a delay of 0 runs on the next tick.
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(task, currentTick + Math.max(delay, 1), period));
        return tasks.size();
    }

    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        return scheduleSyncRepeatingTask(plugin, task, delay, Long.MAX_VALUE);
    }

    public void cancelTask(int id) {
        tasks.set(id - 1, null);
    }

    public void tick() {
        currentTick++;
        for (int index = 0; index < tasks.size(); index++) {
            Task task = tasks.get(index);
            if (task != null && currentTick >= task.firstTick() && (currentTick - task.firstTick()) % task.period() == 0) {
                task.runnable().run();
            }
        }
    }
}
