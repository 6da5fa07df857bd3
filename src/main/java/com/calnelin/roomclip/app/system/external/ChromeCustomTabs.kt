/*
 * Opens URLs in a Chrome Custom Tab, or in a plain browser when Chrome cannot host one. open(url)
 * returns an OpenAction that does nothing until execute receives an activity, and it turns parse
 * or launch errors into a toast plus a crash report. The internal open lists the apps that handle
 * main-domain web links and keep a Custom Tabs service, then picks Chrome among them. It styles
 * the tab with a white toolbar, the page title and a close icon tinted to the accent color.
 */
package com.calnelin.roomclip.app.system.external

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import android.widget.Toast

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.tracking.CrashReporting
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.utils.Define
import com.calnelin.roomclip.utils.EventUtils

object ChromeCustomTabs {

    /**
     * Only this package may host the tab; other browsers that support Custom Tabs lead to the
     * fallback.
     */
    private val CHROME_PACKAGE = "com.android.chrome"


    fun open(url: String): OpenAction {
        // The caller decides when the URL opens and with which activity by choosing when to call
        // execute.
        return object : OpenAction() {
            override fun execute(activity: Activity) {
                try {
                    val uri = Uri.parse(url)
                    open(activity, uri)
                } catch (e: Exception) {
                    // Any exception thrown while parsing or launching is shown to the user and
                    // logged rather than propagated.
                    Toast.makeText(activity, R.string.failed_to_open_the_browser, Toast.LENGTH_LONG).show()
                    CrashReporting.get().logException(e)
                }
            }
        }
    }


    internal fun open(activity: Activity, uri: Uri) {
        val customTabPackages = getCustomTabsPackages(activity)
        // This is null when Chrome is absent or has no Custom Tabs service, and the run block then
        // opens the generic browser and returns early, so none of the builder code runs.
        val packageName = customTabPackages.filter { it.activityInfo.packageName == CHROME_PACKAGE }
                .firstOrNull()
                ?.activityInfo
                ?.packageName ?: run {
            EventUtils.openWebBrowser(uri.toString()).execute(activity)
            return
        }

        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(ContextCompat.getColor(activity, R.color.white))
        builder.setShowTitle(true)
        // close button icon
        val bitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.common_simple_clear_1)
        builder.setCloseButtonIcon(convertBitmapColor(bitmap, ContextCompat.getColor(activity, R.color.app_accent)))
        val customTabsIntent = builder.build()
        // Pinning the package makes the intent open in Chrome instead of letting the system choose
        // a handler.
        customTabsIntent.intent.setPackage(packageName)
        // Passes the app as an android-app referrer URI, and only on API 17 and above.
        if (Build.VERSION.SDK_INT >= 17) {
            customTabsIntent.intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + activity.packageName))
        }
        //スクロール時に画面上部の領域（URLバー）を非表示にしない
        customTabsIntent.intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false)

        customTabsIntent.launchUrl(activity, uri)
    }

    private fun getCustomTabsPackages(activity: Activity): List<ResolveInfo> {
        val pm = activity.packageManager
        // The main domain serves as a sample web URL, so the query returns apps able to show
        // ordinary web links.
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(Define.MAIN_DOMAIN))
        val resolveInfos = pm.queryIntentActivities(activityIntent, 0)

        val packagesSupportingCustomTabs = mutableListOf<ResolveInfo>()

        for (info in resolveInfos) {
            //supported custom_tab intent filter
            val serviceIntent = Intent()
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
            serviceIntent.setPackage(info.activityInfo.packageName)
            //対応するServiceがあればresolveInfoが返る
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info)
            }
        }
        return packagesSupportingCustomTabs
    }

    private fun convertBitmapColor(bitmap: Bitmap, color: Int): Bitmap {
        // A decoded resource bitmap is immutable, so it is copied into a mutable ARGB_8888 bitmap
        // and the original is recycled; callers must not use the passed bitmap afterwards.
        val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        bitmap.recycle()

        val canvas = Canvas(mutableBitmap)

        // The lighting filter multiplies each RGB channel by the top-left pixel and adds the
        // target color; for a black corner pixel, every drawn pixel's RGB becomes exactly the
        // target color and its alpha is kept.
        val pix = mutableBitmap.getPixel(0, 0)
        val filter = LightingColorFilter(pix, color)
        val paint = Paint()
        paint.colorFilter = filter

        canvas.drawBitmap(mutableBitmap, 0f, 0f, paint)
        return mutableBitmap
    }
}
