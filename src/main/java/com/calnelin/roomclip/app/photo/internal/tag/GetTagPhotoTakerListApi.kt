/*
 * Loads pages of users who posted photos under a tag and maps each HTTP result into UserListData
 * for a shared user list screen. The anchor for the next page is the photoId of the last taker on
 * the current page. That anchor is sent back as an integer on the next request, and a null anchor
 * means there are no more pages.
 */
package com.calnelin.roomclip.app.photo.internal.tag

import android.content.Context

import com.calnelin.roomclip.app.user.external.UserListData
import com.calnelin.roomclip.app.user.external.UserListPageLoader
import com.calnelin.roomclip.generated.TagId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.models.dtos.params.TagPhotoTakerListHttpRequestDto
import com.calnelin.roomclip.models.dtos.results.TagPhotoTakerListHttpResultDto
import com.calnelin.roomclip.models.logics.async.TagPhotoTakerListHttpAsyncTask
import com.calnelin.roomclip.utils.UserDefault

import rx.Single

class GetTagPhotoTakerListApi(
    private val tagId: TagId
) : UserListPageLoader {

    override fun load(context: Context, pageAnchor: String?): Single<UserListData> {
        return getTagPhotoTakerListApi(context, tagId, pageAnchor).map {
            // An empty list or a last taker without a photoId also gives a null anchor, which ends
            // paging early.
            val nextAnchor = if (it.isLast) {
                null
            } else {
                it.takerList?.lastOrNull()?.let { user ->
                    user.photoId?.let { photoId ->
                        photoId.toString()
                    }
                }
            }

            // A null takerList becomes an empty page.
            val users = it.takerList?.map { photoTaker ->
                photoTaker.run {
                    // The fourth argument is always false, and the user counts as followed only
                    // when hasFollowed equals 1.
                    UserListData.User(
                        UserId(userId),
                        userName,
                        userThumbnailFileName,
                        false,
                        hasFollowed == 1
                    )
                }
            } ?: listOf()

            UserListData(users, nextAnchor)
        }
    }
}

private fun getTagPhotoTakerListApi(
    context: Context,
    id: TagId,
    pageAnchor: String?
): Single<TagPhotoTakerListHttpResultDto> {
    val userId = UserDefault.getUserIdNum(context)
    // A null anchor on the first page or a non-numeric one leaves the anchor unset, while "12345"
    // becomes 12345.
    val page = pageAnchor?.toIntOrNull()

    return TagPhotoTakerListHttpAsyncTask(context).asObservable(
        TagPhotoTakerListHttpRequestDto().apply {
            setTagId(id.value as Int)
            // The user id is added to the request only when one is stored.
            userId?.let { setUserId(it) }
            page?.let {
                setPageAnchorPhotoId(it)
            }
        }
    ).toSingle()
}
