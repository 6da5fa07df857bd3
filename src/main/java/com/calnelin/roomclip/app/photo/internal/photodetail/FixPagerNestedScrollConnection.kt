/*
 * Builds the nested scroll connection for a pager during composition. It takes the connection
 * PagerDefaults gives for the state and orientation and wraps it in PagerNestedScrollConnection.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

// Wraps the pager's default nested scroll connection
@Composable
fun fixPagerNestedScrollConnection(pagerState: PagerState, orientation: Orientation): NestedScrollConnection {
    val flingBehavior = PagerDefaults.pageNestedScrollConnection(pagerState, orientation)
    // Keyed on state and orientation, so recomposition reuses the same wrapper until one of them
    // changes.
    return remember(pagerState, orientation) { PagerNestedScrollConnection(flingBehavior) }
}
