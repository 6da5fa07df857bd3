/*
 * Loads the monitors screen page by page and exposes one merged state to the UI. The first page is
 * fetched with no cursor and sets the whole state. Each later page is fetched with the cursor from
 * the previous response and is merged into that state.
 */
package com.calnelin.roomclip.app.social.internal.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.calnelin.roomclip.app.social.internal.home.monitors.MonitorInfo
import com.calnelin.roomclip.app.social.internal.home.monitors.MonitorsTabData
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.common.design.loading.PagingLoad
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.generated.api.GetMonitorsScreen
import com.calnelin.roomclip.views.loading.RefreshLoad

internal class MonitorsViewModel(app: Application) : RcViewModel(app) {

    /**
     * A null token requests the first page, and missing lists in the response become empty lists.
     */
    private suspend fun load(nextPagingToken: String?): MonitorsTabData {
        val response = GetMonitorsScreen(api).request(nextPagingToken)
        return MonitorsTabData(
            response.nextCursorMark,
            response.body.openMonitors.orEmpty().map(::MonitorInfo),
            response.body.reviewingMonitors.orEmpty().map(::MonitorInfo),
            response.body.closedMonitors.orEmpty().map(::MonitorInfo)
        )
    }

    val initialLoad: InitialLoad<PageData<MonitorsTabData>> =
        InitialLoad(scope) {
            val data = load(null)
            PageData(data, data.next)
        }

    val pagingLoad = PagingLoad<MonitorsTabData>(
        initialLoad
    ) {
        val data = load(it)
        PageData(data, data.next)
    }

    val refreshLoad = RefreshLoad(initialLoad)

    val uiState: LiveData<MonitorsTabData> = MediatorLiveData<MonitorsTabData>().also {
        // Each initial result replaces the whole state, dropping closed monitors appended by
        // earlier pages.
        it.addSource(initialLoad) { data ->
            it.value = data.data
        }

        // Further pages only extend the closed monitors of the current state
        it.addSource(pagingLoad) { data ->
            val currentValue = requireNotNull(it.value)
            // requireNotNull throws if a page arrives before any initial value. For example, 20
            // closed monitors plus a page of 15 gives 35, while the open and reviewing lists keep
            // their current contents.
            it.value = currentValue.copy(
                next = data.next,
                closedMonitors = currentValue.closedMonitors + data.closedMonitors
            )
        }
    }
}
