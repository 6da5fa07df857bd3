/*
 * Pairs a photo id with its image load info. The secondary constructor copies both fields from a
 * PhotoInfo.
 */
package com.calnelin.roomclip.app.photo.internal.post.edittag

import com.calnelin.roomclip.app.photo.external.PhotoInfo
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.generated.api.PhotoId

internal data class ReferredPhotosData(val photoId: PhotoId, val image: ImageLoadInfo) {
    constructor(photoInfo: PhotoInfo): this(photoInfo.photoId, photoInfo.image)
}
