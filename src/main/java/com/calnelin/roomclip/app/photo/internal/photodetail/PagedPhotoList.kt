/*
 * Turns one page of either the referring-photos or the referred-photos response into PhotoInfo
 * items and a next-page cursor. photos stays null when the body has none, and next is
 * nextCursorMark unchanged.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.app.photo.internal.photodetail.PhotoListGridAdapter.PhotoInfo
import com.calnelin.roomclip.generated.api.GetReferredPhotosScreen
import com.calnelin.roomclip.generated.api.GetReferringPhotosScreen

internal data class PagedPhotoList(
    val photos: List<PhotoInfo>?,
    val next: Int?,
) {
    constructor(it: GetReferringPhotosScreen.Response) : this(
        it.body.photos?.map { PhotoInfo(it.photoId, it.photoImage) },
        it.nextCursorMark
    )

    constructor(it: GetReferredPhotosScreen.Response) : this(
        it.body.photos?.map { PhotoInfo(it.photoId, it.photoImage) },
        it.nextCursorMark
    )
}
