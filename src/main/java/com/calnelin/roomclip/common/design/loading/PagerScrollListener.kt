/*
 * The scroll listener loads the next page once the list needs paging, stores the returned cursor
 * on the pager, and marks progress through the pager's monitor.
 */
package com.calnelin.roomclip.common.design.loading

import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.network.RxSupport
import rx.Single

class PagerScrollListener<T, P: Page<T>>(
    private val pager: Pager<T>,
    private val loadNext: (T) -> Single<P>?
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Pager yields null while its monitor reports progress or when no cursor is stored, so
        // those scrolls start nothing.
        val nextPage = pager.next ?: return
        if (PagingViewHolder.needsPaging(recyclerView)) {
            // When loadNext returns null, no request is made.
            loadNext(nextPage)
                ?.resetPage(pager)
                ?.compose(pager.progressMonitor.progressSingle {
                    PagingViewHolder.updatePaging(recyclerView)
                })
                ?.subscribe(RxSupport.BackgroundTaskSubscriber())
        }
    }
}
