/*
 * A composable that hosts PhotoDetailReactionsView through AndroidView. The factory builds the
 * view once and hands it the shared state. The update block runs updateView with the current data
 * on each recomposition.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity

import com.calnelin.roomclip.generated.api.PhotoId

@Composable
fun PhotoDetailReactionsSection(
    data: PhotoDetailData,
    sharedState: PhotoDetailSharedState,
    activity: FragmentActivity,
    onClickLikeButton: (PhotoId) -> Unit,
) {
    AndroidView(
        factory = { context ->
            PhotoDetailReactionsView(activity).apply {
                // The shared state is applied only when the view is created, so a later
                // sharedState is not passed to an existing view.
                updateSharedState(sharedState)
            }
        },
        modifier = Modifier.fillMaxWidth(),
        onReset = {},
        update = { view ->
            view.updateView(data)
        }
    )
}
