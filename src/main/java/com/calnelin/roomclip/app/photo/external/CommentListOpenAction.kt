/*
 * Gives callers outside the internal photo-detail package the comment-list screen's OpenAction,
 * passing both arguments through unchanged.
 */
package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.app.photo.internal.photodetail.comment.CommentListActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.generated.api.PhotoId

object CommentListOpenAction {
    fun open(photoId: PhotoId, isMyPhoto: Boolean): OpenAction {
        return CommentListActivity.open(photoId, isMyPhoto)
    }
}
