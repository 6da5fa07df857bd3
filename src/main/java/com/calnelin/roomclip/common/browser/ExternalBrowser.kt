/*
 * Builds deferred OpenAction objects for links. open hands the URL to whatever app handles a view
 * intent, while openCustomTabs shows it in a themed Custom Tab without choosing a browser package.
 * Both parse the URL only when executed, and on any exception they show a toast and record the
 * error instead of letting it propagate.
 */
package com.calnelin.roomclip.common.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.common.tracking.firebase.OpenAction

object ExternalBrowser {

    fun open(url: String) = object : OpenAction() {
        override fun execute(context: Activity) {
            try {
                val uri = Uri.parse(url)

                val intent = Intent(Intent.ACTION_VIEW, uri)
                // If no app handles the intent, startActivity throws, and the catch below reports
                // the error.
                context.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(context, R.string.ERROR_MESSAGE_OPEN_LINK, Toast.LENGTH_LONG).show()
                ErrorReport.recordException(e)
            }
        }
    }

    fun openCustomTabs(url: String) = object : OpenAction() {
        override fun execute(context: Activity) {
            try {
                val customTabsIntent = CustomTabsIntent.Builder()
                        .setRcTheme(context)
                        .build()

                customTabsIntent.launchUrlFromRc(context, Uri.parse(url))
            } catch (e: Exception) {
                Toast.makeText(context, R.string.ERROR_MESSAGE_OPEN_LINK, Toast.LENGTH_LONG).show()
                ErrorReport.recordException(e)
            }
        }
    }
}
