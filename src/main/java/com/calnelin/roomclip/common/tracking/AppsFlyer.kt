/*
 * Wraps the AppsFlyer SDK singleton: init records the customer user id, then initializes the SDK
 * with the application context and starts tracking, while trackEvent sends a named event with no
 * values.
 */
package com.calnelin.roomclip.common.tracking

import android.app.Application
import com.appsflyer.AppsFlyerLib

object AppsFlyer {
    fun init(application: Application, userId: String) {
        setUserId(userId)

        val key = "YOUR_APPSFLYER_DEV_KEY"
        AppsFlyerLib.getInstance().apply {
            init(key, null, application.applicationContext)
            startTracking(application)
        }
    }

    fun setUserId(userId: String) {
        // Blank ids and "0" are skipped, so no customer user id is sent for them.
        if (userId.isBlank() || userId == "0") return

        AppsFlyerLib.getInstance().setCustomerUserId(userId)
    }

    fun trackEvent(application: Application, eventName: String) {
        AppsFlyerLib.getInstance().trackEvent(application.applicationContext, eventName, null)
    }
}
