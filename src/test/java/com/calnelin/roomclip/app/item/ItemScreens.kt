/*
 * Shared helpers for the item screen tests, which run against the local ApiServer. login starts a
 * fresh app process state, logs in through the API and stores the user id. intentOf runs an open
 * action from a throwaway host activity and returns the intent it started. launch starts that
 * intent's activity and settles the main looper so loads complete before a test reads the screen.
 */
package com.calnelin.roomclip.app.item

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.calnelin.roomclip.generated.api.PostLoginByEmailAndPasswordButton
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test helpers for the item screens: log in as a seed user, open a screen with the intent its
 * caller's OpenAction builds and let its loads finish (AppScreens.visibleTexts reads what it shows).
 */
internal object ItemScreens {
    /**
     * Read anew each time, so it always returns the application of the test that is running.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Logs in as the seed user Aiko (id 1) through the app's email login request. */
    fun login() {
        // Resets the app's process state first, so nothing from an earlier test is carried into
        // the login.
        AppScreens.newProcess()
        runBlocking { PostLoginByEmailAndPasswordButton(app.api).request("aiko@example.com", "roomclip1", null) }
        // The id is stored locally as well as the session made by the request.
        UserDefault.setUserId("1", app)
    }

    /** The intent that the caller's open action starts from a plain host activity. */
    fun intentOf(open: (Activity) -> Unit): Intent {
        // A bare activity is enough as a host, because only the intent it is asked to start
        // matters.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        open(host)
        // Throws if the action started nothing, since a null does not fit the non-null return
        // type.
        return shadowOf(host).nextStartedActivity
    }

    /**
     * Runs an OpenAction the same way, with the host activity as its only argument.
     */
    fun intentOf(action: OpenAction): Intent = intentOf { action.execute(it) }

    /** Starts the activity of the intent (AppScreens.launch), then lets its loads finish. */
    fun launch(intent: Intent): Activity = AppScreens.launch(intent).also { settle() }

    /** Runs the main looper (and its frame clock) for a while, so requests and frames complete. */
    fun settle(millis: Long = 3000) = AppScreens.settle(millis)
}
