/*
 * Adapts the following request to the UserListPageLoader shape, turning each response page into a
 * list of users plus the anchor for the next page.
 */
package com.calnelin.roomclip.app.user.internal.userpage

import android.content.Context
import com.calnelin.roomclip.app.user.external.UserListData
import com.calnelin.roomclip.app.user.external.UserListPageLoader
import com.calnelin.roomclip.generated.UserId
import rx.Single

class GetUserFollowingApi
constructor(private val targetUserId: UserId) : UserListPageLoader {

    override fun load(context: Context,
                      pageAnchor: String?): Single<UserListData> {
        // A non-numeric anchor such as "abc" becomes null, the same as passing no anchor.
        val pageAnchorInt = pageAnchor?.toIntOrNull()
        return getFollowing(targetUserId, context, pageAnchorInt).map {
            // The first body entry's followId becomes the next anchor, and a last page or an empty
            // body gives null.
            val newPageAnchor =
                if (!it.isLast) {
                    it.body?.firstOrNull()?.followId
                } else {
                    null
                }

            val users = it.body?.map {
                // A missing name becomes "", and a user counts as followed only when hasFollowed
                // is exactly "1".
                UserListData.User(com.calnelin.roomclip.generated.api.UserId(it.userId.convertToIntegerValue()), it.name ?: "", it.image, it.isShopPage, it.hasFollowed == "1")
            } ?: emptyList()

            UserListData(users, newPageAnchor)
        }
    }
}
