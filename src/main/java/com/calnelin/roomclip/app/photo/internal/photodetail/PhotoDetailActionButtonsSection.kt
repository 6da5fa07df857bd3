/*
 * Bridges a classic view of photo action buttons into Compose and stacks an item guidance overlay
 * on top of it. One guidance state is remembered per composition and shared by both parts: the
 * root view receives it on every update together with the button callbacks, while ItemGuidance
 * below reads the same instance.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.generated.api.ItemId

@Composable
fun PhotoDetailActionButtonsSection(
    state: PhotoDetailActionButtonsState,
    activity: FragmentActivity,
    onClickLikeButton: (like: Boolean) -> Unit,
    onClickFolderButton: () -> Unit,
    onClickCommentButton: () -> Unit,
    onClickItemEditButton: () -> Unit,
) {
    Box {
        // Remembered here so the same instance survives recomposition and links the view's updates
        // with the overlay.
        val itemGuidanceState = rememberItemGuidanceState()

        // The factory runs once per view instance, and update reruns whenever the state or
        // callbacks change. The empty onReset lets Compose reuse the view instead of discarding
        // it.
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = { PhotoDetailActionButtonsRootView(activity) },
            update = { rootView ->
                rootView.updateActionButtonList(
                    state = state,
                    itemGuidanceState = itemGuidanceState,
                    onClickLikeButton = onClickLikeButton,
                    onClickFolderButton = onClickFolderButton,
                    onClickCommentButton = onClickCommentButton,
                    onClickItemEditButton = onClickItemEditButton,
                )
            },
            onReset = {},
        )
        // Zero-height anchor: the guidance may overflow it without taking layout space
        Box(
            modifier = Modifier
                .height(0.dp)
                .wrapContentSize(Alignment.Center, unbounded = true),
        ) {
            ItemGuidance(itemGuidanceState = itemGuidanceState)
        }
    }
}
