/*
 * Drives endless lists and grids. An InfiniteScroll holds the key of the next page in Compose
 * state, and the LazyColumn and LazyVerticalGrid wrappers append a footer item after the caller's
 * content while such a key exists. When the footer is composed it starts loadNext, which calls
 * fetch with that key and stores the key it returns. A failure instead puts a tap-to-retry text in
 * the footer, and once fetch returns null the footer is dropped and loading stops.
 */
package com.calnelin.roomclip.common.ui.infinitescroll

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcTypography
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

/**
 * Paging state of an endless list: fetch loads the page of a key and returns the key of the page
 * after it, or null when there is none. The lists below load the next page when their end comes
 * into view.
 */
class InfiniteScroll<K>(nextKey: K?, private val fetch: suspend (K) -> K?) {
    /**
     * Kept in snapshot state so the lists recompose when it changes; a null initial value gives a
     * list with no footer.
     */
    var nextKey: K? by mutableStateOf(nextKey)
        private set
    /**
     * Stays true for the whole fetch, so a second loadNext in the meantime returns at once.
     */
    var isLoading by mutableStateOf(false)
        private set
    /** The failure of the last load; the footer then offers a retry instead of loading again. */
    var error: Throwable? by mutableStateOf(null)
        private set

    val hasNext: Boolean get() = nextKey != null

    /**
     * Without a key, or while a load runs, it does nothing. On success the next key is replaced:
     * fetch(1) returning 2 moves on to page 2, and a null result ends paging. On failure the key
     * stays, so a retry fetches the same page again.
     */
    suspend fun loadNext() {
        val key = nextKey ?: return
        if (isLoading) return
        isLoading = true
        error = null
        try {
            nextKey = fetch(key)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error = e
        } finally {
            isLoading = false
        }
    }
}

/** Shown after the last item while there are more pages: loads the next one on first sight. */
@Composable
private fun <K> InfiniteScrollFooter(infiniteScroll: InfiniteScroll<K>) {
    // Retry taps run in the footer's composition scope, so they are cancelled when the footer
    // leaves the list.
    val scope = rememberCoroutineScope()
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        if (infiniteScroll.error != null) {
            Text(
                stringResource(R.string.FAILED_HTTP_AND_TAP_TO_RELOAD),
                Modifier.clickable { scope.launch { infiniteScroll.loadNext() } },
                textAlign = TextAlign.Center,
                style = RcTypography.medium,
            )
        } else {
            // Keyed on nextKey, the effect runs when the footer first appears and again whenever
            // the key changes while the footer stays composed, so short pages load one after
            // another. Tapping retry clears error, which composes this branch as well; the
            // isLoading check turns that second call into a no-op.
            LaunchedEffect(infiniteScroll.nextKey) { infiniteScroll.loadNext() }
            CircularProgressIndicator()
        }
    }
}

@Composable
fun <K> LazyColumn(
    infiniteScroll: InfiniteScroll<K>,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    content: LazyListScope.() -> Unit,
) {
    // Named in full because this function shadows the Compose LazyColumn of the same name.
    androidx.compose.foundation.lazy.LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        flingBehavior = flingBehavior,
    ) {
        content()
        // The footer follows all of the caller's items; once hasNext turns false, the next
        // recomposition drops it.
        if (infiniteScroll.hasNext) item { InfiniteScrollFooter(infiniteScroll) }
    }
}

@Composable
fun <K> LazyVerticalGrid(
    infiniteScroll: InfiniteScroll<K>,
    columns: GridCells,
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: LazyGridScope.() -> Unit,
) {
    androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
        columns = columns,
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement,
        verticalArrangement = verticalArrangement,
    ) {
        content()
        if (infiniteScroll.hasNext) {
            // maxLineSpan makes the footer take a whole row instead of one grid cell.
            item(span = { GridItemSpan(maxLineSpan) }) { InfiniteScrollFooter(infiniteScroll) }
        }
    }
}
