/*
 * Logs which app a share went to. createIntent wraps the title and URL in a broadcast
 * PendingIntent that Share hands to the system chooser. After the user picks a target, the chooser
 * sends that intent back with the chosen component added. onReceive then reads the extras and
 * sends them as one custom event to the logger it gets through LocalServices.
 */
package com.calnelin.roomclip.app.system.external

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import java.net.URI

class ShareBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Either argument being null ends the call with nothing logged.
        if (context == null || intent == null) return

        val shareTitle = intent.getStringExtra(SHARE_TITLE)
        val shareUrl = intent.getStringExtra(SHARE_URL)

        // Missing extras are logged as empty strings, so the title and URL keys are always in the
        // event.
        val trackingData = mutableMapOf(
            SHARE_TITLE to (shareTitle ?: ""),
            SHARE_URL to (shareUrl ?: "")
        )

        // The package and class keys are only added when the chooser supplied a component. Without
        // one, the event has just the title and URL.
        intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)?.let { component ->
            trackingData[SHARE_VIA_PACKAGE] = component.packageName
            trackingData[SHARE_VIA_CLASS] = component.className
        }

        val omnibus = LocalServices.getFromContext(context)
        omnibus.customEventLogger.log(
            ShareBroadcastReceiver::class.java.simpleName,
            trackingData)
    }

    companion object {
        private const val SHARE_TITLE = "share_title"
        private const val SHARE_URL = "share_url"
        private const val SHARE_VIA_PACKAGE = "share_via_package"
        private const val SHARE_VIA_CLASS = "share_via_class"

        fun createIntent(c: Activity, title: String, uri: URI): PendingIntent {
            val shareIntent = Intent(c, ShareBroadcastReceiver::class.java)
            shareIntent.putExtra(SHARE_TITLE, title)
            shareIntent.putExtra(SHARE_URL, uri.toString())
            // Request code 0 with FLAG_UPDATE_CURRENT means every share reuses one PendingIntent,
            // and its extras are replaced by the latest title and URL. It is mutable so that the
            // chooser can fill in the chosen component.
            return PendingIntent.getBroadcast(
                c, 0, shareIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }
}
