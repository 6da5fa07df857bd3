/*
 * Bundles a loaded bitmap with the crop state built for it, so the crop screen gets both from a
 * single load.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import com.calnelin.roomclip.app.photo.internal.post.TransformedBitmap
import kotlin.math.min

class PhotoCropScreenLoadResult(
    val cropState: PhotoCropState,
    val transformedBitmap: TransformedBitmap,
) {
    /**
     * Without a saved area, the crop starts as the largest centred square, so a 1200 by 800 bitmap
     * gives IntRect(-400, -400, 400, 400). A saved area is first passed through scale with the
     * bitmap's scale factor.
     */
    constructor(
        transformedBitmap: TransformedBitmap,
        minImageSize: Int,
        initialArea: IntRect? = null,
        rotationDegrees: Int = 0,
    ) : this(
        PhotoCropState(
            bitmap = transformedBitmap.bitmap,
            rotationDegrees = rotationDegrees,
            initialArea = initialArea?.scale(transformedBitmap.scale) ?: transformedBitmap.bitmap.let { bitmap ->
                IntRect(
                    center = IntOffset.Zero,
                    radius = min(bitmap.width, bitmap.height) / 2
                )
            },
            minImageSize = minImageSize
        ),
        transformedBitmap,
    )
}
