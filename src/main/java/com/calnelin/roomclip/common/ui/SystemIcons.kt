/*
 * Gives each system icon drawable a named painter property. Each getter is composable because
 * painterResource is, so these can be read only during composition. Every read goes back to
 * painterResource rather than to a value stored in the object.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.calnelin.roomclip.R

/** The app's system icons (the drawables named system_*), as painters for Icon and the Rc buttons. */
object SystemIcons {
    /**
     * Each property is the resource name without its system_ prefix and _vector suffix, in camel
     * case, so a new icon takes one more getter of the same shape.
     */
    val arrowBack: Painter @Composable get() = painterResource(R.drawable.system_arrow_back_vector)
    val arrowDropDown: Painter @Composable get() = painterResource(R.drawable.system_arrow_drop_down_vector)
    val cameraFilled: Painter @Composable get() = painterResource(R.drawable.system_camera_filled_vector)
    val check: Painter @Composable get() = painterResource(R.drawable.system_check_vector)
    val close: Painter @Composable get() = painterResource(R.drawable.system_close_vector)
    val helpFilled: Painter @Composable get() = painterResource(R.drawable.system_help_filled_vector)
    val mailFilled: Painter @Composable get() = painterResource(R.drawable.system_mail_filled_vector)
    val moreVert: Painter @Composable get() = painterResource(R.drawable.system_more_vert_vector)
    val multipleFilled: Painter @Composable get() = painterResource(R.drawable.system_multiple_filled_vector)
    val openInNew: Painter @Composable get() = painterResource(R.drawable.system_open_in_new_vector)
    val share: Painter @Composable get() = painterResource(R.drawable.system_share_vector)
    val shoppingBag: Painter @Composable get() = painterResource(R.drawable.system_shopping_bag_vector)
    val starFilled: Painter @Composable get() = painterResource(R.drawable.system_star_filled_vector)
    val thumbUp: Painter @Composable get() = painterResource(R.drawable.system_thumb_up_vector)
}
