/*
 * Opens a link in a Custom Tab pinned to Chrome when Chrome offers the Custom Tabs service, and
 * otherwise in an unpinned Custom Tab through ExternalBrowser. open(URI) returns a deferred
 * OpenAction. Its execute converts the URI, runs the private open, and on any exception shows a
 * toast and records the error. Package discovery lists the activities for a view intent and keeps
 * only those whose package exposes a Custom Tabs service.
 */
package com.calnelin.roomclip.common.browser

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.utils.Define
import java.net.URI
import android.widget.Toast

object ChromeCustomTabs {

    private fun getCustomTabsPackages(activity: Activity): List<ResolveInfo> {
        val pm = activity.packageManager

        // Resolving a view intent for Define.MAIN_DOMAIN lists the activities able to open that
        // address, which are the candidates for Custom Tabs.
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(Define.MAIN_DOMAIN))

        val resolveActivities = pm.queryIntentActivities(activityIntent, PackageManager.MATCH_DEFAULT_ONLY)

        return resolveActivities.filter { info ->
            val intent = Intent()
            intent.action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
            intent.setPackage(info.activityInfo.packageName)

            // A package is kept only if it resolves a service for the Custom Tabs connection
            // action.
            pm.resolveService(intent, 0) != null
        }
    }

    fun open(uri: URI) = object : OpenAction() {
        override fun execute(context: Activity) {
            try {
                open(context, Uri.parse(uri.toString()))
            } catch (e: Exception) {
                Toast.makeText(context, R.string.ERROR_MESSAGE_OPEN_LINK, Toast.LENGTH_LONG).show()
                ErrorReport.recordException(e)
            }
        }
    }

    private fun open(activity: Activity, uri: Uri) {
        val getPackages = getCustomTabsPackages(activity)

        val selected = getPackages.filter { it.activityInfo.packageName == "com.android.chrome" }

        val packageName = if (selected.isEmpty()) {
            null
        } else {
            selected[0].activityInfo.packageName
        }

        // Without Chrome, the link still opens as a themed Custom Tab, and the system picks the
        // browser.
        if (packageName == null) {
            ExternalBrowser.openCustomTabs(uri.toString()).execute(activity)
        } else {
            val customTabsIntent = CustomTabsIntent.Builder()
                    .setRcTheme(activity)
                    .build()

            customTabsIntent.intent.setPackage(packageName)

            customTabsIntent.launchUrlFromRc(activity, uri)
        }
    }
}
