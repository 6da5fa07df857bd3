/*
 * Loads one page of photo ids listed after a main photo, given a page token, and returns them with
 * the token for the following page. It is Serializable, and its only state is the main photo id.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.content.Context
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.generated.api.GetPhotoDetailScreenNext
import com.calnelin.roomclip.generated.api.PhotoId

internal class PhotoDetailPageLoader(private val mainPhotoId: PhotoId) :
    suspend (Context, String) -> PageData<List<PhotoId>>, java.io.Serializable {
    override suspend operator fun invoke(
        context: Context,
        pageToken: String,
    ): PageData<List<PhotoId>> {
        val response =
            GetPhotoDetailScreenNext(context.api)
                .request(mainPhotoId, pageToken)
        // A null element list becomes empty and non-photo elements are dropped, so a page can hold
        // fewer ids than the response had elements; response.next is passed on unchanged.
        return PageData(
            response.elements
                .orEmpty()
                .mapNotNull { it as? GetPhotoDetailScreenNext.Element.Photo }
                .map { it.value.photoId },
            response.next,
        )
    }
}
