/*
 * Extension shortcuts that set up a RecyclerView as the photo grid, with or without a top margin
 * on its first row.
 */
@file:JvmName("GridListKt")

package com.calnelin.roomclip.common.design.image

import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.infrastructure.grid.PositionConversion

fun RecyclerView.initAsGridList(adjustment: PositionConversion) {
    val support = GridList.RecyclerViewSupport(context, true, adjustment)
    support.init(this)
}

/**
 * Here the first row starts flush with the top of the list.
 */
fun RecyclerView.initAsGridListWithNoMargin(adjustment: PositionConversion) {
    val support = GridList.RecyclerViewSupport(context, false, adjustment)
    support.init(this)
}
