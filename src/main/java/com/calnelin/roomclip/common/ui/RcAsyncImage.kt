/*
 * Shows a remote image at a width given in dp, or a bundled no-image drawable when nothing can be
 * loaded. RcAsyncImage takes that width from the caller or from the larger side of its layout
 * constraints, then RcAsyncImageMain asks imageRequestAndUrl for a crossfading Coil request built
 * from the first URL the ImageLoadInfo offers for that width in pixels. Each load state goes first
 * to ImageTracker's callback with the URL, then to the caller's onState. In inspection mode the
 * tracker becomes a no-op and the dummy image is not loaded.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.max

import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.tracking.ImageTracker

import kotlin.math.roundToInt

@Composable
public fun RcAsyncImage(
    info: ImageLoadInfo?,
    description: String?,
    modifier: Modifier = Modifier,
    maxWidth: Dp? = null,
    background: Color = RcColor.imageBackground,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // A given width needs no constraint measurement, so a plain Box is enough;
    // propagateMinConstraints passes the box's minimum size on to the image.
    if (maxWidth != null) {
        Box(
            modifier = modifier.background(background),
            propagateMinConstraints = true,
        ) {
            RcAsyncImageMain(
                info = info,
                description = description,
                onState = onState,
                maxWidth = maxWidth,
                alignment = alignment,
                contentScale = contentScale,
            )
        }
    } else {
        // Without a given size, the larger side of the available space decides the image size
        BoxWithConstraints(
            modifier = modifier.background(background),
            propagateMinConstraints = true,
        ) {
            // For a 320dp by 480dp slot the image is requested at 480dp, so tall slots still get a
            // large enough image.
            RcAsyncImageMain(
                info = info,
                description = description,
                onState = onState,
                maxWidth = max(this.maxWidth, this.maxHeight),
                alignment = alignment,
                contentScale = contentScale,
            )
        }
    }
}

@Composable
private fun RcAsyncImageMain(
    info: ImageLoadInfo?,
    description: String?,
    onState: ((AsyncImagePainter.State) -> Unit)?,
    alignment: Alignment,
    contentScale: ContentScale,
    maxWidth: Dp,
) {
    val density = LocalDensity.current
    val context = LocalContext.current
    val isInspection = LocalInspectionMode.current
    // Remembered per context so the tracker lookup is not repeated on every recomposition; the
    // no-op stands in with the same state-and-URL shape.
    val onStateFunction = remember(context) {
        if (isInspection)
            { _: AsyncImagePainter.State, _: String -> }
        else
            ImageTracker.get(context).getOnState(context)
    }
    // A null info or a null result both fall through to the placeholder below.
    val imageRequestAndUrl = info?.imageRequestAndUrl(maxWidth.value, density)
    if (imageRequestAndUrl != null) {
        val (request, url) = imageRequestAndUrl
        AsyncImage(
            model = request,
            contentDescription = description,
            onState = remember(onStateFunction, url, onState) {
                { state: AsyncImagePainter.State ->
                    onStateFunction(state, url)
                    // The tracker sees each state before the caller does; the lambda is rebuilt
                    // whenever the URL or either callback changes.
                    onState?.invoke(state)
                }
            },
            alignment = alignment,
            contentScale = contentScale,
        )
    } else {
        // Used when info is null, when no URL is returned, or when the dummy is skipped in
        // previews.
        Image(
            painter = painterResource(R.drawable.rc_no_image),
            contentDescription = description,
            alignment = alignment,
            contentScale = contentScale,
        )
    }
}

@Composable
private fun ImageLoadInfo.imageRequestAndUrl(
    maxWidth: Float,
    density: Density,
) : Pair<ImageRequest, String>? {
    // In previews the dummy image is not loaded
    val isDummy = this == RcAsyncImage.dummyImage
    // Only the dummy image is skipped, and only in inspection mode; any other info still loads in
    // previews.
    val skipLoading = if (isDummy) LocalInspectionMode.current else false
    if (skipLoading) return null

    // At 360dp and a density of 2.75 this asks for 990 pixels; only the first URL is used, and an
    // empty list gives null.
    val url = urls((maxWidth * density.density).roundToInt()).firstOrNull()
        ?: return null
    val request = ImageRequest.Builder(LocalContext.current).data(url).crossfade(true).build()
    return request to url
}

public val AsyncImagePainter.State.isSuccess: Boolean
    get() {
        // True only for Success; loading, error and empty states all give false.
        return this is AsyncImagePainter.State.Success
    }
