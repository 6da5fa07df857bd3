package com.calnelin.roomclip.app.photo.internal.post

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.generated.api.DraftData

@Composable
private fun StackedImages(
    photos: List<DraftData.Photo>,
    loadBitmap: suspend (DraftData.Photo, maxSize: Int) -> Bitmap?,
) {
    // Drawn in reverse so the first photo is composed last and sits on top of the stack.
    photos.reversed().forEachIndexed { index2, photo ->
        /**
         * UIで使う順番
         * 全体が1-indexedなので1引き
         */
        val position = photos.size - index2
        // Zero for the first photo, rising with distance from the front, e.g. 3 photos give
        // positions 3, 2, 1 and invertedIndex 2, 1, 0.
        val invertedIndex = position - 1
        // ぼかしのopacity, 最後の1枚はぼかしなし
        val whiteBlurAlpha = when (invertedIndex) {
            // Photos further back get a darker overlay; the front photo and any beyond the fourth
            // get none.
            1 -> 0.2f
            2 -> 0.3f
            3 -> 0.4f
            else -> 0f
        }
        val photoIndexDescription = stringResource(R.string.CD_PHOTO_POST_THUMBNAIL, position)
        val photoSize = 80.dp
        val shift = 8.dp
        // Each photo behind the front shifts 8dp down and shrinks 16dp per step, e.g.
        // invertedIndex 2 gives width 48dp with 16dp top padding.
        Box(
            modifier = Modifier
                .padding(start = shift * index2, top = shift * invertedIndex)
                .width(photoSize - 16.dp * invertedIndex)
        ) {
            LazyLoadImage(
                null,
                photoIndexDescription,
                { maxSize: Int -> loadBitmap(photo, maxSize) },
                Modifier.fillMaxSize()
            )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = whiteBlurAlpha))
            )
        }
    }
}
