/*
 * Runs a suspend refresh action in a coroutine scope and publishes whether it is running through
 * refreshing. The secondary constructor uses an InitialLoad's scope and its backgroundReload.
 */
package com.calnelin.roomclip.views.loading

import androidx.lifecycle.MutableLiveData
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshLoad(
    private val scope: CoroutineScope,
    private val onRefresh: suspend () -> Unit,
) {
    constructor(initialLoad: InitialLoad<*>) : this(initialLoad.scope, { initialLoad.backgroundReload() })

    internal val refreshing = MutableLiveData<Boolean>()

    fun refresh() {
        scope.launch {
            refreshing.value = true
            try {
                onRefresh()
            } finally {
                refreshing.value = false
            }
        }
    }
}
