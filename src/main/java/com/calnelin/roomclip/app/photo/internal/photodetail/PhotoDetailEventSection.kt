/*
 * Renders a photo detail event as an article card by hosting a classic view holder inside Compose.
 * The factory builds the holder from the host view's context, and the trailing block binds the
 * event's image, title and sponsor to it. Taps are forwarded to onClick.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.calnelin.roomclip.app.social.external.ArticleView
import com.calnelin.roomclip.app.social.external.ArticleViewHolder
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.ui.ViewHolderView
import com.calnelin.roomclip.generated.api.GetPhotoDetailScreen

@Composable
fun PhotoDetailEventSection(
    event: GetPhotoDetailScreen.Event,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    val imageLoader = context.imageLoader
    ViewHolderView(
        factory = {
            ArticleViewHolder.create(it.context)
        }
    ) {
        // The sponsor does double duty. When it is present it becomes the subtitle and marks the
        // card as PR. When it is null the subtitle is empty and there is no PR mark.
        bind(
            imageLoader = imageLoader.from(event.image, 320),
            title = event.title,
            subTitle = event.sponsor.orEmpty(),
            listener = {
                onClick()
            },
            isPr = event.sponsor != null,
            topPadding = ArticleView.TopPadding.Dp0,
            bottomPadding = ArticleView.BottomPadding.Dp16
        )
    }
}
