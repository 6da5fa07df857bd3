/*
 * Feeds activity allocation data from an AllocationWatcher into ErrorReport. After start, each
 * created activity is handed to the watcher under its simple class name, and a one-second interval
 * polls the watcher for entries. Lists from either path go through report, which collapses runs of
 * equal names into a summary string stored on ErrorReport.INSTANCE.
 */
package com.calnelin.roomclip.common.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.calnelin.roomclip.common.failsafe.ErrorReport;
import com.calnelin.roomclip.infrastructure.misc.AllocationWatcher;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class ApplicationLeakMonitor {

    private final Application application;
    /**
     * Owned by this monitor; the interval subscriber and the lifecycle callback both use this same
     * instance.
     */
    private final AllocationWatcher watcher = new AllocationWatcher();

    public ApplicationLeakMonitor(Application application) {
        this.application = application;
    }

    /**
     * Each call adds another one-second poller and another set of lifecycle callbacks, so it is
     * meant to run once per Application.
     */
    public void start() {
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        List<AllocationWatcher.Info> leaks = watcher.checkReleased();
                        // A null result from checkReleased means nothing is reported for that
                        // tick.
                        if (leaks != null) {
                            report(leaks);
                        }
                    }
                });

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                List<AllocationWatcher.Info> leaks = watcher.watch(activity, activity.getClass().getSimpleName());
                report(leaks);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private void report(List<AllocationWatcher.Info> leaks) {
        // Counts runs of adjacent entries with the same name. Names A, A, B give "A-2, B-1", while
        // A, B, A give "A-1, B-1, A-1" because only neighbours are merged; an empty list yields an
        // empty string.
        StringBuilder log = new StringBuilder();
        int count = 0;
        String name = null;
        for (AllocationWatcher.Info info : leaks) {
            if (info.name.equals(name)) {
                count++;
            } else {
                if (name != null) {
                    log.append(name).append("-").append(count).append(", ");
                }
                name = info.name;
                count = 1;
            }
        }
        // Flushes the last run, which the loop never appends itself.
        if (name != null) {
            log.append(name).append("-").append(count);
        }
        String leaksLog = log.toString();
        ErrorReport.INSTANCE.setActivityAllocation(leaksLog);
        ErrorReport.INSTANCE.setTotalSize();
    }
}
