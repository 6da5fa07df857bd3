/*
 * Shows the outcome of an InitialLoad inside a full-size box. The first LoadingBox optionally sets
 * up pull-to-refresh, starts the load, and then passes the current state to the second LoadingBox.
 * That overload shows the content when Completed, and for Error either a maintenance screen or a
 * tap-to-reload message. During Progress it shows a spinner, but only after 300 ms have passed. A
 * pull-to-refresh gesture runs backgroundReload in the load's own scope and sets a refreshing flag
 * for as long as that runs.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.calnelin.roomclip.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.failsafe.MaintenanceModeException
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.lifecycle.InitialLoad.State.Completed
import com.calnelin.roomclip.common.lifecycle.InitialLoad.State.Error
import com.calnelin.roomclip.common.lifecycle.InitialLoad.State.Progress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun <T> LoadingBox(
    initialLoad: InitialLoad<T>,
    modifier: Modifier = Modifier,
    pullRefreshEnabled: Boolean = false,
    loadIfNotInitialized: Boolean = true,
    pullRefreshHeight: Dp = 0.dp,
    content: @Composable BoxScope.(T) -> Unit
) {
    // When pull-to-refresh is disabled, refreshing is false and the state is null, so no
    // pullRefresh modifier is added and no indicator is drawn.
    val (refreshing, pullRefreshState) = if (pullRefreshEnabled) {
        rememberPullRefreshStates(initialLoad.scope) { initialLoad.backgroundReload() }
    } else {
        false to null
    }
    if (loadIfNotInitialized) LoadIfNotInitialized(initialLoad)
    // A null state draws nothing, but the load effect on the line above has already been
    // registered, so loading still starts.
    val state = initialLoad.state ?: return

    // This is keyed on initialLoad, so the same callback instance is reused across recompositions
    // until a different load object is passed.
    val onRestart = remember(initialLoad) { { initialLoad.load() } }
    val modifierWithRefresh =
        if (pullRefreshState != null) modifier.pullRefresh(pullRefreshState) else modifier

    LoadingBox(
        state, onRestart, modifierWithRefresh, refreshing,
        pullRefreshState, pullRefreshHeight, content
    )
}

@Composable
fun <T> LoadingBox(
    state: InitialLoad.State<T>,
    onRestart: () -> Unit,
    modifier: Modifier = Modifier,
    refreshing: Boolean,
    pullRefreshState: PullRefreshState?,
    pullRefreshHeight: Dp = 0.dp,
    content: @Composable (BoxScope.(T) -> Unit),
) {
    // With propagateMinConstraints, each child gets the box's minimum size, and wrapContentSize
    // then centres the message or spinner inside that area.
    Box(modifier = modifier.fillMaxSize(), propagateMinConstraints = true) {
        when (state) {
            is Completed -> content(state.value)
            is Error -> {
                // A maintenance error gets a screen the user can't tap. Any other exception shows
                // text whose tap calls onRestart.
                if (state.exception is MaintenanceModeException) {
                    MaintenanceMode(Modifier
                        .padding(vertical = 120.dp))
                } else Text(
                    stringResource(R.string.FAILED_HTTP_AND_TAP_TO_RELOAD),
                    Modifier
                        .clickable { onRestart() }
                        .padding(vertical = 120.dp)
                        .wrapContentSize(),
                    textAlign = TextAlign.Center,
                    style = RcTypography.medium
                )
            }
            is Progress -> if (!isAfter(300L)) {
                // 300ms 経っていないので await しない
            } else {
                // The 300 ms timer starts when this branch first composes. A load that finishes
                // after 200 ms never shows the spinner, so a quick load doesn't flash it.
                CircularProgressIndicator(Modifier
                    .padding(vertical = 120.dp)
                    .wrapContentSize())
            }
        }
        // The indicator is left out while the state is Progress, so it never overlaps the initial
        // spinner.
        if (pullRefreshState != null && state !is Progress) {
            PullRefreshIndicator(
                refreshing, pullRefreshState, Modifier
                    .matchParentSize()
                    .padding(top = pullRefreshHeight)
                    .wrapContentSize(Alignment.TopCenter),
                contentColor = RcColor.mainA,
                scale = true
            )
        }
    }
}

@Composable
private fun MaintenanceMode(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painterResource(R.drawable.rc_maintenance), null,
            Modifier.fillMaxWidth(0.9f), contentScale = ContentScale.FillWidth)
        Text(
            stringResource(R.string.TIMELINE_UNDER_MAINTENANCE),
            Modifier.padding(start = 32.dp, top = 32.dp, end = 32.dp),
            textAlign = TextAlign.Center,
            style = RcTypography.medium
        )
    }
}

@Composable
fun <T> LoadIfNotInitialized(initialLoad: InitialLoad<T>) {
    // This is keyed on the load object, so it runs once each time this instance enters
    // composition, and again if a different instance is passed.
    LaunchedEffect(initialLoad) { initialLoad.loadIfNotInitialized() }
}

@Composable
private fun isAfter(timeMillis: Long): Boolean {
    // The flag is kept only while this call site stays in composition. Leaving the Progress branch
    // discards it, so returning to Progress starts the 300 ms wait again.
    val after = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        delay(timeMillis)
        after.value = true
    }
    return after.value
}

@Composable
private fun rememberPullRefreshStates(
    scope: CoroutineScope,
    process: suspend () -> Unit
): Pair<Boolean, PullRefreshState> {
    val refreshing = remember { mutableStateOf(false) }
    val onRefresh = remember(scope, process) {
        {
            // The launch happens in the given scope rather than the composition, and refreshing is
            // set before process starts. The finally block clears it even if process throws or is
            // cancelled.
            scope.launch {
                refreshing.value = true
                try {
                    process()
                } finally {
                    refreshing.value = false
                }
            }
            // This returns Unit instead of the launched Job, so the lambda matches the () -> Unit
            // type that rememberPullRefreshState expects.
            Unit
        }
    }
    val pullRefreshState = rememberPullRefreshState(refreshing.value, onRefresh)
    // Reading refreshing.value here makes the caller recompose when the flag flips, so the
    // indicator follows the reload.
    return refreshing.value to pullRefreshState
}
