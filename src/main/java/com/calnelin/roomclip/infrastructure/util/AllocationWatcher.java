/*
 * Tracks objects through weak references to report which of them are still alive. watch registers
 * a target with a name and an optional byte size, then returns the infos of all live records.
 * checkReleased drops the records whose targets the collector has cleared and enqueued. Both walk
 * the same copy-on-write set, so each loop works on a snapshot even if another thread adds records
 * meanwhile.
 */
package com.calnelin.roomclip.infrastructure.util;

import android.support.annotation.Nullable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AllocationWatcher {

    private final Set<Record> records = new CopyOnWriteArraySet<>();
    /**
     * Every reference is registered with this queue; without a queue the references would never be
     * enqueued and isReleased would stay false.
     */
    private final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    @Nullable
    public List<Info> checkReleased() {
        final Set<Record> garbages = new HashSet<>();
        final List<Info> remains = new ArrayList<>();

        for (final Record r : records) {
            if (r.isReleased()) {
                garbages.add(r);
            } else {
                remains.add(r.info);
            }
        }

        // Returns null when nothing was freed since the last check, so callers can tell "no
        // change" apart from an empty live list.
        if (garbages.isEmpty()) {
            return null;
        }

        records.removeAll(garbages);

        return remains;
    }

    public List<Info> watch(final Object target, final String name) {
        return watch(target, new Info(name, null));
    }

    public List<Info> watch(final Object target, final String name, final long bytes) {
        return watch(target, new Info(name, bytes));
    }

    private List<Info> watch(final Object target, final Info info) {
        records.add(new Record(target, queue, info));

        // Released records are only skipped here, not pruned, so the set keeps them until
        // checkReleased runs; the new target's info is included while it is alive.
        final List<Info> result = new ArrayList<>();
        for (final Record r : records) {
            if (!r.isReleased()) {
                result.add(r.info);
            }
        }
        return result;
    }

    private static class Record {

        public final Info info;
        private final WeakReference<?> target;
        private final int id;

        public Record(final Object target, final ReferenceQueue<Object> queue, final Info info) {
            this.info = info;
            this.target = new WeakReference<Object>(target, queue);
            // Equality and hash use only this identity hash, so watching the same object twice
            // adds no second record to the set.
            this.id = System.identityHashCode(target);
        }

        private boolean isReleased() {
            return target.isEnqueued();
        }

        @Override
        public boolean equals(@Nullable final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final Record record = (Record) o;

            return id == record.id;
        }

        @Override
        public int hashCode() {
            return id;
        }
    }

    public static class Info {

        public final String name;

        @Nullable
        public final Long size;

        public Info(final String name, @Nullable final Long size) {
            this.name = name;
            this.size = size;
        }

        @Override
        public String toString() {
            return size != null ? (name + "(" + size + ")") : name;
        }
    }
}
