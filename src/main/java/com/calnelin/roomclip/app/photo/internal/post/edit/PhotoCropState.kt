/*
 * Holds the editable crop as an area in coordinates centred on the bitmap's middle, plus a
 * rotation. Both are Compose state, so the crop view redraws when gestures or the rotate action
 * change them.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import kotlin.math.min

class PhotoCropState(
    val bitmap: ImageBitmap,
    rotationDegrees: Int,
    initialArea: IntRect,
    private val minImageSize: Int,
) {
    var area by mutableStateOf(initialArea)

    var rotationDegrees by mutableIntStateOf(rotationDegrees)

    /**
     * Moves the rotation back by 90 degrees and carries the area along with it. The centre (x, y)
     * becomes (y, -x) and width and height swap, so centre (100, 40) moves to (40, -100).
     */
    fun rotate90degrees() {
        rotationDegrees -= 90
        val rotatedCenter = IntOffset(area.center.y, -area.center.x)
        val s = IntSize(area.height, area.width)
        area = IntRect(rotatedCenter - IntOffset(s.width, s.height) / 2f, s)
    }

    fun transformedArea(
        frame: Rect,
        centroid: Offset,
        zoom: Float,
        pan: Offset,
    ): IntRect {
        val minSide = min(bitmap.width, bitmap.height)
        // The new side is the current width divided by the pinch factor, clamped between the
        // smaller of minImageSize and the short side, and the short side itself. For example,
        // width 800 with zoom 2 gives 400.
        val newSize = (area.width / zoom).toInt()
            .coerceIn(min(minImageSize, minSide), minSide)
        // Recomputing the zoom from the clamped side means the frame below is scaled by the zoom
        // actually applied, not the raw one.
        val newZoom = area.width.toFloat() / newSize
        val newCentroid = pan + (centroid - frame.topLeft) * (1 - newZoom)
        val newFrame = Rect(
            offset = frame.topLeft - newCentroid,
            size = frame.size * newZoom
        )
        // Mapping frame onto area carries this screen rectangle into area coordinates, where its
        // centre becomes the new crop centre.
        val mappedFrame = rectToRectMatrix(frame, area.toRect()).map(newFrame)
        // Keep the crop square inside the bitmap, whose axes swap when rotated by 90 degrees.
        val maxX: Int
        val maxY: Int
        // floorMod also counts negative turns such as -90 as quarter turns. For example, a 1200 by
        // 800 bitmap with side 400 allows centres within ±400 horizontally and ±200 vertically
        // when unrotated, and the reverse at a quarter turn.
        if (Math.floorMod(rotationDegrees, 180) == 90) {
            maxX = (bitmap.height - newSize) / 2
            maxY = (bitmap.width - newSize) / 2
        } else {
            maxX = (bitmap.width - newSize) / 2
            maxY = (bitmap.height - newSize) / 2
        }
        return IntRect(
            center = IntOffset(
                mappedFrame.center.x.toInt().coerceIn(-maxX, maxX),
                mappedFrame.center.y.toInt().coerceIn(-maxY, maxY),
            ),
            radius = newSize / 2
        )
    }
}
