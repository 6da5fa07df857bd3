/*
 * Draws a user's icon clipped to a circle, either loading it through RcAsyncImage or falling back
 * to a bundled drawable.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.image.ImageLoadInfo

/**
 * Kotlin form of the decompiled RcUserIconKt.java (which stays out of the build). Circular avatar;
 * when info is null, the bundled no-image drawable is shown and nothing is loaded.
 */
@Composable
fun RcUserIcon(info: ImageLoadInfo?, contentDescription: String?, modifier: Modifier = Modifier) {
    // The clip is appended after the caller's modifier, so the size and padding the caller sets
    // apply before the circle is cut.
    if (info != null) {
        // Crop fills the circle and cuts off what overflows, so non-square photos are not
        // letterboxed; the placeholder keeps the default scaling.
        RcAsyncImage(info, contentDescription, modifier.clip(CircleShape), contentScale = ContentScale.Crop)
    } else {
        // The placeholder is given no content description.
        Image(painterResource(R.drawable.rc_user_noimage), null, modifier.clip(CircleShape))
    }
}
