/*
 * Loads pages of the users who liked a photo, for a paged user list. load calls the private
 * helper, which sends the photo id, the signed-in user id if there is one, and the page anchor
 * read as a like id. It then maps the result into UserListData with the users and the anchor for
 * the next page.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.content.Context
import com.calnelin.roomclip.app.user.external.UserListData
import com.calnelin.roomclip.app.user.external.UserListPageLoader
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.models.dtos.params.PhotoLikerListHttpRequestDto
import com.calnelin.roomclip.models.dtos.results.PhotoLikerListHttpResultDto
import com.calnelin.roomclip.models.entities.UserEntity
import com.calnelin.roomclip.models.logics.async.PhotoLikerListHttpAsyncTask
import com.calnelin.roomclip.utils.UserDefault
import rx.Single

class GetPhotoLikerListApi(private val photoId: PhotoId) : UserListPageLoader {

    override fun load(context: Context, pageAnchor: String?): Single<UserListData> {
        // The anchor is null when the page is flagged last or has no likers, which ends paging.
        // For likes 120, 115, 110 on a page that is not last, the anchor is "110".
        return getPhotoLikerListApi(context, photoId, pageAnchor).map { dto: PhotoLikerListHttpResultDto ->
            // The last like id of the page is the anchor for the next page
            val nextPageAnchor = dto.takeIf { !it.isLast }
                ?.likerList
                ?.lastOrNull()
                ?.likeId
                ?.toString()
            // A missing name becomes an empty string. Followed is true only when hasFollowed
            // equals 1. The fourth flag is always false.
            val users = dto.likerList?.map { it: UserEntity ->
                UserListData.User(
                    it.userId.toInt().let(::UserId),
                    it.userName.orEmpty(),
                    it.userThumbnailFileName,
                    false,
                    it.hasFollowed == 1
                )
            }.orEmpty()
            UserListData(
                users,
                nextPageAnchor
            )
        }
    }
}

private fun getPhotoLikerListApi(context: Context, id: PhotoId, pageAnchor: String?): Single<PhotoLikerListHttpResultDto> {
    // When no user id is stored, the enduser id is left unset on the request.
    val userId = UserDefault.getUserIdNum(context)
    // An anchor that isn't an integer parses to null, so the request is sent with no anchor, the
    // same as for the first page.
    val likeId = pageAnchor?.toIntOrNull()

    val task = PhotoLikerListHttpAsyncTask(context)
    val requestDto = PhotoLikerListHttpRequestDto().apply {
        setPhotoId(id.convertToIntegerValue())
        userId?.let { setEnduserId(it) }
        likeId?.let { setPageAnchorLikeId(it) }
    }
    // toSingle fails unless the task's observable emits exactly one result.
    return task.asObservable(requestDto).toSingle()
}
