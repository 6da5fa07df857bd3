/*
 * Serializable record that pairs a photo with its similar-item search system status and an
 * optional description, so it can be passed in a Bundle.
 */
package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.generated.api.GetPhotoDetailScreen
import com.calnelin.roomclip.generated.api.PhotoId

import java.io.Serializable

data class SimilarItemSearchStatus(
        val photoId: PhotoId,
        val status: GetPhotoDetailScreen.SimilarItemSearchSystemStatus,
        val description: String?
) : Serializable
