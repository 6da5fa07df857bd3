/*
 * Keeps the shared state's current index equal to the pager's current page. Calling it launches a
 * collector in the given scope and returns at once; that collector runs until the scope is
 * cancelled.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PhotoDetailIndexSync(
    private val sharedState: PhotoDetailSharedState,
    private val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Each pair holds the state and the page, and distinctUntilChanged drops a pair equal to
        // the previous one, so setCurrentIndex runs only when either changes.
        snapshotFlow { sharedState to pagerState.currentPage }
            .distinctUntilChanged()
            .onEach { (state, index) ->
                state.setCurrentIndex(index)
            }.launchIn(scope)
    }
}
