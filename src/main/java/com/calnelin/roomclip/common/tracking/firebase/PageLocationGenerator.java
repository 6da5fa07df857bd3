/*
 * Hands out random ids from 0 to 0xFFF (4096 values) with no repeats until every one has been
 * used, then refills the pool; create attaches the next id to a base PageLocation.
 */
package com.calnelin.roomclip.common.tracking.firebase;

import kotlin.ranges.IntRange;

import java.util.Collection;
import java.util.List;
import java.util.Random;

import kotlin.collections.CollectionsKt;

public final class PageLocationGenerator {
    private final List<Integer> unused = CollectionsKt.toMutableList((Iterable) new IntRange(0, 0xFFF));
    private final Random random = new Random();

    private final int createNext() {
        if (this.unused.isEmpty()) {
            List<Integer> list = this.unused;
            list.addAll((Collection) CollectionsKt.toList((Iterable) new IntRange(0, 0xFFF)));
        }
        // Swap-with-last removal keeps each draw constant time: pool [0, 1, 2, 3] with index 1
        // returns 1, copies 3 into slot 1 and drops the last slot, leaving [0, 3, 2].
        int index = this.random.nextInt(this.unused.size());
        int id = this.unused.get(index).intValue();
        // Move the last entry into the picked slot, then drop the last slot
        this.unused.set(index, CollectionsKt.last(this.unused));
        List<Integer> list2 = this.unused;
        list2.remove(list2.size() - 1);
        return id;
    }

    public final PageLocation create(PageLocation base) {
        return new PageLocation(base, this.createNext());
    }
}
