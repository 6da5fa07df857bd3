/*
 * Adds the shop verification icon to the right-hand side of a TextView, in a normal or a small
 * size. Both public methods turn fixed dp values into pixels with the view's own context, then
 * hand off to one shared routine. That routine keeps any drawables the view already has on its
 * other three sides.
 */
package com.calnelin.roomclip.app.user.external

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnelin.roomclip.R
import com.calnelin.roomclip.infrastructure.android.UnitUtils

object VerifiedBadge {

    /**
     * Uses a 20dp icon with an 8dp gap, each converted to pixels and truncated by toInt.
     */
    fun shopNormal(textView: TextView) {
        val size =
            UnitUtils
                .convertDpToPx(20F, textView.context).toInt()
        val padding =
            UnitUtils
                .convertDpToPx(8F, textView.context).toInt()

        shop(textView, size, padding)
    }

    /**
     * Uses a 16dp icon with a 4dp gap, converted the same way.
     */
    fun shopSmall(textView: TextView) {
        val size =
            UnitUtils
                .convertDpToPx(16F, textView.context).toInt()
        val padding =
            UnitUtils
                .convertDpToPx(4F, textView.context).toInt()

        shop(textView, size, padding)
    }

    private fun shop(textView: TextView, size: Int, padding: Int) {
        // If the drawable cannot be loaded, the method returns and leaves the view unchanged.
        val drawable =
            ContextCompat.getDrawable(
                textView.context,
                R.drawable.verified_badge_shop_icon_normal
            ) ?: return
        // setCompoundDrawables draws a drawable with the bounds it already has, so without this
        // line the icon would have no size.
        drawable.setBounds(0, 0, size, size)

        // The array is ordered left, top, right, bottom, so only index 2 is replaced below.
        val d = textView.compoundDrawables

        textView.setCompoundDrawables(
            d[0],
            d[1],
            drawable,
            d[3]
        )

        textView.compoundDrawablePadding = padding
    }
}
