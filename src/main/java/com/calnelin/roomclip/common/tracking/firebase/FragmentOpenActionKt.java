/*
 * Adds a page location's Bundle entries to a copy of the given arguments, returning the original
 * Bundle itself when there is no location.
 */
package com.calnelin.roomclip.common.tracking.firebase;

import android.os.Bundle;

public abstract class FragmentOpenActionKt {
    static final Bundle merge(Bundle current, PageLocation location) {
        if (location == null) return current;
        Bundle merged = new Bundle(current);
        // Location entries replace any same-named keys in the copy.
        merged.putAll(location.getBundle());
        return merged;
    }
}
