/*
 * Holds one user's experiment-to-group assignments and falls back to each experiment's default
 * group when a group is missing.
 */
package com.calnelin.roomclip.common.abtesting;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GroupMap {

    private final Map<Experiment<?>, Group<?>> groups;

    GroupMap(Map<Experiment<?>, Group<?>> groups) {
        this.groups = groups;
    }

    public static GroupMap empty() {
        // Used for unsupported users, so every get() returns the default group.
        return new GroupMap(Collections.emptyMap());
    }

    public <T> Group<T> get(Experiment<T> experiment) {
        final Group<?> group = groups.get(experiment);
        if (group == null) {
            return experiment.defaultGroup;
        }
        return (Group<T>) group;
    }

    /**
     * Returns the backing map's own entry set.
     */
    public Set<Map.Entry<Experiment<?>, Group<?>>> entrySet() {
        return groups.entrySet();
    }

}
