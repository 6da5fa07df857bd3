/*
 * Sends a follow or unfollow request for a user as an Rx Completable. The object's static entry
 * delegates to the UserId extension. It converts both ids to integers, builds and encodes the
 * matching token with the application taken from the context, then runs the add or remove HTTP
 * async task with follower, followee and token. A failed result throws inside doOnNext and so
 * errors the Completable. Only on completion does a follow-toggled broadcast go out with the
 * followee id and the follow flag.
 */
package com.calnelin.roomclip.app.social.external

import android.content.Context

import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.UserId
import com.calnelin.roomclip.models.dtos.params.FollowAddHttpRequestDto
import com.calnelin.roomclip.models.dtos.params.FollowRemoveByUserHttpRequestDto
import com.calnelin.roomclip.models.logics.async.FollowAddHttpAsyncTask
import com.calnelin.roomclip.models.logics.async.FollowRemoveByUserHttpAsyncTask
import com.calnelin.roomclip.utils.ApiTokenUtils
import com.calnelin.roomclip.utils.receivers.utils.BroadCastUtils

import rx.Completable

/**
 * フォロー・フォロー解除のAPI。
 */
object UserFollowApi {
    /**
     * フォロー・フォロー解除
     *
     * @param follow true: フォロー, false: フォロー解除
     * @param user フォロー・フォロー解除させる対象のユーザーID
     */
    @JvmStatic
    fun setFollow(follow: Boolean, user: UserId, context: Context, from: UserId): Completable = user.callFollowApi(follow, context, from)
}

/**
 * フォロー・フォロー解除のAPIを呼ぶ。引数の役割は[UserFollowApi.setFollow]と同じ。
 */
fun UserId.callFollowApi(follow: Boolean, context: Context, from: UserId): Completable {
    // The receiver is the followee and from is the acting follower.
    val selfId = from.convertToIntegerValue()
    val followeeId = this.convertToIntegerValue()

    val apiCall = if (follow) {
        // Token creation takes the followee id first, then the follower id; encoding needs the
        // application.
        ApiTokenUtils.createFollowAddToken(followeeId, selfId)
                .tryEncode(RcApplication.getFromContext(context))
                .flatMapObservable { token ->
                    val param = FollowAddHttpRequestDto().apply {
                        setFollowerId(selfId)
                        setFolloweeId(followeeId)
                        setToken(token)
                    }
                    return@flatMapObservable FollowAddHttpAsyncTask(context).asObservable(param)
                }
                .doOnNext { result ->
                    val isSuccess = result.isSucceeded || ("Data duplicate." == result.error.message)
                    // A "Data duplicate." error also counts as success, so following an already
                    // followed user still completes and broadcasts.
                    if (!isSuccess) {
                        throw IllegalStateException(result.error.message)
                    }
                }
                .toCompletable()
    } else {
        ApiTokenUtils.createFollowDeleteToken(followeeId, selfId)
                .tryEncode(RcApplication.getFromContext(context))
                .flatMapObservable { token ->
                    val param = FollowRemoveByUserHttpRequestDto().apply {
                        setFollowerId(selfId)
                        setFolloweeId(followeeId)
                        setToken(token)
                    }
                    return@flatMapObservable FollowRemoveByUserHttpAsyncTask(context).asObservable(param)
                }
                .doOnNext { result ->
                    if (!result.isSucceeded) {
                        // Unfollow has no duplicate tolerance, so any failed result errors the
                        // Completable.
                        throw IllegalStateException(result.error.message)
                    }
                }
                .toCompletable()
    }
    // Because this hooks doOnCompleted, an errored request sends no broadcast.
    return apiCall
            .doOnCompleted { BroadCastUtils.sendFollowToggledBroadcast(followeeId, follow, context) }

}
