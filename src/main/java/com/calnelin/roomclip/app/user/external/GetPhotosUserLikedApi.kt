/*
 * Loads one page of the photos a user has liked, as photo ids for a photo detail pager. loadNext
 * reads the pager string as an integer anchor, and getData sends the liked-photo-list request for
 * this user. The result holds the page's photo ids and the next anchor. The next anchor is the
 * last entry's like id, or null when the server marks the page as the last.
 */
package com.calnelin.roomclip.app.user.external

import android.content.Context
import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInfo
import com.calnelin.roomclip.common.network.doExec
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.models.dtos.params.LikePhotoListHttpRequestDto
import com.calnelin.roomclip.models.dtos.results.LikePhotoListHttpResultDto
import com.calnelin.roomclip.models.logics.async.LikePhotoListHttpAsyncTask

class GetPhotosUserLikedApi(
    private val userId: UserId,
) : PhotoDetailPageLoader {

    private suspend fun getData(context: Context, pageAnchor: Int?): LikePhotoListHttpResultDto {
        val task = LikePhotoListHttpAsyncTask(context)
        task.setToShowDialogUnderMaintainance(true)
        return task.doExec(LikePhotoListHttpRequestDto().apply {
            this.setUserId(this@GetPhotosUserLikedApi.userId.convertToIntegerValue())
            // With no anchor the request carries none, so the server starts from its first page.
            if (pageAnchor != null) this.setPageAnchor(pageAnchor)
        })
    }

    override suspend fun loadNext(context: Context, pagerInfo: String): PhotoDetailPagerInfo {
        // A non-numeric string such as "" gives null, so the first page is fetched; "57" gives
        // anchor 57.
        val anchor = pagerInfo.toIntOrNull()
        val data = getData(context, anchor)
        // Fails with a NullPointerException when the response has no photo list.
        val photoList = data.photoList!!

        // Entries without a photo id are dropped, so the list can be shorter than the page.
        val photoIdList: List<Int> = photoList
            .mapNotNull { it.photoId }

        // The next page is anchored by the like id of the last photo
        val nextAnchor: String? = if (!data.isLast) {
            // Uses the last raw entry even if its photo id was dropped; an empty page gives null.
            photoList.lastOrNull()?.likeId?.toString()
        } else null

        return PhotoDetailPagerInfo(
            photoIdList,
            nextAnchor
        )
    }
}
