/*
 * Holds the state of a user's item list screen: initialLoad fetches the first page, pagingLoad
 * fetches later pages, and both are merged into one Data value that also carries an edit-mode
 * flag. Both requests read userId, so it must be set before any load runs. deleteItem deletes as
 * the logged-in user and posts an event, while removeItem only filters the list held in memory.
 */
package com.calnelin.roomclip.app.user.internal.mypage

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.app.user.external.ItemAllUntaggedEvents
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.common.design.loading.PagingLoad
import com.calnelin.roomclip.common.lifecycle.ActionLiveData
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.lifecycle.execute
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.generated.api.DeleteUserItem
import com.calnelin.roomclip.generated.api.GetUserItemsScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.views.loading.RefreshLoad
import kotlinx.coroutines.launch

class UserItemListViewModel(private val app: Application) :
    RcViewModel(app) {

    data class Data(
        val items: List<GetUserItemsScreen.Item>,
        val next: String?,
        val isEditMode: Boolean
    )

    /**
     * Must be assigned before initialLoad or pagingLoad runs, or reading it throws.
     */
    lateinit var userId: UserId

    val loginUserId = UserId(UserDefault.getUserId(app))

    private val _data = MediatorLiveData<Data>()
    val data: LiveData<Data> get() = _data

    val deletingItem = ActionLiveData.stateless()

    val initialLoad = InitialLoad(scope) {
        val result = GetUserItemsScreen.request(app) {
            it.userId(this@UserItemListViewModel.userId)
        }
        // Keeps the whole response as the page data and its next value as the cursor for the
        // following page.
        PageData(result, result.next)
    }

    val refreshLoad = RefreshLoad(initialLoad)

    val pagingLoad = PagingLoad(initialLoad) { page ->
        val nextResult = GetUserItemsScreen.request(app) {
            it.userId(this@UserItemListViewModel.userId)
            it.page(page)
        }
        PageData(nextResult, nextResult.next)
    }

    init {
        // Each initial result replaces the whole list and resets edit mode to false.
        _data.addSource(initialLoad) {
            _data.value = Data(
                items = it.data.items.orEmpty(),
                next = it.data.next,
                isEditMode = false
            )
        }
        _data.addSource(pagingLoad) {
            // Throws if a later page arrives before initial data exists; for example, 20 held
            // items plus 10 new ones give 30, with next taken from the newest page.
            val old = requireNotNull(_data.value)
            _data.value = Data(
                items = old.items + it.items.orEmpty(),
                next = it.next,
                isEditMode = old.isEditMode
            )
        }
    }

    fun deleteItem(itemId: ItemId) {
        scope.launch {
            deletingItem.execute {
                DeleteUserItem.request(app) {
                    it.itemId(itemId)
                    it.userId(loginUserId)
                }
                // If the delete request throws, this line is not reached, so no event is posted.
                ItemAllUntaggedEvents.post(app.broadcaster, itemId.convertToIntegerValue())
            }
        }
    }

    fun changeEditMode() {
        // Does nothing before the first load has produced data.
        if (_data.value != null) {
            val old = requireNotNull(_data.value)
            _data.value = Data(
                items = old.items,
                next = old.next,
                isEditMode = !old.isEditMode
            )
        }
    }

    fun removeItem(itemId: ItemId) {
        // Throws when no data is loaded yet; keeps the order of all items whose id differs from
        // itemId.
        val old = requireNotNull(_data.value)
        val newList = mutableListOf<GetUserItemsScreen.Item>()
        for (i in old.items) {
            if (i.itemId != itemId) {
                newList.add(i)
            }
        }
        _data.value = Data(
            items = newList,
            next = old.next,
            isEditMode = old.isEditMode
        )
    }

    /**
     * Returns false until userId has been assigned.
     */
    val isMyItem get() = if (::userId.isInitialized) {
        loginUserId == userId
    } else false

}
