/*
 * Builds the list of service users that match the accounts a Twitter user follows. fetch first
 * turns the coroutine-based followee id lookup into an rx Single, then trims the ids and hands
 * them to a backend request whose friend records are mapped to User values. Nothing is fetched
 * until the returned Single is subscribed.
 */
package com.calnelin.roomclip.app.user.external

import android.content.Context
import com.calnelin.roomclip.app.system.external.TwitterClient
import com.calnelin.roomclip.app.user.external.UserListData.User
import com.calnelin.roomclip.common.network.backgroundScope
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.models.dtos.params.TwFriendListHttpRequestDto
import com.calnelin.roomclip.models.logics.async.TwFriendListHttpAsyncTask
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.Single

object TwitterFriendsList {

    private fun fetchFolloweeIds(client: TwitterClient): Single<LongArray> {
        // Bridges the suspend call: on each subscription a coroutine starts and completes the
        // emitter with the id array on Success or with the exception on Failure.
        return Single.fromEmitter<LongArray> { emitter ->
            backgroundScope.launch(Dispatchers.Main.immediate) {
                val result = client.fetchFollowingIds()
                if (result is TwitterClient.Result.Success) {
                    emitter.onSuccess(result.value)
                } else if (result is TwitterClient.Result.Failure) {
                    emitter.onError(result.exception)
                }
            }
        }
    }

    private fun fetchTwitterUsers(context: Context, twitterIdList: List<Long>): Single<List<User>> {
        // An empty id list returns an empty result at once, without a network request.
        return if (twitterIdList.isEmpty()) {
            Single.just(listOf())
        } else {
            val param = TwFriendListHttpRequestDto()
            param.setTwitterIdList(twitterIdList)
            // The stored user id is narrowed to Int for the request DTO.
            param.setEnduserId(UserDefault.getUserId(context).toInt())
            TwFriendListHttpAsyncTask(context.applicationContext).asObservable(param)
              .toSingle()
              .map { dto ->
                  if (dto.isSucceeded) {
                    // Each record becomes a User, and hasFollowed equal to 1 gives true for the
                    // last User argument, while any other value gives false.
                    dto.fbFriendList.map { fb ->
                      User(
                          UserId(fb.userId.toInt()),
                          fb.userName,
                          fb.userThumbnailFileName,
                          false,
                          fb.hasFollowed == 1
                      )
                    }
                  } else {
                    // A response that reports failure yields an empty list rather than an error.
                    listOf()
                  }
              }
        }
    }

    /**
     * For example, 400 followee ids send 150 to the backend, and 0 ids end in an empty list with
     * no request.
     */
    fun fetch(twitter: TwitterClient, context: Context): Single<List<User>> {
        // Only the first 150 followee ids are looked up
        return fetchFolloweeIds(twitter).flatMap { ids -> fetchTwitterUsers(context, ids.take(150)) }
    }

}
