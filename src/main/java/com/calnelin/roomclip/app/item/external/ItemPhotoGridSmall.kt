/*
 * Lays out a square tile in a clickable Box: the image first, then the badge, then, after a
 * successful load, a gradient and the label. Later children of the Box are drawn over earlier
 * ones, so the gradient covers the image and the label sits above it.
 */
package com.calnelin.roomclip.app.item.external

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.isSuccess

/**
 * A clickable square photo tile with the shopping badge; the bottom gradient and the label are
 * drawn only once the image has loaded.
 */
@Composable
fun ItemPhotoGridSmall(image: ImageLoadInfo, label: String, onClick: () -> Unit) {
    Box(Modifier.clickable(onClick = onClick)) {
        // The flag starts false and follows every state the image reports. A later state that is
        // not a success hides the overlay again.
        var success by remember { mutableStateOf(false) }
        RcAsyncImage(
            image,
            null,
            Modifier.aspectRatio(1f),
            background = RcColor.base00,
            onState = { success = it.isSuccess },
        )
        // The badge comes after the image, so the Box's default alignment puts it on top at the
        // top-left corner, inset by 8 dp.
        ShoppingBadge(Modifier.padding(8.dp))
        if (success) {
            // Transparent down to two thirds of the height, then half-opaque black at the bottom,
            // so the white label stays readable.
            Box(
                Modifier
                    .matchParentSize()
                    .background(Brush.verticalGradient(0.6666667f to Color.Transparent, 1f to Color.Black.copy(alpha = 0.5f)))
            )
            // The label is composed after the gradient, so it is drawn above it at the bottom-left
            // with an 8 dp inset.
            Text(
                label,
                Modifier.align(Alignment.BottomStart).padding(8.dp),
                color = RcColor.textWhitePrimary,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
