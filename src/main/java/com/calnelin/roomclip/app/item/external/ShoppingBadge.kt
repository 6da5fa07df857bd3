/*
 * Draws the shopping bag icon that ItemPhotoGridSmall places on its tiles.
 */
package com.calnelin.roomclip.app.item.external

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R

/**
 * The filled shopping bag drawn at 24 by 32 dp in its own colors. ShoppingBadgeKt.java is its
 * decompiled form and stays out of the build.
 */
@Composable
fun ShoppingBadge(modifier: Modifier = Modifier) {
    // wrapContentHeight(unbounded = true) keeps the full 32 dp height even when the parent offers
    // less, overflowing instead of shrinking. wrapContentWidth centres the 24 dp icon when more
    // width is given. The null description leaves the icon out of accessibility.
    Icon(
        painterResource(R.drawable.system_shopping_bag_filled),
        null,
        modifier.wrapContentWidth().width(24.dp).wrapContentHeight(unbounded = true).height(32.dp),
        tint = Color.Unspecified,
    )
}
