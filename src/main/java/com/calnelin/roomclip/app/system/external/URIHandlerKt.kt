/*
 * Wraps a URI in an OpenAction that, when executed against an Activity, hands the URI's full
 * string to whichever app handles ACTION_SENDTO for it.
 */
package com.calnelin.roomclip.app.system.external

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import java.net.URI

internal fun URI.openMailer() = object : OpenAction() {
    override fun execute(context: Activity) {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(this@openMailer.toString())))
    }
}
