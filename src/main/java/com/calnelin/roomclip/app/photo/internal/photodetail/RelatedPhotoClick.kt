/*
 * A click handler that passes a related photo's id and its grid position to the callback. Both
 * values are fixed when the handler is created.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.generated.api.GetPhotoDetailScreenNext
import com.calnelin.roomclip.generated.api.PhotoId

internal class RelatedPhotoClick(
    private val onClickRelatedPhoto: (PhotoId, Int) -> Unit,
    private val photo: GetPhotoDetailScreenNext.Photo,
    private val photoPosition: Int,
) : () -> Unit {
    override fun invoke() {
        onClickRelatedPhoto(photo.photoId, photoPosition)
    }
}
