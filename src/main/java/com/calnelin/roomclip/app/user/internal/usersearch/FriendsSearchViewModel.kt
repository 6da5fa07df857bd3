/*
 * Backs a user search screen. It reads the search mode from saved state, builds a filtered-user
 * request from the keyword, and gathers the results in one FriendsSearchState. The initial load
 * clears that state before fetching, while loadNext adds later pages onto it. Block and follow
 * callbacks then edit the held user list in place.
 */
package com.calnelin.roomclip.app.user.internal.usersearch

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import com.calnelin.roomclip.app.social.external.executeFollowAction
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.app.user.external.FriendsSearchActivity
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.network.doExec
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.models.dtos.params.UserFilteredListHttpResultDto
import com.calnelin.roomclip.models.dtos.results.UserFilteredListHttpRequestDto
import com.calnelin.roomclip.models.logics.async.UserFilteredListHttpAsyncTask
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.launch

class FriendsSearchViewModel(
    val app: Application,
    private val savedStateHandle: SavedStateHandle,
) : RcViewModel(app) {

    /**
     * The saved state must hold this key with a SearchType value, or construction throws.
     */
    val searchType = savedStateHandle.get<Any>("search_type")!! as FriendsSearchActivity.SearchType
    var searchKeyword = ""
        set(value) {
            field = value
        }

    val isProvisionalUser: MutableState<Boolean> = mutableStateOf(UserDefault.isProvisionalUser(app))
    val myUserId = UserId(UserDefault.getUserId(app))

    private val searchState = FriendsSearchState()
    /**
     * Clearing first means a rerun of the initial load starts from an empty list rather than
     * appending.
     */
    val searchLoad = InitialLoad(scope) {
        searchState.clear()
        loadApi()
        searchState
    }

    private suspend fun loadApi() {
        val task = UserFilteredListHttpAsyncTask(app)
        val dto = UserFilteredListHttpRequestDto().also {
            if (searchType == FriendsSearchActivity.SearchType.ID_SEARCH) {
                // In ID mode the keyword must parse as an integer, or toInt throws
                // NumberFormatException.
                it.setRoomNumber(searchKeyword.toInt())
            } else {
                it.setName(searchKeyword)
                it.setMatchType("prefix")
                // Only name searches are paged: the anchor kept in searchState lets each loadNext
                // call ask for the page after the previous result.
                it.setPageAnchorPhotoCount(searchState.pageAnchor)
            }
            it.setEnduserId(UserDefault.getUserId(app).toInt())
        }
        val result: UserFilteredListHttpResultDto? = task.doExec(dto)
        searchState.addResult(result!!)
    }

    fun loadNext() {
        scope.launch {
            loadApi()
        }
    }

    fun removeBlockUser(targetUserId: UserId, isBlock: Boolean) {
        // Unblocking leaves the list as it is; only a block removes every entry with that user ID.
        if (isBlock.not()) return
        searchState.users.removeIf { it.userId == targetUserId }
    }

    fun toggledFollow(userId: UserId, userName: String, newValue: Boolean) {
        scope.launch {
            // This only sends the request; the held list changes only when updateFollowState is
            // called.
            executeFollowAction(userId, userName, newValue, app)
        }
    }

    // フォロー状態の更新を保持しているリストに反映
    fun updateFollowState(targetUserId: UserId, newValue: Boolean) {
        searchState.users.forEachIndexed { index, userInfo ->
            if (userInfo.userId == targetUserId) {
                searchState.users[index] = userInfo.copy(isFollowed = newValue)
            }
        }
    }
}
