/*
 * Loads one page of the users a given user follows and converts it into the shared user-list
 * model. load turns the string page token into an integer anchor for getFollowing. toUserListData
 * maps each entry into a list item. The cursor for the next page comes from the last entry's
 * followId.
 */
package com.calnelin.roomclip.app.user.internal.mypage

import android.content.Context
import com.calnelin.roomclip.app.user.external.UserListData
import com.calnelin.roomclip.app.user.external.UserListPageLoader
import com.calnelin.roomclip.generated.api.GetUserFollowing
import com.calnelin.roomclip.generated.api.UserId
import rx.Single

/**
 * 指定したユーザーがフォローしているユーザーのAPIレスポンスをUserListDataに変換するAPI
 */
class GetUserFollowingApi(private val targetUserId: UserId) : UserListPageLoader {

    override fun load(context: Context, pageToken: String?): Single<UserListData> {
        // A null or non-numeric token such as "x" becomes a null anchor, while "15" becomes 15.
        return getFollowing(
            id = targetUserId,
            context = context,
            pageAnchor = pageToken?.toIntOrNull(),
        ).map { response ->
            toUserListData(response)
        }
    }

    private fun toUserListData(resp: GetUserFollowing.Response): UserListData {
        // No cursor is produced when the response is marked last, or when body is null or empty.
        val nextPageToken = if (!resp.isLast)  resp.body?.lastOrNull()?.followId else null
        // Missing names become "", and only the string "1" counts as followed.
        val bodyList = resp.body?.map {
            UserListData.User(
                userId = it.userId,
                name = it.name ?: "",
                image = it.image,
                isShopPage = it.isShopPage,
                hasFollowed = it.hasFollowed == "1",
            )
        }

        // A null body becomes an empty list.
        return UserListData(
            userList = bodyList ?: listOf(),
            nextCursorMark = nextPageToken,
        )
    }
}
