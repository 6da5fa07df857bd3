/*
 * Holds composable lambdas for the photo-reference section: a shared add-reference icon and two
 * previews. One preview renders the whole section and the other renders the referred-photo strip,
 * each with placeholder data on the base00 background.
 */
package com.calnelin.roomclip.app.photo.internal.post.edittag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.generated.api.PhotoId

object PhotoReferenceSectionLambdas {
    /**
     * Stored as a single internal val so every caller reuses the same lambda instance. The icon is
     * tinted base04 and sized to its painter.
     */
    internal val addReferenceIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.edittagview_reference_add_vector),
            contentDescription = stringResource(R.string.CD_ADD_BUTTON),
            modifier = Modifier.wrapContentSize(),
            tint = RcColor.base04,
        )
    }

    private val photoReferenceSectionPreview: @Composable () -> Unit = {
        Box(modifier = Modifier.background(RcColor.base00)) {
            // Renders the section with a null first argument and no-op callbacks.
            PhotoReferenceSection(
                null,
                { _: Int -> },
                { _: Int, _: PhotoId -> },
            )
        }
    }

    private val referredPhotosPreview: @Composable () -> Unit = {
        Box(modifier = Modifier.background(RcColor.base00)) {
            // Three entries with ids 1 to 3 share RcAsyncImage.dummyImage, so the strip shows
            // three placeholder images.
            val referenceItems = listOf(
                ReferredPhotosData(PhotoId(1), RcAsyncImage.dummyImage),
                ReferredPhotosData(PhotoId(2), RcAsyncImage.dummyImage),
                ReferredPhotosData(PhotoId(3), RcAsyncImage.dummyImage),
            )
            // Both callbacks are no-ops. The modifier adds 16dp of vertical padding, and the last
            // argument supplies 16dp of horizontal padding.
            ReferredPhotos(
                referenceItems,
                { _: Int, _: PhotoId -> },
                { _: Int -> },
                Modifier.padding(vertical = 16.dp),
                PaddingValues(horizontal = 16.dp),
            )
        }
    }
}
