/*
 * Shared Custom Tabs setup: a builder extension applies the app's toolbar color, shows the page
 * title and keeps the URL bar from hiding. A launch helper marks the app as the referrer before
 * opening the URL.
 */
package com.calnelin.roomclip.common.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.calnelin.roomclip.R

fun CustomTabsIntent.Builder.setRcTheme(activity: Activity): CustomTabsIntent.Builder = this.apply {
    val colorScheme = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(activity, R.color.base_00_white))
            .build()
    this.setDefaultColorSchemeParams(colorScheme)
    this.setUrlBarHidingEnabled(false)
    this.setShowTitle(true)
}

fun CustomTabsIntent.launchUrlFromRc(activity: Activity, uri: Uri) {
    // The referrer uses the android-app scheme with this app's package name, so the opened page
    // sees the app as its source.
    this.intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + activity.packageName))
    this.launchUrl(activity, uri)
}
