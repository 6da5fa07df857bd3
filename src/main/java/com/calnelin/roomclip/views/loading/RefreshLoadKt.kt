/*
 * Connects a SwipeRefreshLayout to a RefreshLoad: the spinner follows the refreshing LiveData, and
 * each pull starts refresh.
 */
package com.calnelin.roomclip.views.loading

import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

fun SwipeRefreshLayout.bind(refreshLoad: RefreshLoad, lifecycleOwner: LifecycleOwner) {
    refreshLoad.refreshing.observe(lifecycleOwner) {
        isRefreshing = it
    }
    setOnRefreshListener {
        refreshLoad.refresh()
    }
}
