/*
 * Loads one page of all of a user's photos, as photo ids for a photo detail pager. loadNext reads
 * the pager string as an integer anchor, and getData sends the user-photos request for this user.
 * The result holds the page's photo ids and the next anchor. The next anchor is the last kept
 * photo id, or null once the server marks the page as the last.
 */
package com.calnelin.roomclip.app.user.external

import android.content.Context
import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInfo
import com.calnelin.roomclip.common.network.doExec
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.models.dtos.params.UsersPhotosHttpParamDto
import com.calnelin.roomclip.models.dtos.results.UsersPhotosHttpResultDto
import com.calnelin.roomclip.models.logics.async.UsersPhotosHttpAsyncTask

class GetUsersAllPhotosApi(
    private val userId: UserId,
) : PhotoDetailPageLoader {

    private suspend fun getData(context: Context, pageAnchor: Int?): UsersPhotosHttpResultDto {
        val task = UsersPhotosHttpAsyncTask(context)
        task.setToShowDialogUnderMaintainance(true)
        return task.doExec(UsersPhotosHttpParamDto().apply {
            this.setUserId(this@GetUsersAllPhotosApi.userId.convertToIntegerValue())
            if (pageAnchor != null) this.setPageAnchor(pageAnchor)
        })
    }

    override suspend fun loadNext(context: Context, pagerInfo: String): PhotoDetailPagerInfo {
        // A string that does not parse, such as "", gives null and loads the first page.
        val anchor = pagerInfo.toIntOrNull()
        val data = getData(context, anchor)

        // Entries with a null photo id are skipped.
        val photoIdList: List<Int> = data.photoInfoList
            .mapNotNull { it.photoId }

        // The next page is anchored by the last photo id
        val nextAnchor: String? = if (!data.isLast) {
            // Taken from the kept ids, so if every id is skipped the anchor is null even when more
            // pages exist.
            photoIdList.lastOrNull()?.toString()
        } else null

        return PhotoDetailPagerInfo(
            photoIdList,
            nextAnchor
        )
    }
}
