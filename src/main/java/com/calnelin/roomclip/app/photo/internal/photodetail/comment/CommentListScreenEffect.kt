/*
 * LaunchedEffect keyed on Unit starts keepBottomPositionOnResize once on entering composition and
 * never restarts it on recomposition.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.comment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun CommentListScreenEffect(viewModel: CommentListViewModel) {
    LaunchedEffect(Unit) {
        val listState = viewModel.listState
        keepBottomPositionOnResize(listState)
    }
}
