/*
 * Per-cell grid data: the image, an optional selection position and an enabled flag.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

internal data class PhotoPickerGridItemState(
    val image: PhotoPickerImageFile,
    val selectionIndex: Int?,
    val enabled: Boolean
)
