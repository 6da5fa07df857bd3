/*
 * Persists the Google connection state in UserConfigPreferences under GOOGLE_CONNECTION_STATUS as
 * its integer id. Reading value always re-reads preferences, with NotConnected as the default when
 * nothing is stored.
 */
package com.calnelin.roomclip.app.user.external

import android.content.Context
import com.calnelin.roomclip.app.system.external.UserConfigPreferences

class GoogleConnectionStatus(context: Context) {
    private val preferences = UserConfigPreferences(context)

    var value: GoogleConnectionState = GoogleConnectionState.NotConnected
        get() = GoogleConnectionState.valueOf(
            preferences.get(UserConfigPreferences.Key.GOOGLE_CONNECTION_STATUS, GoogleConnectionState.NotConnected.id)
        )
        set(s: GoogleConnectionState) {
            preferences.set(UserConfigPreferences.Key.GOOGLE_CONNECTION_STATUS, s.id)
            field = s
        }
}
