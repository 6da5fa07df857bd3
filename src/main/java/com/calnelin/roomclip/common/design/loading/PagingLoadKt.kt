/*
 * Binds a RecyclerView to a PagingLoad so that progress changes refresh the paging row and
 * scrolling near the end requests the next page.
 */
package com.calnelin.roomclip.common.design.loading

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.common.design.PagingViewHolder

fun RecyclerView.bind(pagingLoad: PagingLoad<*>, lifecycleOwner: LifecycleOwner) {
    pagingLoad.progressState.observe(lifecycleOwner) {
        PagingViewHolder.updatePaging(this)
    }
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Skips when the pager offers no cursor, which Pager does while its monitor reports
            // progress.
            val next = pagingLoad.pager.next ?: return
            if (PagingViewHolder.needsPaging(recyclerView)) {
                pagingLoad.loadNextPage(next)
            }
        }
    })
}
