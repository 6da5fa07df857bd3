/*
 * Copies the API's Scores into a local data class. Only likes is a var, so it can be changed after
 * creation; the other counts stay fixed.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.generated.api.PhotoDetailFull.Scores

data class PhotoDetailScores(
    var likes: Int,
    val comments: Int,
    val supposedItems: Int,
    val folders: Int,
    val referringPhotos: Int,
    val referredPhotos: Int,
) {
    companion object {
        /**
         * Copies each of the six counts across by name, with no conversion.
         */
        fun create(scores: Scores): PhotoDetailScores {
            return PhotoDetailScores(
                likes = scores.likes,
                comments = scores.comments,
                supposedItems = scores.supposedItems,
                folders = scores.folders,
                referringPhotos = scores.referringPhotos,
                referredPhotos = scores.referredPhotos,
            )
        }
    }
}
