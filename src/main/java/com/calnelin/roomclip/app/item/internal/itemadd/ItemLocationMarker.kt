/*
 * A marker view that inflates its layout into itself, tints its type icon to base_00_white, and
 * places itself by the fractional centre in its MarkerInfo. ItemLocationView calls both position
 * methods during layout, passing its own size.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.internal.itemadd.ItemLocationView.LocationMarker
import com.calnelin.roomclip.app.item.internal.itemadd.ItemLocationView.MarkerInfo
import com.calnelin.roomclip.databinding.ItemLocationMarkerBinding
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter

@SuppressLint("ViewConstructor")
internal class ItemLocationMarker(
    context: Context,
    val data: MarkerInfo,
) : FrameLayout(context), LocationMarker {

    override val viewName = "item_location_marker"

    init {
        val binding = DataBindingUtil.inflate<ItemLocationMarkerBinding>(
            LayoutInflater.from(context),
            R.layout.item_location_marker,
            this,
            true
        )
        DrawableColorConverter.convertImageDrawable(context, binding.markerTypeIcon, R.color.base_00_white)
    }

    override fun calculateLeftPosition(parentWidth: Int): Int {
        // Centres the marker on centerX scaled to the parent: centerX 0.5, parentWidth 1000 and
        // width 40 give 500 - 20 = 480. width / 2 is integer division, and toInt truncates.
        return (data.centerX * parentWidth - width / 2).toInt()
    }

    override fun calculateTopPosition(parentHeight: Int): Int {
        return (data.centerY * parentHeight - height / 2).toInt()
    }
}
