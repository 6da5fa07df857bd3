/*
 * Builds a plain-text share sheet for a title and link. openChooser rewrites the campaign
 * parameters on site links, then returns an OpenAction whose execute starts the chooser built by
 * createChooserIntent. The chooser carries an IntentSender from ShareBroadcastReceiver, so the
 * system reports the picked target back for logging.
 */
package com.calnelin.roomclip.app.system.external

import android.app.Activity
import android.content.Intent
import androidx.core.app.ShareCompat
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import java.net.URI

object Share {
    private fun createChooserTitle(c: Activity, title: String): String {
        val baseTitle = c.getString(R.string.SHARE_CHOOSER_TITLE)
        // A blank title, such as an empty or spaces-only string, leaves only the localized base
        // title.
        return if (!title.isBlank()) "$baseTitle : $title" else baseTitle
    }

    /**
     * Yields the title, a newline and the URL, or only the URL when the title is blank.
     */
    private fun createShareText(title: String, uri: URI) = buildString {
        if (!title.isBlank()) {
            append(title)
            append("\n")
        }
        append(uri.toString())
    }

    internal fun createChooserIntent(c: Activity, title: String, uri: URI): Intent {
        val shareIntent = ShareCompat.IntentBuilder(c)
            .setType("text/plain")
            .setText(createShareText(title, uri))
            .intent
        val pendingIntent = ShareBroadcastReceiver.createIntent(c, title, uri)
        // The third argument makes the system fire the receiver's broadcast once the user picks a
        // target.
        return Intent.createChooser(shareIntent, createChooserTitle(c, title), pendingIntent.intentSender)
    }

    fun openChooser(title: String, uri: URI): OpenAction {
        // Only links to the site (URIType.ROOMCLIP) get their campaign parameters rewritten. Other
        // links are shared as they are.
        val sharingUri = when (uri.getType()) {
            URIType.ROOMCLIP -> uri.updateGaParam()
            else -> uri
        }
        return object : OpenAction() {
            override fun execute(context: Activity) {
                context.startActivity(createChooserIntent(context, title, sharingUri))
            }
        }
    }
}
