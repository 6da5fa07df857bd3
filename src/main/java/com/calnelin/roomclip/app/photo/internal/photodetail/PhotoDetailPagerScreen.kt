/*
 * Shows a horizontal pager over the state's page entries, with two kinds of page: photo entries
 * get a photo detail screen and insert-ad entries get an Android ad view. The pager state, help
 * loader and starting photo ordinal come from the shared state object and are handed to every
 * photo page. For a photo page whose initial load already has a value, an effect watches for
 * reload-finished callbacks and reports the first load back to the state. Ad clicks log to the
 * entry's tracker before the URL is opened.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.calnelin.roomclip.app.photo.internal.photodetail.insertad.InsertAdView
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.common.ui.RcColor
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest

@Composable
internal fun PhotoDetailPagerScreen(
    state: PhotoDetailPagerScreenState,
    activity: PhotoDetailPagerActivity,
) {
    val entries = state.entries
    val pagerState = state.pagerState
    val helpLoader = state.helpLoader
    val initialPhotoOrdinal = state.initialPhotoOrdinal

    // Only the horizontal and bottom system bar insets become padding; the pager consumes them, so
    // inset-aware content inside does not apply them a second time.
    val contentPadding = WindowInsets.systemBars
        .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
        .asPaddingValues()

    HorizontalPager(
        state = pagerState,
        modifier = Modifier.consumeWindowInsets(contentPadding),
        beyondViewportPageCount = 2,
        pageNestedScrollConnection = fixPagerNestedScrollConnection(pagerState, Orientation.Horizontal),
    ) { index ->
        when (val entry = entries[index]) {
            is PhotoDetailPageEntry.Photo -> {
                val photoId = entry.photoId
                val inputState = activity.getInputState(photoId)
                // Load data is fetched from the activity's data manager by the integer form of the
                // photo id.
                val initialLoad = activity.getDataManager().get(photoId.convertToIntegerValue())
                val currentState = initialLoad.valueOfInitialLoad

                // The effect is set up only once the initial load has produced a value.
                if (currentState != null) {
                    // Keyed on the loaded value, so a new value cancels the old collector and
                    // starts a fresh one.
                    LaunchedEffect(currentState) {
                        // Each time the notifier changes to a non-null callback, the photo is
                        // reloaded in the background and then the callback is called; a null value
                        // does nothing.
                        snapshotFlow {
                            currentState.reloadFinishedNotifier
                        }.mapLatest {
                            if (it != null) {
                                initialLoad.backgroundReload()
                                it.invoke()
                            }
                        }.launchIn(this)

                        // launchIn does not suspend, so this runs right after collection starts,
                        // once per effect launch.
                        state.onLoadAnyPhoto()
                    }
                }

                PhotoDetailScreen(
                    initialLoad,
                    inputState,
                    initialPhotoOrdinal,
                    activity,
                    helpLoader,
                    contentPadding,
                )
            }

            is PhotoDetailPageEntry.InsertAd -> {
                // Ad pages apply the same inset padding themselves over a base background.
                val modifier = Modifier
                    .fillMaxWidth()
                    .background(RcColor.base00)
                    .padding(contentPadding)

                AndroidView(
                    {
                        // The factory runs when the view is created, so the content and click
                        // handler are fixed for that view's life.
                        InsertAdView.create(it, entry.content) { type, url ->
                            val tracker = activity.getInsertAdPageTracker(entry)
                            // The clicked area picks which tracker button sends the log.
                            when (type) {
                                InsertAdView.ClickViewType.Eyecatch -> tracker.eyecatchButton
                                InsertAdView.ClickViewType.Button -> tracker.seeMoreButton
                            }.sendLog(null)
                            // The URL is opened only after the click log is sent.
                            URIHandler.handle(url).openAction().execute(activity)
                        }
                    },
                    modifier = modifier
                )
            }
        }
    }
}
