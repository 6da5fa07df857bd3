/*
 * Describes one experiment built from an enum: one group per constant, in declaration order, plus
 * a separate default group for the fallback value. The hash code is computed once from the enum's
 * simple name and the groups' own hash codes, and ABTestingManager feeds it into group assignment.
 * Renaming the enum, or changing its constants, can therefore move users to different groups.
 */
package com.calnelin.roomclip.common.abtesting;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public final class Experiment<T> {

    public final String id;
    final Group<T> defaultGroup;
    final List<Group<T>> groups;
    private final int hashCode;

    private Experiment(String id, Group<T> defaultGroup, List<Group<T>> groups) {
        this.id = id;
        this.defaultGroup = defaultGroup;
        this.groups = groups;
        // Precomputed because ABTestingManager hashes it for every user. It uses the same fields
        // that equals compares.
        this.hashCode = new HashCodeBuilder().with(id).with(groups).build();
    }

    public static <E extends Enum<E>> Experiment<E> from(Class<E> type, E defaultValue) {

        final List<Group<E>> groups = new ArrayList<>();
        // EnumSet iterates in ordinal order, so a group's index matches its constant's position in
        // the enum.
        for (E e : EnumSet.allOf(type)) {
            groups.add(Group.from(e));
        }
        final Group<E> defaultGroup = Group.from(defaultValue);
        return new Experiment<>(type.getSimpleName(), defaultGroup, groups);
    }

    @Override
    public int hashCode() {
        return hashCode;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Experiment<?> that = (Experiment<?>) o;

        if (!id.equals(that.id)) return false;
        return groups.equals(that.groups);

    }
}
