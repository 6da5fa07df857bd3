/*
 * Converts between the generated draft model and the types the editor uses. It maps crops to and
 * from integer rectangles, referer photos to and from PhotoInfo, and a stored photo to the
 * TransformCondition used to load it.
 */
package com.calnelin.roomclip.app.photo.internal.post

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import com.calnelin.roomclip.app.photo.external.PhotoInfo
import com.calnelin.roomclip.generated.api.DraftData

/**
 * Only the rectangle's width is kept, so the crop is always square.
 */
internal fun IntRect.toCrop() =
    DraftData.Crop(
        center.x,
        center.y,
        width,
    )

// A crop is a square of its width around its center.
internal fun DraftData.Crop.toIntRect() =
    IntRect(
        offset = IntOffset(centerX - width / 2, centerY - width / 2),
        size = IntSize(width, width),
    )

internal fun DraftData.RefererPhoto.toPhotoInfo() =
    PhotoInfo(
        photoId,
        image,
    )

internal fun PhotoInfo.toRefererPhoto() =
    DraftData.RefererPhoto(
        photoId,
        image,
    )

/**
 * A missing rotation counts as 0 degrees.
 */
internal fun DraftData.Photo.toTransformCondition(
    size: IntSize?,
) = TransformCondition(
    rotationDegrees ?: 0,
    crop.toIntRect(),
    size,
)
