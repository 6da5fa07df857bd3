/*
 * Shows a crop editor in which the photo is drawn under a fixed square frame that dims its
 * surroundings, and pinch and drag gestures change which part of the photo fills that frame. The
 * gesture handler and both drawing layers compute the frame from the same box size, so the area
 * held in PhotoCropState is what appears inside the frame. The matrix helpers map between that
 * area and the frame in both directions.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.toOffset
import androidx.compose.ui.unit.toSize
import com.calnelin.roomclip.common.ui.RcColor
import kotlin.math.min

@Composable
fun PhotoCrop(
    state: PhotoCropState?,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .pointerInput(state) {
                detectTransformGestures { centroid, pan, zoom, _ ->
                    if (state == null) return@detectTransformGestures
                    val frame = frameOfPhotoCropSize(size.toSize())
                    state.area = state.transformedArea(frame, centroid, zoom, pan)
                }
            },
    ) {
        // The image is drawn first and the frame overlay last, so the dim and the outline sit on
        // top of the photo.
        if (state != null) {
            PhotoCropImage(state, Modifier.fillMaxSize())
        }
        PhotoCropFrame(Modifier.fillMaxSize())
    }

}

@Composable
private fun PhotoCropFrame(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.drawBehind {
            val frame = frameOfPhotoCropSize(size)

            // Dim everything outside the frame, then outline the frame itself.
            val pt = Path().apply {
                moveTo(frame.left, frame.top)
                lineTo(frame.right, frame.top)
                lineTo(frame.right, frame.bottom)
                lineTo(frame.left, frame.bottom)
                close()
            }
            pt.addRect(Rect(offset = Offset.Zero, size = size))
            drawPath(pt, RcColor.dim)
            drawRect(
                Color.White,
                topLeft = frame.topLeft,
                size = frame.size,
                style = Stroke(width = 2f),
            )
        },
    ) {
    }
}

@Composable
private fun PhotoCropImage(
    state: PhotoCropState,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.drawBehind {
            val frame = frameOfPhotoCropSize(size)
            // Matrix steps act on the bitmap in reverse order: its centre is moved to the origin,
            // it is rotated, and then the crop area, kept in these centre-based coordinates, is
            // scaled onto the frame.
            drawContent@ withTransform(
                transformBlock = {
                    transform(rectToRectMatrix(state.area.toRect(), frame).apply {
                        rotateZ(state.rotationDegrees.toFloat())
                        translate(-state.bitmap.width / 2f, -state.bitmap.height / 2f)
                    })
                },
                drawBlock = {
                    drawImage(state.bitmap)
                }
            )
        },
    ) {
    }
}

// Square frame centred in the given size, 90% of its shorter side.
private fun frameOfPhotoCropSize(size: Size): Rect {
    // For a 400 by 600 box the side is 360, which gives a frame from (20, 120) to (380, 480).
    val side = min(size.width, size.height) * 0.9f
    val tl = size.center
    return Rect(center = tl, radius = side / 2)
}

private fun Matrix.rectToRect(
    from: Rect,
    to: Rect,
) {
    rectToRect(from.topLeft, from.size, to.topLeft, to.size)
}

private fun Matrix.rectToRect(
    fromOffset: Offset,
    fromSize: Size,
    toOffset: Offset,
    toSize: Size,
) {
    // Each call applies before the ones already in the matrix, so a point p maps to (p -
    // fromOffset) * scale + toOffset. For example, mapping (-50, -50) sized 100x100 onto (10, 10)
    // sized 200x200 sends (0, 0) to (110, 110).
    translate(toOffset.x, toOffset.y)
    scale(toSize.width / fromSize.width, toSize.height / fromSize.height)
    translate(-fromOffset.x, -fromOffset.y)
}

/**
 * Builds a fresh matrix that maps from onto to. It is used with area to frame for drawing, and
 * with frame to area to turn gesture rectangles back into area coordinates.
 */
internal fun rectToRectMatrix(from: Rect, to: Rect) = Matrix().also { matrix ->
    matrix.rectToRect(from, to)
}

/**
 * Converts integer crop rectangles to float rectangles for the matrix helpers.
 */
internal fun IntRect.toRect() = Rect(offset = this.topLeft.toOffset(), size = this.size.toSize())
