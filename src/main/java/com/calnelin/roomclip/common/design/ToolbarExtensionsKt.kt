/*
 * Adds a share action to a Toolbar. It inflates the share_icon menu, tints the icon with main_a
 * through DrawableColorConverter, and routes menu clicks for the share item to onClick.
 */
@file:JvmName("ToolbarExtensionsKt")

package com.calnelin.roomclip.common.design

import androidx.appcompat.widget.Toolbar

import com.calnelin.roomclip.R
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter

fun Toolbar.showShareButton(onClick: () -> Unit) {
    inflateMenu(R.menu.share_icon)
    with(menu.findItem(R.id.menu_share)) {
        icon = icon?.let {
            DrawableColorConverter.convert(
                context,
                it,
                R.color.main_a
            )
        }
    }

    // Replaces any menu-item listener already on this toolbar. Items other than menu_share return
    // false, so they are reported as not handled.
    setOnMenuItemClickListener {
        when (it.itemId) {
            R.id.menu_share -> {
                onClick()
                true
            }
            else -> false
        }
    }
}
