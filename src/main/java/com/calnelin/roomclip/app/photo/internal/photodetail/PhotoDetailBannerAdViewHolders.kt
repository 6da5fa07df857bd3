/*
 * Holds the helpers shared by both ad view holders. addAdView moves an ad into this container, and
 * setMargin sets its top and bottom margins in dp.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.calnelin.roomclip.infrastructure.android.UnitUtils

internal fun FrameLayout.addAdView(view: PublisherAdView) {
    // 既存の子ビューを外す
    if (this.childCount > 0) {
        this.removeAllViews()
    }
    // 別の親に付いていれば外す
    view.parent?.let {
        (it as ViewGroup).removeView(view)
    }
    // Keeps the ad's own layout params when it has some. Otherwise the ad fills the width and
    // wraps its height.
    val params = view.layoutParams ?: ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

    this.addView(view, params)
}

internal fun PublisherAdView.setMargin(top: Float, bottom: Float) {
    // Values are converted from dp to px and truncated, so 32 dp at density 2 gives 64 px.
    val t = UnitUtils.convertDpToPx(top, this.context).toInt()
    val b = UnitUtils.convertDpToPx(bottom, this.context).toInt()
    val params = (this.layoutParams ?: ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)) as? ViewGroup.MarginLayoutParams
    params?.setMargins(0, t, 0, b)
}
