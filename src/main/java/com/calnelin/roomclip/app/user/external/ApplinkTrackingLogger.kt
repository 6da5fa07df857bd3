/*
 * Turns the parameters of a GaApplinkTrackingInfo into a Bundle and logs them to Firebase
 * Analytics as one "applink_tracking" event.
 */
package com.calnelin.roomclip.app.user.external

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.calnelin.roomclip.generated.api.GaApplinkTrackingInfo
import com.calnelin.roomclip.generated.api.GaApplinkTrackingInfoParameter

object ApplinkTrackingLogger {
    fun log(
        context: Context,
        applinkTrackingInfo: GaApplinkTrackingInfo
    ) {
        // Each value is unwrapped from its Int or String variant so the bundle holds plain values;
        // the when has no else, so a new variant stops this from compiling, and for a repeated key
        // the later pair wins.
        val params = applinkTrackingInfo.parameters.map { (key, value) ->
            key to when (value) {
                is GaApplinkTrackingInfoParameter.Value.IntValue -> value.value
                is GaApplinkTrackingInfoParameter.Value.StringValue -> value.value
            }
        }.toTypedArray().let { paramPairs ->
            bundleOf(*paramPairs)
        }

        FirebaseAnalytics.getInstance(context).logEvent("applink_tracking", params)
    }
}
