/*
 * Holds two fixed composable lambdas as values of one object. One builds a sample
 * PhotoDetailSupposedItemsSummary from placeholder data, and the other draws a filled help icon
 * tinted with the main accent color.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.SystemIcons

object `ComposableSingletons$PhotoDetailSupposedItemsSummaryKt` {
    private val `lambda$_1854208229`: @Composable () -> Unit = {
        val items = (0 until 1)
            .map { _ ->
                PhotoDetailItemState(
                    RcAsyncImage.dummyImage,
                    remember {
                        {}
                    }
                )
            }
        PhotoDetailSupposedItemsSummary(
            1,
            items,
            remember { {} }
        )
    }

    internal val `lambda$_394293437`: @Composable () -> Unit = {
        Icon(
            SystemIcons.helpFilled,
            contentDescription = "もしかして? について",
            tint = RcColor.mainA
        )
    }
}
