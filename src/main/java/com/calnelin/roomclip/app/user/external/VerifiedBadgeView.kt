/*
 * Adds a square shop verified badge to the right side of a TextView in one of two sizes, leaving
 * the view's other compound drawables in place.
 */
package com.calnelin.roomclip.app.user.external

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnelin.roomclip.R
import com.calnelin.roomclip.infrastructure.android.UnitUtils

object VerifiedBadgeView {
    fun shopNormal(textView: TextView) {
        shop(textView, UnitUtils.convertDpToPx(20f, textView.context).toInt(), UnitUtils.convertDpToPx(8f, textView.context).toInt())
    }

    fun shopSmall(textView: TextView) {
        shop(textView, UnitUtils.convertDpToPx(16f, textView.context).toInt(), UnitUtils.convertDpToPx(4f, textView.context).toInt())
    }

    private fun shop(view: TextView, badgeSize: Int, badgeBottomMargin: Int) {
        // If the drawable cannot be loaded, the view is left unchanged.
        val drawable: Drawable = ContextCompat.getDrawable(view.context, R.drawable.verified_badge_shop_icon_normal) ?: return
        // setCompoundDrawables does not size the drawable itself, so its bounds must be set first.
        drawable.setBounds(0, 0, badgeSize, badgeSize)
        val d = view.compoundDrawables
        view.setCompoundDrawables(d[0], d[1], drawable, d[3])
        view.compoundDrawablePadding = badgeBottomMargin
    }
}
