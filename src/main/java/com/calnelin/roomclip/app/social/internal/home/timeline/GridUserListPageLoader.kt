/*
 * Loads one page of users for a grid, each with a profile icon and one photo, and returns it as a
 * Single of GridUserListData. The sealed subtype picks the source: one reads the stored user id
 * and runs a visit-user list task, the other sends a GET to the returning-photo-taker screen
 * endpoint. Only the second passes the caller's cursorMark and returns the server's next cursor.
 * The first always returns a null next, so it gives a single page.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import android.content.Context

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.common.apiref.toImageLoadInfo
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.generated.api.GetReturningPhotoTakerScreen
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.api.UserImage
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.models.dtos.params.NewVisitUserListHttpRequestDto
import com.calnelin.roomclip.models.logics.async.NewVistUserListHttpAsyncTask
import com.calnelin.roomclip.utils.UserDefault

import java.io.Serializable

import rx.Single

sealed class GridUserListPageLoader : Serializable {
    abstract fun load(context: Context, cursorMark: String?): Single<GridUserListData>

    data object NewUserPageLoader : GridUserListPageLoader() {
        override fun load(context: Context, cursorMark: String?): Single<GridUserListData> {
            // Without a stored user id, the loader returns a failed Single instead of throwing, so
            // the error reaches the subscriber.
            val userId = UserDefault.getUserIdNum(context) ?: return Single.error(NullPointerException("UserId is null."))
            val newUserTask = NewVistUserListHttpAsyncTask(context).apply { setToShowDialogUnderMaintainance(true) }
            val params = NewVisitUserListHttpRequestDto().apply { setUserId(userId) }
            // toSingle fails unless the task's observable emits exactly one result. Each visit
            // user becomes one User, and a null or blank img320 leaves the photo without a loader.
            return newUserTask.asObservable(params).map { result ->
                val array = result.visitUserList.map { visitUser ->
                    val photo = GridUserListData.Photo(
                        photoId = PhotoId(visitUser.photoId.toInt()),
                        imageLoader = visitUser.img320.takeUnless { it.isNullOrBlank() }?.let { context.imageLoader.fromUrl(it) },
                        hasLiked = visitUser.hasLiked == 1
                    )
                    // hasFolloewd and hasLiked arrive as integers and count as true only when
                    // equal to 1. A null or blank icon name gives a null icon loader.
                    GridUserListData.User(UserId(visitUser.userId.toInt()), visitUser.userName, visitUser.userPhotoImageName.takeUnless { it.isNullOrBlank() }?.let {
                        context.imageLoader.from(UserImage(it).toImageLoadInfo(), 80)
                    }, visitUser.hasFolloewd == 1, photo)
                }
                // next is null here, so the cursorMark argument is never used and paging stops
                // after this page.
                GridUserListData(array, null)
            }.toSingle()
        }
    }

    data object ReturningPhotoTakerPageLoader : GridUserListPageLoader() {
        override fun load(context: Context, cursorMark: String?): Single<GridUserListData> {
            // Pixel sizes for the user icon and the photo
            val size = UnitUtils.convertDpToPx(32f, context).toInt()
            // Both sizes are given in dp and converted to pixels for this context before they are
            // passed to the image loader.
            val photoSize = UnitUtils.convertDpToPx(640f, context).toInt()
            // The Param builder is given the request function: a GET to the screen endpoint whose
            // JSON is decoded with the response's decode info. The cursor is set before build, and
            // a missing user list maps to an empty page.
            return GetReturningPhotoTakerScreen.Param {
                ApiService.from(context).request("GET", "/v1/1912/screens/returning_photo_taker_screen", it).map { json ->
                    Decodable.decode(GetReturningPhotoTakerScreen.Response.DECODE_INFO, json)
                }
            }.nextCursorMark(cursorMark).build().map { response ->
                GridUserListData(
                    userList = response.body.users.orEmpty().map { visitUser ->
                        GridUserListData.User(
                            userId = visitUser.userId,
                            userName = visitUser.name,
                            userImageLoader = context.imageLoader.from(visitUser.userImage, size),
                            hasFollowed = visitUser.hasFollowed,
                            photo = GridUserListData.Photo(
                                photoId = visitUser.photo.photoId,
                                imageLoader = context.imageLoader.from(visitUser.photo.image, photoSize),
                                hasLiked = visitUser.photo.hasLiked
                            )
                        )
                    },
                    next = response.nextCursorMark
                )
            }
        }
    }
}
