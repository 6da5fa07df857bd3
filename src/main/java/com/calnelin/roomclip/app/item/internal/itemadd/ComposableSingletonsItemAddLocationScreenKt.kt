/*
 * Holds composable lambdas as fields of one object, so each is built once and reused instead of
 * being rebuilt on every call. One draws the close icon. The others show ImageThumbnail,
 * HowToUseSheet and ItemInfoSheet with fixed sample values and empty handlers.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.SystemIcons

object ComposableSingletonsItemAddLocationScreenKt {
    /**
     * Being internal makes this the only lambda here that other files of the module can reach.
     */
    internal val `lambda_738220660`: @Composable () -> Unit = {
        Icon(
            imageVector = SystemIcons.close,
            contentDescription = stringResource(
                id = R.string.CD_BACK_BUTTON,
            )
        )
    }

    /**
     * The two thumbnail lambdas differ only in the isSelected flag set on the copy of
     * previewPhotoImage and in the label. The empty trailing lambda does nothing when the
     * thumbnail is clicked.
     */
    private val `lambda_1164849465`: @Composable LazyGridItemScope.() -> Unit = @Composable {
        ImageThumbnail(previewPhotoImage.copy(isSelected = true), "selected image") {}
    }

    private val `lambda_1256707696`: @Composable LazyGridItemScope.() -> Unit = @Composable {
        ImageThumbnail(previewPhotoImage.copy(isSelected = false), "unselected image") {}
    }

    /**
     * Both sheet lambdas place their sheet in a Column aligned to the top start.
     */
    private val `lambda_1359003366`: @Composable () -> Unit = @Composable {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HowToUseSheet()
        }
    }

    private val `lambda_1141858667`: @Composable () -> Unit = @Composable {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Passes previewItemInfo with null as the second argument and an empty trailing
            // callback.
            ItemInfoSheet(previewItemInfo, null) {}
        }
    }
}
