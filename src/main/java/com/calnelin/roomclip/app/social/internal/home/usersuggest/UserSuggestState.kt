/*
 * Keeps the observable list of recommended users, each wrapped in a UserState that tracks its
 * follow status. Every UserState shares the scope given here, so follow requests run as coroutines
 * in it. The list changes only when a block is reported.
 */
package com.calnelin.roomclip.app.social.internal.home.usersuggest

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calnelin.roomclip.common.lifecycle.ActionValue
import com.calnelin.roomclip.generated.api.GetTimelineScreen
import com.calnelin.roomclip.generated.api.UserId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UserSuggestState(
    users: List<GetTimelineScreen.RecommendedUser>,
    scope: CoroutineScope,
    onUpdateFollow: suspend (GetTimelineScreen.RecommendedUser, Boolean) -> Unit,
) {
    /**
     * Every user starts unfollowed regardless of input data. Each UserState's callback captures
     * its own user, so onUpdateFollow always receives the matching user.
     */
    var users by mutableStateOf(
        users.map { user ->
            UserState(user, false, scope) { follow ->
                onUpdateFollow(user, follow)
            }
        },
    )
        private set

    fun removeBlockUser(targetUserId: UserId, blocked: Boolean) {
        // Unblocking leaves the list unchanged. Blocking replaces the list rather than mutating
        // it, so the state change triggers recomposition.
        if (!blocked) return
        users = users.filter { it.user.userId != targetUserId }
    }

    internal class UserState(
        val user: GetTimelineScreen.RecommendedUser,
        isFollowed: Boolean,
        private val scope: CoroutineScope,
        private val onUpdateFollow: suspend (Boolean) -> Unit,
    ) {
        private val hasFollowedValue = mutableStateOf(ActionValue(isFollowed))
        val hasFollowed: Boolean
            get() = hasFollowedValue.value.state

        /**
         * The follow request runs in the owner's scope; hasFollowed takes the new state once the
         * request has succeeded.
         */
        fun updateFollow(follow: Boolean) {
            // If onUpdateFollow throws, the assignment below is skipped and hasFollowed keeps its
            // previous value.
            scope.launch {
                onUpdateFollow(follow)
                hasFollowedValue.value = ActionValue(follow)
            }
        }
    }
}
