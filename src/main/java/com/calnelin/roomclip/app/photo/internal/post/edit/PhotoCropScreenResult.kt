/*
 * Holds what the crop screen returns: the crop and its rotation.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit

import com.calnelin.roomclip.generated.api.DraftData

data class PhotoCropScreenResult(
    val crop: DraftData.Crop,
    val rotationDegrees: Int,
)
