/*
 * Sends a general_event to Firebase Analytics that carries a "type" entry plus each given key and
 * value.
 */
package com.calnelin.roomclip.common.tracking.firebase

import android.app.Application
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class CustomEventLogger(application: Application) {
    private val firebase: FirebaseAnalytics = FirebaseAnalytics.getInstance(application)

    fun log(type: String, etc: Map<String, String>) {
        val b = Bundle().apply {
            putString("type", type)
            etc.forEach {
                val k = it.key
                val v = it.value
                // A 150-character value keeps only its first 100 characters, and keys are not
                // shortened; a key named "type" in etc replaces the type put before.
                val limited = if (v.length > 100) v.substring(0, 100) else v
                putString(k, limited)
            }
        }
        firebase.logEvent("general_event", b)
    }
}
