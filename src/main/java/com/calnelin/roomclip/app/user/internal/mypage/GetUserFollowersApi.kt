/*
 * Loads one page of a user's followers and converts it into the shared user-list model. load
 * parses the page token into a numeric anchor and calls getFollowers. toUserListData then maps
 * each follower into a list entry. The token for the next page is taken from the last follower's
 * followId.
 */
package com.calnelin.roomclip.app.user.internal.mypage

import android.content.Context
import com.calnelin.roomclip.app.user.external.UserListData
import com.calnelin.roomclip.app.user.external.UserListPageLoader
import com.calnelin.roomclip.generated.api.GetUserFollowers
import com.calnelin.roomclip.generated.api.UserId
import rx.Single

/**
 * 指定したユーザーのフォロワーのAPIレスポンスをUserListDataに変換するAPI
 */
class GetUserFollowersApi(private val targetUserId: UserId) : UserListPageLoader {

    override fun load(context: Context, pageToken: String?): Single<UserListData> {
        // The token is parsed with toIntOrNull, so "42" gives anchor 42, while null or "abc" gives
        // a null anchor and the request carries no anchor.
        return getFollowers(id = targetUserId, context = context, pageAnchor = pageToken?.toIntOrNull()).map { response ->
            toUserListData(response)
        }
    }

    private fun toUserListData(resp: GetUserFollowers.Response): UserListData {
        // The token is null when isLast is true, and also when body is null or empty even if
        // isLast is false.
        val nextPageToken = if (!resp.isLast)  resp.body?.lastOrNull()?.followId else null
        // A null name becomes an empty string, and hasFollowed is true only for the exact string
        // "1".
        val bodyList = resp.body?.map {
            UserListData.User(
                userId = it.userId,
                name = it.name ?: "",
                image = it.image,
                isShopPage = it.isShopPage,
                hasFollowed = it.hasFollowed == "1",
            )
        }

        // A null body yields an empty userList, not null.
        return UserListData(
            userList = bodyList ?: listOf(),
            nextCursorMark = nextPageToken,
        )
    }
}
