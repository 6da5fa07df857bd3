/*
 * One page of users for the list screen, plus the cursor mark for requesting the next page.
 */
package com.calnelin.roomclip.app.user.external

import com.calnelin.roomclip.generated.api.UserId

data class UserListData(
    val userList: List<User>,
    val nextCursorMark: String?,
) {
    data class User(
        val userId: UserId,
        val name: String,
        val image: String?,
        val isShopPage: Boolean,
        val hasFollowed: Boolean,
    )
}
