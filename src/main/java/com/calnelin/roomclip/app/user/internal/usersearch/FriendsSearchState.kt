/*
 * Holds the friends search results as Compose state. addResult appends each page's users and
 * updates hasNext and pageAnchor, and clear resets all three before a new search.
 */
package com.calnelin.roomclip.app.user.internal.usersearch

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.models.dtos.params.UserFilteredListHttpResultDto

/**
 * The users found by the friends search so far, page after page, and the anchor of the next page.
 */
class FriendsSearchState {
    data class UserInfo(
        val userId: UserId,
        val name: String,
        val userThumbnailFileName: String,
        val isFollowed: Boolean,
    )

    val users = mutableStateListOf<UserInfo>()

    /** Photo count of the last user found; the next page starts after it. Null on the last page. */
    var pageAnchor: Int? by mutableStateOf(null)
        private set

    var hasNext: Boolean by mutableStateOf(false)
        private set

    fun clear() {
        users.clear()
        pageAnchor = null
        hasNext = false
    }

    fun addResult(result: UserFilteredListHttpResultDto) {
        result.userList.mapTo(users) {
            // Missing names and thumbnails become empty strings, and only hasFollowed == 1 counts
            // as followed.
            UserInfo(UserId(it.userId), it.userName ?: "", it.userThumbnailFileName ?: "", it.hasFollowed == 1)
        }
        // A null isLast counts as the last page, so hasNext is true only when isLast is exactly
        // false.
        hasNext = result.isLast == false
        // An empty page with isLast false still leaves hasNext true but gives a null anchor.
        pageAnchor = if (hasNext) result.userList.lastOrNull()?.scores?.photoCount else null
    }
}
