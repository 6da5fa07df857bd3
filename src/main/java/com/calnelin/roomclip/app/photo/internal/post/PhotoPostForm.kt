/*
 * Pairs an uploaded photo's id with its image, and hands out a new, empty upload metadata object
 * for each post.
 */
package com.calnelin.roomclip.app.photo.internal.post

import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.generated.PhotoId
import com.calnelin.roomclip.generated.PostPhotoUploadForm

object PhotoPostForm {
    class Response(val photoId: PhotoId, val image: ImageLoadInfo)

    fun create(): PostPhotoUploadForm.MetaData {
        return PostPhotoUploadForm.MetaData()
    }
}
