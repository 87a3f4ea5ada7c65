// Stand-in for Minecraft's goal selector: runs goals by priority, a flag held by one goal at a time.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private record Entry(int priority, Goal goal) {
    }

    private final List<Entry> entries = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();

    public void m_25352_(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        entries.sort(Comparator.comparingInt(Entry::priority));
    }

    public void tick() {
        for (Entry entry : entries) {
            if (running.contains(entry.goal) && !entry.goal.m_8045_()) stop(entry.goal);
        }
        for (Entry entry : entries) {
            if (running.contains(entry.goal)) continue;
            List<Entry> holders = entries.stream().filter(other -> running.contains(other.goal)
                    && !Collections.disjoint(other.goal.flags, entry.goal.flags)).toList();
            // A running holder of equal or higher priority blocks the goal, and unlike Minecraft,
            // no running goal here can refuse to be interrupted.
            if (holders.stream().anyMatch(holder -> holder.priority <= entry.priority) || !entry.goal.m_8036_()) continue;
            holders.forEach(holder -> stop(holder.goal));
            running.add(entry.goal);
            entry.goal.m_8056_();
        }
        for (Entry entry : entries) {
            if (running.contains(entry.goal)) entry.goal.m_8037_();
        }
    }

    private void stop(Goal goal) {
        running.remove(goal);
        goal.m_8041_();
    }
}
