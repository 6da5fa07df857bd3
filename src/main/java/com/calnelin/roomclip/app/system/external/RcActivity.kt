/*
 * Base activity that passes each lifecycle callback on to an ActivityHelper, which holds the page
 * tracking state and the Rx subscribers bound to this activity. Each lifecycle override calls
 * super first and the helper second. Back presses go the other way: tracking is told before super
 * runs.
 */
package com.calnelin.roomclip.app.system.external

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calnelin.roomclip.common.tracking.firebase.PageLocation
import com.calnelin.roomclip.common.tracking.firebase.PageTrackingManager
import com.calnelin.roomclip.controllers.activities.helpers.ActivityHelper
import com.calnelin.roomclip.utils.IBaseActivity
import rx.Subscriber
import rx.functions.Action1

/**
 * Base activity for RoomClip Application.
 */
abstract class RcActivity @JvmOverloads constructor(appendFragmentTracker: Boolean = false) : AppCompatActivity(),
    IBaseActivity {
    /**
     * The helper is built when the property is initialised, before onCreate runs, so pageTypes and
     * pageLocation can be read at any point after construction.
     */
    private val activityHelper: ActivityHelper = ActivityHelper(this, appendFragmentTracker)

    override val pageLocation: PageLocation?
        get() = activityHelper.currentPageLocation

    override fun getPageTypes(): PageTrackingManager {
        return activityHelper.pageTypes
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Tracking is notified before super, because the default back handling may finish the
        // activity.
        pageTypes.onBackPressed()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityHelper.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        activityHelper.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        activityHelper.onPause()
    }

    override fun onResume() {
        super.onResume()
        activityHelper.onResume()
    }

    override fun onStart() {
        super.onStart()
        activityHelper.onStart()
    }

    override fun onStop() {
        super.onStop()
        activityHelper.onStop()
    }

    /**
     * Returns a Subscriber bound to this activity.
     * Automatically unsubscribed when this activity is destroyed.
     */
    fun subscriber(): Subscriber<Any?> {
        // The helper makes the subscriber, so its binding to this activity follows the helper's
        // onDestroy.
        return activityHelper.subscriber()
    }

    fun subscriber(onError: Action1<Throwable>): Subscriber<Any?> {
        return activityHelper.subscriber(onError)
    }
}
