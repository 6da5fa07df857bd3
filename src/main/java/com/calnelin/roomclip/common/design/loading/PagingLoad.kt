/*
 * PagingLoad is a LiveData that emits one page of items per load, fetched by a suspend loader from
 * a string cursor kept in a Pager. An optional source LiveData seeds the cursor, and each
 * successful load replaces it.
 */
package com.calnelin.roomclip.common.design.loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.calnelin.roomclip.common.api.withProgress
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagingLoad<T>(
    scope: CoroutineScope,
    source: LiveData<String?>?,
    private val loadNext: suspend (String) -> PageData<T>
) : LiveData<T>() {

    /**
     * Uses the initial load's scope and takes cursors from its next field.
     */
    constructor(initialLoad: InitialLoad<out PageData<*>>, loadNext: suspend (String) -> PageData<T>) :
            this(initialLoad.scope, initialLoad.map { it.next }, loadNext)

    val pager = Pager<String?>()
    private val scope = scope

    init {
        source?.observeForever { reset(it) }
    }

    val progressState = MutableLiveData<Boolean>()

    fun loadNextPage(current: String) {
        scope.launch {
            pager.progressMonitor.withProgress {
                progressState.value = true
                try {
                    val data = loadNext.invoke(current)
                    pager.reset(data.next)
                    // Emits only the newest page, not an accumulated list.
                    value = data.data
                }
                finally {
                    // This runs even if loadNext throws, so a failed load does not leave
                    // progressState true.
                    progressState.value = false
                }
            }
        }
    }

    fun reset(next: String?) = pager.reset(next)
}
