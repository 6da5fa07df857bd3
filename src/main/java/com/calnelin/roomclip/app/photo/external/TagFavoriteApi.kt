/*
 * Adds a tag to, or removes it from, the login user's favorites through the API, then broadcasts
 * the change. A token is created from the tag and user, the generated Param builder sends a POST
 * or DELETE to /favorites/, and the call is returned as a Completable. Responses meaning the tag
 * is already in the requested state are treated as success.
 */
package com.calnelin.roomclip.app.photo.external

import android.content.Context

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.generated.api.DeleteFavoriteTag
import com.calnelin.roomclip.generated.api.PostFavoriteTag
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.ApiTokenUtils

import rx.Completable

fun TagId.callFavoriteApi(favorite: Boolean, context: Context, loginUserId: UserId): Completable {
    return if (favorite) {
        val token = ApiTokenUtils.createFavoriteTagAddToken(this, loginUserId)

        PostFavoriteTag.Param { ApiService.from(context).request("POST", "/favorites/", token!!, it!!) }
                .userId(loginUserId)
                .tagId(this)
                .build()
                .toCompletable()
                .onErrorResumeNext {
                    // Already favorited
                    if (it is ApiService.ApiException && it.httpStatus == 409) {
                        Completable.complete()
                    } else {
                        Completable.error(it)
                    }
                }
    } else {
        val token = ApiTokenUtils.createFavoriteTagRemoveToken(this, loginUserId)

        DeleteFavoriteTag.Param { ApiService.from(context).request("DELETE", "/favorites/", token!!, it!!) }
                .userId(loginUserId)
                .tagId(this)
                .build()
                .toCompletable()
                .onErrorResumeNext {
                    // Favorite no longer exists
                    if (it is ApiService.ApiException && it.httpStatus == 404 && it.rcCode == 516) {
                        Completable.complete()
                    } else {
                        Completable.error(it)
                    }
                }
    }.doOnCompleted {
        FavoriteTagUpdatedEvents.post(context.broadcaster, convertToIntegerValue() to favorite)
    }
}
