/*
 * Waits until the layout box has a usable size, then asks a suspend loader for a bitmap fitted to
 * that size and draws it, or draws a background-coloured box while there is no bitmap. The first
 * overload wraps a loader that takes one pixel count so that it takes a size instead. The
 * container measures the box, runs the load and passes the result to the drawing overload.
 */
package com.calnelin.roomclip.app.photo.internal.post

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import com.calnelin.roomclip.common.ui.RcColor
import kotlin.math.max

@Composable
internal fun LazyLoadImage(
    model: Any?,
    contentDescription: String?,
    loadBitmap: suspend (Int) -> ImageBitmap?,
    modifier: Modifier = Modifier,
    placeholder: ImageBitmap? = null,
) {
    // Requests the bitmap at the longer side of the measured box.
    val resizeLoader = remember(loadBitmap) {
        // remember keyed on loadBitmap keeps this lambda across recompositions until the loader
        // changes; for example, a 300x200 box asks for 300.
        val load: suspend (IntSize) -> ImageBitmap? = { size -> loadBitmap(max(size.width, size.height)) }
        load
    }

    LazyLoadImageContainer(
        model = model,
        loadBitmap = resizeLoader,
        modifier = modifier,
        placeholder = placeholder,
    ) { bitmap -> LazyLoadImage(bitmap, contentDescription) }
}

@Composable
internal fun LazyLoadImageContainer(
    model: Any?,
    loadBitmap: suspend (IntSize) -> ImageBitmap?,
    modifier: Modifier = Modifier,
    placeholder: ImageBitmap? = null,
    content: @Composable (ImageBitmap?) -> Unit,
) {
    var boxSize by remember { mutableStateOf<IntSize?>(null) }

    // Keyed on model and boxSize, so a new model or a new size cancels the running load and starts
    // another; while no size is known the value is set to null.
    val bitmap by produceState(placeholder, model, boxSize) {
        val size = boxSize
        value = if (size == null) null else loadBitmap(size)
    }

    Box(
        modifier = modifier.onGloballyPositioned { coords ->
            val size = coords.size
            // Sizes of one pixel or less, such as 0x0 during early layout, are ignored, so no load
            // starts for a box without usable size.
            if (size.width > 1 && size.height > 1) {
                boxSize = size
            }
        },
        contentAlignment = Alignment.Center,
        propagateMinConstraints = true,
    ) {
        content(bitmap)
    }
}

@Composable
internal fun LazyLoadImage(
    bitmap: ImageBitmap?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    // A null bitmap, whether still loading or not found, shows an empty box in the image
    // background colour.
    if (bitmap == null) {
        Box(modifier.background(RcColor.imageBackground))
    } else {
        Image(
            bitmap = bitmap,
            contentDescription = contentDescription,
            modifier = modifier,
        )
    }
}
