/*
 * Returns a width in pixels, using current window metrics on Android 11 and later.
 */
package app.util2

import android.content.Context
import android.os.Build
import android.view.WindowManager
import android.view.WindowMetrics

internal fun Context.getScreenWidth(): Int {
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    val windowMetrics = getSystemService(WindowManager::class.java)!!.currentWindowMetrics
    windowMetrics.bounds.width()
  } else {
    // Older releases fall back to the display metrics width.
    val display = resources.displayMetrics
    display.widthPixels
  }
}
