/*
 * Adapts a loader that takes page numbers to the string-token PhotoDetailPageLoader by parsing the
 * token, awaiting the Rx Single and converting the returned page.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.content.Context
import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInfo
import com.calnelin.roomclip.infrastructure.misc.await
import rx.Single

internal class ReferencePageLoader(
    private val doLoadNext: (Context, Int) -> Single<PagedPhotoList>
) : PhotoDetailPageLoader {

    override suspend fun loadNext(context: Context, nextPageToken: String): PhotoDetailPagerInfo {

        // toInt throws NumberFormatException if the token is not a decimal integer.
        val result = doLoadNext(context, nextPageToken.toInt()).await()

        // A null photo list yields an empty id list.
        val pagerIds = result.photos?.map { it.photoId.convertToIntegerValue() } ?: listOf()

        // A null next value is passed on as a null token.
        return PhotoDetailPagerInfo(
            pagerIds,
            result.next?.toString()
        )
    }
}
