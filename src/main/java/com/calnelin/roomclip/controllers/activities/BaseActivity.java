/*
 * Base activity that forwards each lifecycle callback to an ActivityHelper after the framework's
 * own handling, colors the status bar on Lollipop and later, and exposes the helper's Rx
 * subscribers and page-tracking state. Screen views are sent under getGaTrackName, which defaults
 * to the class name, so subclasses change the tracked name by overriding it. Back presses reach
 * the page tracking manager before the default back handling runs.
 */
package com.calnelin.roomclip.controllers.activities;

import androidx.activity.ComponentActivity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.tracking.firebase.PageLocation;
import com.calnelin.roomclip.common.tracking.firebase.PageTrackingManager;
import com.calnelin.roomclip.controllers.activities.helpers.ActivityHelper;
import com.calnelin.roomclip.utils.GASendEvent;
import com.calnelin.roomclip.utils.IBaseActivity;

import rx.Subscriber;
import rx.functions.Action1;

@Deprecated
public abstract class BaseActivity extends ComponentActivity implements IBaseActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Built during construction, so it already exists when the first lifecycle callback forwards
     * to it.
     */
    protected ActivityHelper activityHelper = new ActivityHelper(this, false);

    @Override
    protected void onResume() {
        super.onResume();
        activityHelper.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityHelper.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityHelper.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityHelper.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityHelper.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The system bar background flag and setStatusBarColor exist only from Lollipop on;
        // clearing translucent status lets the solid color show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar));
        }

        // Runs after super.onCreate and the window setup, so the helper sees a created activity.
        activityHelper.onCreate();
    }

    @Override
    public void onBackPressed() {
        // Tracking is told first because super.onBackPressed may finish the activity.
        getPageTypes().onBackPressed();
        super.onBackPressed();
    }

    public void startGaTracking() {
        // Goes through getGaTrackName, so an override there changes the name sent here too.
        sendScreenView(getGaTrackName());
    }

    public void stopGaTracking() {
    }

    protected String getGaTrackName() {
        return this.getClass().getName();
    }

    public void sendScreenView(String event) {
        GASendEvent.sendScreenView(event, this);
    }

    protected Subscriber<Object> subscriber() {
        return activityHelper.subscriber();
    }

    protected Subscriber<Object> subscriber(Action1<Throwable> errorAction) {
        return activityHelper.subscriber(errorAction);
    }

    @Override
    public PageTrackingManager getPageTypes() {
        return activityHelper.getPageTypes();
    }

    @Override
    public PageLocation getPageLocation() {
        return activityHelper.getCurrentPageLocation();
    }
}
