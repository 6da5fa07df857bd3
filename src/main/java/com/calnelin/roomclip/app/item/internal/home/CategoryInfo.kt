/*
 * One product category tile, whose position is numbered along with the item cards.
 */
package com.calnelin.roomclip.app.item.internal.home

import com.calnelin.roomclip.common.apiref.Image

data class CategoryInfo(
    val position: Int,
    val image: Image,
    val name: String,
    val url: String,
)
