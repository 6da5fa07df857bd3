/*
 * Reads the screen's inputs from saved state once, at construction: image info and search status
 * stay null when their keys are missing, and the photo index falls back to 0.
 */
package com.calnelin.roomclip.app.photo.internal.similaritemsearch

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.calnelin.roomclip.app.photo.external.SimilarItemSearchStatus
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.image.ImageLoadInfo

class SimilarItemSearchViewModel(app: Application, savedStateHandle: SavedStateHandle) : RcViewModel(app) {
    val imageLoadInfo = savedStateHandle.get<ImageLoadInfo>("ImageLoadInfo")
    val similarItemSearchStatus = savedStateHandle.get<SimilarItemSearchStatus>("SimilarItemSearchStatus")
    val photoIndex = savedStateHandle.get<Int>("PhotoIndex") ?: 0
}
