/*
 * Adds a photo to a user's folder or removes it by sending a post or delete request, signed with a
 * token encoded from the three ids. When the request completes, or fails in a way treated as
 * already done, a folder-updated event is broadcast. The save-limit API code maps to its own
 * result, and other errors are rethrown.
 */
package com.calnelin.roomclip.app.user.internal.folder

import android.app.Activity
import com.calnelin.roomclip.app.user.external.PhotoFolderUpdatedEvents
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.ApiToken
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.api.DeleteFolderPhoto
import com.calnelin.roomclip.generated.api.FolderId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PostFolderPhoto
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.misc.await

internal suspend fun callSavePhotoApi(
    folderId: FolderId,
    photoId: PhotoId,
    save: Boolean,
    activity: Activity,
    userId: UserId
): FolderSavePhotoApiResponse =
    try {
        if (save) {
            // The token payload joins user, photo and folder ids with no separator, in that order,
            // and must await encoding before the request is built.
            val tokenKey = ApiToken(
                ApiToken.KeyType.Post,
                "${userId.value}${photoId.value}${folderId.value}"
            ).tryEncode(RcApplication.get(activity)).await()
            PostFolderPhoto.request.invoke(activity) {
                it.userId(userId)
                it.folderId(folderId)
                it.photoId(photoId)
                it.token(tokenKey)
            }
        } else {
            val tokenKey = ApiToken(
                ApiToken.KeyType.Delete,
                "${userId.value}${photoId.value}${folderId.value}"
            ).tryEncode(RcApplication.get(activity)).await()
            DeleteFolderPhoto.request.invoke(activity) {
                it.userId(userId)
                it.folderId(folderId)
                it.photoId(photoId)
                it.token(tokenKey)
            }
        }
        // Runs only if the request returned without throwing, so listeners never hear of a change
        // that failed.
        PhotoFolderUpdatedEvents.post(activity.broadcaster, Triple(photoId, folderId, save))
        FolderSavePhotoApiResponse.Success
    } catch (t: Throwable) {
        // Checked first, so code 1048 yields the limit result even when the status is 404 or 409.
        if (t is ApiService.ApiException && t.rcCode == 1048) {
            FolderSavePhotoApiResponse.SaveCountLimitExceededFailure
        } else if (t is ApiService.ApiException && t.httpStatus == 404 && !save) {
            // A 404 on delete or a 409 on save is reported as success
            PhotoFolderUpdatedEvents.post(activity.broadcaster, Triple(photoId, folderId, save))
            FolderSavePhotoApiResponse.Success
        } else if (t is ApiService.ApiException && t.httpStatus == 409 && save) {
            PhotoFolderUpdatedEvents.post(activity.broadcaster, Triple(photoId, folderId, save))
            FolderSavePhotoApiResponse.Success
        } else {
            // Any other error, including coroutine cancellation, propagates to the caller
            // unchanged.
            throw t
        }
    }
