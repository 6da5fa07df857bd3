/*
 * Packs a photo's image load info, its index and its similar-item search status into a Bundle,
 * then wraps it in an OpenAction that targets the similar item search screen.
 */
package com.calnelin.roomclip.app.photo.external

import android.os.Bundle

import com.calnelin.roomclip.app.photo.internal.similaritemsearch.SimilarItemSearchActivity
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.tracking.firebase.OpenAction

object SimilarItemSearchOpenAction {
    fun open(
        imageLoadInfo: ImageLoadInfo?,
        photoIndex: Int,
        similarItemSearchStatus: SimilarItemSearchStatus
    ): OpenAction {
        // imageLoadInfo may be null and is then stored as null under its key. These string keys
        // are how the values reach the opened screen.
        val bundle = Bundle().apply {
            putSerializable("ImageLoadInfo", imageLoadInfo)
            putInt("PhotoIndex", photoIndex)
            putSerializable("SimilarItemSearchStatus", similarItemSearchStatus)
        }
        return OpenAction.of(SimilarItemSearchActivity::class.java, bundle)
    }
}
