/*
 * Loads a user's want-items screen and merges the results into one Data stream. The first load
 * replaces both item lists, each later page appends to them and replaces the cursor, and
 * removeItem filters an item out locally. userId must be assigned before any load runs, because
 * both request lambdas read it.
 */
package com.calnelin.roomclip.app.user.internal.mypage

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.common.design.loading.PagingLoad
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.generated.api.GetWantItemsScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.views.loading.RefreshLoad

class WantItemsViewModel(private val app: Application) : RcViewModel(app) {

    lateinit var userId: UserId

    data class Data(
        val rcsItems: List<GetWantItemsScreen.Item>,
        val affiliateItems: List<GetWantItemsScreen.Item>,
        val next: String?,
    )

    val initialLoad = InitialLoad(scope) {
        GetWantItemsScreen.request(app) {
            it.userId(userId)
        }.let { PageData(it, it.next) }
    }
    val refreshLoad = RefreshLoad(initialLoad)
    val pagingLoad = PagingLoad(initialLoad) { next ->
        GetWantItemsScreen.request(app) {
            it.userId(userId)
            // The next cursor from the previous response is sent as page to fetch the following
            // page.
            it.page(next)
        }.let { PageData(it, it.next) }
    }

    private val _data = MediatorLiveData<Data>()
    val data: LiveData<Data> get() = _data

    init {
        _data.addSource(initialLoad) { pageData ->
            val r = pageData.data
            // A null list in the response becomes empty, so later appends and filters never see
            // null.
            _data.value = Data(r.rcsItems ?: emptyList(), r.affiliateItems ?: emptyList(), r.next)
        }
        _data.addSource(pagingLoad) { r ->
            val current = requireNotNull(_data.value)
            _data.value = Data(
                current.rcsItems + (r.rcsItems ?: emptyList()),
                current.affiliateItems + (r.affiliateItems ?: emptyList()),
                r.next
            )
        }
    }

    fun removeItem(itemId: ItemId) {
        // Like paging, this throws if called before any data has loaded.
        val current = requireNotNull(_data.value)
        // Drops every item with this id from both lists. For example, an id present only in
        // rcsItems leaves affiliateItems as it was. next is kept, so paging continues from the
        // same cursor.
        _data.value = Data(
            current.rcsItems.mapNotNull { if (it.itemId == itemId) null else it },
            current.affiliateItems.mapNotNull { if (it.itemId == itemId) null else it },
            current.next
        )
    }
}
