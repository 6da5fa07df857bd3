/*
 * Wires an app-bar activity to a shared ActivityHelper. Every lifecycle callback runs the
 * framework step first and then the helper's. Page tracking, page location and Rx subscribers all
 * come from that helper, and screen views are sent under getGaTrackName, which subclasses may
 * replace.
 */
package com.calnelin.roomclip.controllers.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calnelin.roomclip.common.tracking.firebase.PageLocation;
import com.calnelin.roomclip.common.tracking.firebase.PageTrackingManager;
import com.calnelin.roomclip.controllers.activities.helpers.ActivityHelper;
import com.calnelin.roomclip.utils.GASendEvent;
import com.calnelin.roomclip.utils.IBaseActivity;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * Legacy base of the activities that show an app bar; like BaseActivity it forwards each
 * lifecycle call to an ActivityHelper after calling super.
 */
@Deprecated
public abstract class BaseActionBarActivity extends AppCompatActivity implements IBaseActivity {

    /**
     * Built during field initialization, before onCreate, so the helper exists for every callback
     * below.
     */
    protected ActivityHelper activityHelper = new ActivityHelper(this, false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityHelper.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityHelper.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityHelper.onPause();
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
    public void onBackPressed() {
        // Page tracking hears of the back press before super, which may finish the activity.
        getPageTypes().onBackPressed();
        super.onBackPressed();
    }

    public void startGaTracking() {
        GASendEvent.sendScreenView(getGaTrackName(), this);
    }

    /**
     * Defaults to the fully qualified class name; subclasses override it to report a fixed screen
     * name.
     */
    protected String getGaTrackName() {
        // getClass returns the runtime subclass, so each activity reports its own name, with a $
        // for a nested class.
        return this.getClass().getName();
    }

    /**
     * Both overloads hand over the helper's subscribers; the second also passes errorAction for
     * errors.
     */
    public Subscriber<Object> subscriber() {
        return activityHelper.subscriber();
    }

    public Subscriber<Object> subscriber(Action1<Throwable> errorAction) {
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
