/*
 * Tracks whether an activity has resumed since the whole process last went to the background.
 * isResumed stays false until onResumeActivity is called. The process-level ON_PAUSE from
 * ProcessLifecycleOwner sets it back to false; pausing a single activity while others stay visible
 * does not.
 */
package com.calnelin.roomclip.common.misc;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppStartStateManager {
    /**
     * An AtomicBoolean, so isResumed can be read from any thread while the lifecycle callback and
     * onResumeActivity write it.
     */
    private final AtomicBoolean atomicIsResumed;

    public AppStartStateManager() {
        ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public final void didGoBackground() {
                AppStartStateManager.this.atomicIsResumed.set(false);
            }
        });
        this.atomicIsResumed = new AtomicBoolean(false);
    }

    public final boolean isResumed() {
        return this.atomicIsResumed.get();
    }

    public final void onResumeActivity() {
        this.atomicIsResumed.set(true);
    }
}
