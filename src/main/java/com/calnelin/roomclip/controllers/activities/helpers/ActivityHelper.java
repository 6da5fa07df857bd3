/*
 * Ties the app-wide services to one activity's lifecycle, and the host activity forwards its own
 * callbacks here. onCreate must run first: it builds the version observer and the page-tracking
 * manager, which onPause, onResume, onDestroy, onBackPressed and getCurrentPageLocation use
 * without a null check. The start and stop callbacks record session state on the application
 * object and in shared preferences. getStatusBarHeight and the two subscriber factories are
 * helpers bound to the same activity.
 */
package com.calnelin.roomclip.controllers.activities.helpers;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.calnelin.roomclip.app.system.external.AppVersionObserver;
import com.calnelin.roomclip.app.system.external.LocalServices;
import com.calnelin.roomclip.common.network.RxSupport;
import com.calnelin.roomclip.common.tracking.firebase.ActionLog;
import com.calnelin.roomclip.common.tracking.firebase.PageLocation;
import com.calnelin.roomclip.common.tracking.firebase.PageTrackingManager;
import com.calnelin.roomclip.controllers.activities.RcApplication;
import com.calnelin.roomclip.controllers.activities.RcDeprecatedApplication;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.StringUtils;

import androidx.core.view.ViewCompat;

import rx.Subscriber;
import rx.functions.Action1;

public class ActivityHelper {
    private final ComponentActivity activity;
    private PageTrackingManager pageTrackingManager;
    /**
     * Stays null until onCreate assigns it, so onPause and onResume must not run before onCreate.
     */
    private AppVersionObserver.ActivityObserver versionObserver; //NOT NULL
    /**
     * Fixed at construction and only forwarded to the PageTrackingManager that onCreate builds.
     */
    private final boolean setFallbackPageName;

    public ActivityHelper(ComponentActivity activity, boolean setFallbackPageName) {
        this.activity = activity;
        this.setFallbackPageName = setFallbackPageName;
    }

    // Current Page Trackers
    public @Nullable
    PageLocation getCurrentPageLocation() {
        // Valid only after onCreate has created the manager. When there is no current page, the
        // method returns null rather than throwing.
        ActionLog.Page page = pageTrackingManager.getCurrentPage();
        return page != null ? page.getLocation() : null;
    }

    /**
     * Returns the manager that onCreate created, or null if onCreate has not run yet.
     */
    public PageTrackingManager getPageTypes() {
        return this.pageTrackingManager;
    }

    public void onBackPressed() {
        getPageTypes().onBackPressed();
    }

    public void onCreate() {
        // Services are looked up from the activity here, while onResume looks them up through the
        // application object.
        final LocalServices services = LocalServices.get(activity);
        // Version Check
        versionObserver = services.getAppVersionObserver().activityObserver(activity);
        // Page Tracker
        pageTrackingManager = new PageTrackingManager(activity, services.getActionLogger(), services.getPageLocationGenerator(), setFallbackPageName);
        // The manager is created and started in the same call, so every later lifecycle forward
        // reaches a started manager.
        pageTrackingManager.onCreate();
        // Always use the light theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Lets the activity draw behind the system bars.
        EdgeToEdge.enable(activity);
        // Asks the decor view for a fresh dispatch of window insets, so views can pad themselves
        // after the edge-to-edge change.
        ViewCompat.requestApplyInsets(activity.getWindow().getDecorView());
    }

    public void onDestroy() {
        pageTrackingManager.onDestroy();
    }

    public void onPause() {
        versionObserver.onPause();
        getPageTypes().onPause();
    }

    public void onResume() {
        versionObserver.onResume();
        getPageTypes().onResume();

        // The start-state manager is told about every resume, not only the first one.
        LocalServices services = LocalServices.get(RcApplication.get(activity));
        services.getStartStateManager().onResumeActivity();
    }

    public void onStart() {
        // Connect Tracking Page to User Exclusive UserId
        RcApplication.get(activity).updateUserIdForTracking(activity);

        // Remember that the app has been started once
        final RcDeprecatedApplication app = RcApplication.get(activity);
        // The flag only moves from false to true, so later starts leave it as it is.
        if (!app.getHasOnceStarted()) {
            app.setHasOnceStarted(true);
        }
    }

    public void onStop() {
        // The current time is written on every stop, so the stored value is the time of the most
        // recent stop.
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(
                activity);
        sharedPreferencesManager.setLastAppTerminatedTime(StringUtils
                .getCurrenTimeForTimeZone());
    }

    /**
     * Height of the system status bar in pixels, 0 when the system does not name one.
     */
    public int getStatusBarHeight() {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for an unknown name, so the positive check keeps
        // getDimensionPixelSize from being given an invalid id.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Each call builds a new subscriber bound to this activity. The overload below also passes a
     * caller-supplied error action.
     */
    public Subscriber<Object> subscriber() {
        return new RxSupport.ConnectionSubscriber(activity);
    }

    public Subscriber<Object> subscriber(Action1<Throwable> onError) {
        return new RxSupport.ConnectionSubscriber(activity, onError);
    }
}
