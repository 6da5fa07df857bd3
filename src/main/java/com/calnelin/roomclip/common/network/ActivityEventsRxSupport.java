/*
 * Lets Rx streams end when their activity is destroyed. One process-wide instance registers
 * activity lifecycle callbacks on the Application and keeps a BehaviorSubject for each activity
 * that asks for one. lifecycle builds a transformer whose takeUntil watches that subject;
 * onActivityDestroyed removes and completes the subject, which ends the source. An activity that
 * is already destroyed at subscription gets an empty observable, so the stream ends at once.
 */
package com.calnelin.roomclip.common.network;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.subjects.BehaviorSubject;

public class ActivityEventsRxSupport {

    private static ActivityEventsRxSupport INSTANCE;

    /**
     * In this code the map is touched only on the main thread: lookups run under
     * subscribeOn(mainThread), and removal happens in onActivityDestroyed.
     */
    private final Map<Activity, BehaviorSubject<Object>> activityEvents = new HashMap<>();

    private ActivityEventsRxSupport(Application app) {
        listenActivityEvents(app);
    }

    private Observable<?> activityDestroyed(final Activity activity) {
        // defer postpones the map lookup until subscription, and subscribeOn moves it to the main
        // thread, where the destroy callback also runs.
        return Observable.defer(new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                return getActivityEventsSubject(activity);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the first call uses the Application argument; later calls return the existing instance
     * whatever app they pass.
     */
    public static ActivityEventsRxSupport get(Application app) {
        ActivityEventsRxSupport instance = INSTANCE;
        if (instance != null) return instance;
        synchronized (ActivityEventsRxSupport.class) {
            if (INSTANCE == null) {
                INSTANCE = new ActivityEventsRxSupport(app);
            }
            return INSTANCE;
        }
    }

    private Observable<Object> getActivityEventsSubject(Activity activity) {
        // A destroyed activity gets no entry, because its destroy callback has already run and
        // would never remove or complete it.
        if (isDestroyed(activity)) return Observable.empty();
        BehaviorSubject<Object> subject = activityEvents.get(activity);
        if (subject != null) return subject;
        subject = BehaviorSubject.create();
        activityEvents.put(activity, subject);
        return subject;
    }

    private static boolean isDestroyed(Activity activity) {
        return activity.isDestroyed();
    }

    static <T> Observable.Transformer<T, T> lifecycle(final Activity activity) {
        final ActivityEventsRxSupport instance = ActivityEventsRxSupport.get(activity.getApplication());
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.takeUntil(instance.activityDestroyed(activity));
            }
        };
    }

    private void listenActivityEvents(final Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
                BehaviorSubject<Object> subject = activityEvents.remove(activity);
                if (subject != null) subject.onCompleted();
            }
        });
    }
}
