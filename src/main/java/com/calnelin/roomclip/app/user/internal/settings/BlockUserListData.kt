/*
 * Holds one page of blocked users and the cursor for the next page, which is null on the last
 * page. changeBlockStatus returns a copy and leaves the original User unchanged.
 */
package com.calnelin.roomclip.app.user.internal.settings

import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.generated.api.UserId

internal data class BlockUserListData(
        val userList: List<User>,
        val nextCursorMark: Int?,
) {
    data class User(
            val userId: UserId,
            val name: String,
            val image: Image?,
            val isShopPage: Boolean,
            val isBlocked: Boolean,
    ) {
        fun changeBlockStatus(isBlocked: Boolean): User {
            return copy(isBlocked = isBlocked)
        }
    }
}
