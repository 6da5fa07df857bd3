/*
 * Checks whether Google Play services can be used on the device. If not, it sends a warning
 * through ErrorReport tagged with the caller's purpose and the raw ConnectionResult code.
 */
package com.calnelin.roomclip.common.tracking

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.calnelin.roomclip.common.failsafe.ErrorReport

object GooglePlayServiceAvailability {

    fun log(context: Context, usedFor: String) {
        val connectionResult = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

        val message = when (connectionResult) {
            // SUCCESS maps to null, so nothing is reported. Any code not listed here still warns
            // with a generic message.
            ConnectionResult.SUCCESS -> null
            ConnectionResult.SERVICE_MISSING -> "端末内に Google Play サービスがありません"
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> " Google Play サービスのバージョンが古いです"
            ConnectionResult.SERVICE_DISABLED -> "インストールされている Google Play サービスのバージョンが無効です"
            ConnectionResult.SERVICE_INVALID -> "インストールされている Google Play サービスのバージョンが信頼できません"
            else -> "不明な結果です"
        }
        message?.let {
            ErrorReport.warn("GooglePlayServiceAvailability", "[$usedFor] $it (ConnectionResult:$connectionResult)")
        }
    }
}
