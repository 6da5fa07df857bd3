/*
 * Converts a dp count to pixels, rounding to nearest.
 */
package app.util2

import android.content.res.Resources

internal fun Resources.intToDp(dp: Int): Int {
    val density = displayMetrics.density
    return (dp * density + 0.5f).toInt()
}
