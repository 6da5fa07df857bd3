/*
 * These helpers attach paging to scrolling and store each loaded page's next cursor in the Pager.
 */
package com.calnelin.roomclip.common.design.loading

import androidx.recyclerview.widget.RecyclerView
import rx.Single

fun <P: Page<T>, T> RecyclerView.addOnScrollListener(pager: Pager<T>, loadNext: (T) -> Single<P>?): RecyclerView.OnScrollListener =
    PagerScrollListener(pager, loadNext)
        .also { this.addOnScrollListener(it) }

/**
 * The cursor is updated only on success, so a failed load keeps the previous cursor.
 */
fun <P: Page<T>, T> Single<P>.resetPage(pager: Pager<T>) =
    this.doOnSuccess { pager.reset(it.next) }
