/*
 * Shortcuts that configure a RecyclerView as the three-column photo grid. The two differ only in
 * whether photos in the first row get a top margin.
 */
@file:JvmName("ImageListKt")

package com.calnelin.roomclip.common.design.image

import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.infrastructure.grid.PositionConversion

fun RecyclerView.initAsImageList(adjustment: PositionConversion) {
    ImageList.RecyclerViewSupport(context, true, adjustment).init(this)
}

/**
 * Passes false, so only grid index 3 and beyond gain the extra top margin.
 */
fun RecyclerView.initAsImageListWithNoMargin(adjustment: PositionConversion) {
    ImageList.RecyclerViewSupport(context, false, adjustment).init(this)
}
