/*
 * Builds the OpenAction for one photo's tag edit screen by handing its id, current tags and
 * reference photos straight to EditTagViewActivity.open.
 */
package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.app.photo.internal.post.EditTagViewActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.TagId

object PhotoTagEditOpenAction {
    fun open(photoId: PhotoId, tags: List<TagId>, references: List<PhotoInfo>): OpenAction = EditTagViewActivity.open(photoId, tags, references)
}
