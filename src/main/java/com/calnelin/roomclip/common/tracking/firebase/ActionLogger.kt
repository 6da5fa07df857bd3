/*
 * Sends tracking data to Firebase Analytics: general_action events built from a page, item and
 * view, screen_view events only when the page state changes, and a user id or property only when
 * it differs from the last value sent. The last page state and the last user values live in this
 * instance, so repeats are caught only within one ActionLogger.
 */
package com.calnelin.roomclip.common.tracking.firebase

import android.app.Application
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class ActionLogger(application: Application) : GeneralActionLogging {

    class PageState private constructor(private val innerBundle: Bundle) {
        /**
         * Two states are equal when their bundles hold the same number of keys and each key maps
         * to equal values.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is PageState) return false
            if (innerBundle.keySet().size != other.innerBundle.keySet().size) return false
            return innerBundle.keySet().all {
                innerBundle.get(it) == other.innerBundle.get(it)
            }
        }

        /**
         * Hands out a copy, so callers cannot change the stored bundle.
         */
        val bundle: Bundle
            get() = Bundle(innerBundle)

        override fun hashCode(): Int {
            return innerBundle.keySet().map { it to innerBundle.get(it) }.hashCode()
        }

        constructor(activityClass: String) : this(
            Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, activityClass)
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, activityClass)
            }
        )

        constructor(page: ActionLog.Page) : this(
            Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, page.location.encoded)
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, page.name)
                // Entries from the page bundle are added last, so any with the same keys replace
                // the two screen entries.
                putAll(page.bundle)
            }
        )
    }

    private val firebase: FirebaseAnalytics = FirebaseAnalytics.getInstance(application)

    private val currentUserProperties = mutableMapOf<String, String?>()

    override fun log(page: ActionLog.Page, item: ActionLog.Item?, viewName: String, viewState: String?) {
        firebase.logEvent("general_action", Bundle().apply {
            putAll(page.bundle)
            item?.bundle?.also { putAll(it) }
            putString("view_name", viewName)
            // view_state is left out entirely when null rather than stored as null.
            viewState?.also { putString("view_state", it) }
        })
    }

    fun onAppLaunch() {
        firebase.logEvent("rc_app_launch", null)
    }

    private var currentPage: PageState? = null

    fun setCurrentPage(page: PageState) {
        // Repeated calls with an equal state send nothing; only a change sends screen_view.
        if (page == currentPage) return
        firebase.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, page.bundle)
        currentPage = page
    }

    fun setUserId(userId: String?) {
        // containsKey lets a first call with null still be sent, while later equal values, null
        // included, are skipped; the map is shared with setUserProperty under the "user_id" key.
        if (currentUserProperties.containsKey("user_id") && currentUserProperties["user_id"] == userId) return
        currentUserProperties["user_id"] = userId
        firebase.setUserId(userId)
    }

    fun setUserProperty(name: String, value: String?) {
        // Like setUserId, a value equal to the last one sent is not sent again.
        if (currentUserProperties.containsKey(name) && currentUserProperties[name] == value) return
        currentUserProperties[name] = value
        firebase.setUserProperty(name, value)
    }
}
