/*
 * Shows an image in a square box with a draggable crop rectangle over it, and reports the chosen
 * rectangle as fractions of the box. ImageCropper keeps the rectangle as two remembered fractional
 * corners, topStart and bottomEnd, changes them from drag gestures and draws them through
 * CropAreaGuide. CropAreaGuide scales the fractions to canvas pixels and paints a dim surround, a
 * frame and corner handles via cropHandle. At drag start detectTouchRegion decides whether a
 * handle, an edge midpoint or the interior was grabbed, and that choice steers every later delta
 * of the gesture. The caller only receives the new corners through onSizeUpdate once a drag ends.
 */
package com.calnelin.roomclip.app.photo.internal.similaritemsearch

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor

/**
 * @param state 横:幅、縦:高 の割合（0.0 左上 ～ 1.0 右下）
 */
@Composable
private fun CropAreaGuide(
  modifier: Modifier = Modifier,
  state: CropAreaGuideState,
  style: HandleStyle = HandleStyle(
    5.dp,
    35.dp,
  ),
) {
  // Fractions become pixels by multiplying by the canvas size: for a 600px canvas and the initial
  // 0.25 to 0.75 corners, the rectangle spans 150 to 450 on each axis.
  Canvas(
    modifier = modifier,
    contentDescription = ""
  ) {
    // 四角を描画するための矩形情報（ピクセルで管理）
    val left = size.width * state.topStart.x
    val top = size.height * state.topStart.y
    val right = size.width * state.bottomEnd.x
    val bottom = size.height * state.bottomEnd.y

    // The crop rectangle is the hole for ClipOp.Difference, so the dimming below covers only the
    // area outside it.
    val surroundingRect = Path().apply {
      addRect(
        Rect(
          offset = Offset(left, top),
          size = Size(right - left, bottom - top),
        )
      )
    }
    // 切り抜き範囲の外側を半透明の黒で覆う
    clipPath(
      path = surroundingRect,
      clipOp = ClipOp.Difference,
    ) {
      // With no size given the rect fills the whole canvas, and the clip limits it to the outside
      // of the crop area.
      drawRect(
        color = Color.Black.copy(alpha = 0.5f),
      )
    }

    // 切り抜き範囲の枠線
    drawRect(
      color = RcColor.base00,
      topLeft = Offset(left, top),
      size = Size(right - left, bottom - top),
      style = Stroke(
        width = 1.dp.toPx(),
      )
    )

    // Handles are drawn after the frame so they sit on top, and each corner passes its own type so
    // its L opens toward the inside of the rectangle.
    cropHandle(Offset(left, top), style.length.toPx(), style.width.toPx(), CropHandleType.TopStart)
    cropHandle(Offset(right, top), style.length.toPx(), style.width.toPx(), CropHandleType.TopEnd)
    cropHandle(Offset(left, bottom), style.length.toPx(), style.width.toPx(), CropHandleType.BottomStart)
    cropHandle(Offset(right, bottom), style.length.toPx(), style.width.toPx(), CropHandleType.BottomEnd)
  }
}

/**
 * Holds the crop rectangle as fractions of a square box, changes it by dragging, and passes the
 * final corners to onSizeUpdate when a drag ends. When info is null only the image loader is
 * shown, with no overlay and no gesture handling.
 */
@Composable
internal fun ImageCropper(
  modifier: Modifier = Modifier,
  info: ImageLoadInfo?,
  onSizeUpdate: (topStart: Offset, bottomEnd: Offset) -> Unit,
) {
  val density = LocalDensity.current

  /** ドラッグ処理用の最低サイズ割合. */
  val minSize = Size(0.1f, 0.1f)
  // それぞれの割合指定な矩形の初期値
  var topStart by remember { mutableStateOf(Offset(0.25f, 0.25f)) }
  // The corners start as a centred square covering half the width and height, and edge drags keep
  // topStart at least minSize below bottomEnd on each axis.
  var bottomEnd by remember { mutableStateOf(Offset(0.75f, 0.75f)) }
  // Last pointer position in the same dp-scaled units as boxSize, summed from drag deltas, so a
  // dragged edge follows the finger's position rather than each delta.
  var dragPos by remember { mutableStateOf(Offset(0.0f, 0.0f)) }
  // ドラッグ開始時に触れた領域
  var touchRegion: TouchRegion? = null
  // Written by onSizeChanged and read by the gesture callbacks to convert between dp-scaled
  // positions and fractions.
  var boxSize = Size(0f, 0f)

  if (info != null) {
    Box(
      modifier = modifier,
    ) {
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .aspectRatio(1.0f)
          .onSizeChanged {
            // Stores the width in both dimensions because aspectRatio(1.0f) keeps the box square.
            // The pixel size is divided by the density, so boxSize is in the same
            // scaled unit as dragPos, not raw pixels.
            boxSize = Size(
              width = with(density) { it.width.toDp().value },
              height = with(density) { it.width.toDp().value },
            )
          }
          .pointerInput(Unit) {
            // onDragStart converts the fractional rectangle to box units and classifies the touch
            // once, and onDrag then applies each delta according to that region.
            detectDragGestures(
              onDragStart = { offset ->
                dragPos = offset / 1.dp.toPx()
                val area = Rect(
                  topLeft = Offset(topStart.x * boxSize.width, topStart.y * boxSize.height),
                  bottomRight = Offset(bottomEnd.x * boxSize.width, bottomEnd.y * boxSize.height),
                )
                touchRegion = detectTouchRegion(dragPos, area, 100.dp.toPx())
              },
              onDragEnd = {
                onSizeUpdate(topStart, bottomEnd)
              },
              onDrag = { _, delta ->
                val scaledDelta = delta / 1.dp.toPx()
                val relativeDelta = Offset(
                  x = scaledDelta.x / boxSize.width,
                  y = scaledDelta.y / boxSize.height,
                )
                dragPos += delta / 1.dp.toPx()
                // ドラッグ位置の割合
                val relativePos = Offset(dragPos.x / boxSize.width, dragPos.y / boxSize.height)
                when (touchRegion) {
                  // The regions are tested in four separate blocks so a corner updates both of its
                  // axes in one event, e.g. TopLeft moves topStart.y here and topStart.x in the
                  // next block. Clamping keeps the minimum gap: with bottomEnd.y = 0.75, a finger
                  // at 0.9 gives 0.65.
                  TouchRegion.Top, TouchRegion.TopRight, TouchRegion.TopLeft -> {
                    topStart = topStart.copy(
                      y = relativePos.y
                        .coerceIn(0f, bottomEnd.y - minSize.height)
                    )
                  }
                  else -> {}
                }
                when (touchRegion) {
                  TouchRegion.Left, TouchRegion.BottomLeft, TouchRegion.TopLeft -> {
                    topStart = topStart.copy(
                      x = relativePos.x.coerceIn(0f, bottomEnd.x - minSize.width)
                    )
                  }
                  else -> {}
                }
                when (touchRegion) {
                  // The right edge stays within 1 and at least minSize.width right of topStart.x:
                  // with topStart.x = 0.25, a finger at 0.2 yields 0.35.
                  TouchRegion.Right, TouchRegion.TopRight, TouchRegion.BottomRight -> {
                    bottomEnd = bottomEnd.copy(
                      x = relativePos.x
                        .coerceIn(topStart.x + minSize.width, 1f)
                    )
                  }
                  else -> {}
                }
                when (touchRegion) {
                  TouchRegion.Bottom, TouchRegion.BottomRight, TouchRegion.BottomLeft -> {
                    bottomEnd = bottomEnd.copy(
                      y = relativePos.y
                        .coerceIn(topStart.y + minSize.height, 1f)
                    )
                  }
                  else -> {}
                }
                if (touchRegion == TouchRegion.Inside) {
                  // Moving the whole rectangle uses the delta, not the absolute position, and
                  // shrinks the delta on any axis that would push a side past 0 or 1, so the size
                  // is kept.
                  var adjustedDelta = Offset(relativeDelta.x, relativeDelta.y)

                  // Example: topStart.x = 0.05 and a delta of -0.1 overshoots by -0.05, so the x
                  // delta becomes -0.05 and the left side lands on 0.
                  if (topStart.x + relativeDelta.x < 0f) {
                    adjustedDelta = adjustedDelta.copy(x = relativeDelta.x - (topStart.x + relativeDelta.x))
                  }

                  if (bottomEnd.x + relativeDelta.x > 1f) {
                    adjustedDelta = adjustedDelta.copy(x = adjustedDelta.x - (bottomEnd.x + relativeDelta.x - 1f))
                  }

                  if (topStart.y + relativeDelta.y < 0f) {
                    adjustedDelta = adjustedDelta.copy(y = adjustedDelta.y - (topStart.y + relativeDelta.y))
                  }

                  if (bottomEnd.y + relativeDelta.y > 1f) {
                    adjustedDelta = adjustedDelta.copy(y = adjustedDelta.y - (bottomEnd.y + relativeDelta.y - 1f))
                  }

                  // Both corners get the same adjusted delta, so width and height stay as they
                  // were.
                  val newTopX = topStart.x + adjustedDelta.x
                  val newTopY = topStart.y + adjustedDelta.y
                  topStart = Offset(newTopX, newTopY)

                  val newBottomX = bottomEnd.x + adjustedDelta.x
                  val newBottomY = bottomEnd.y + adjustedDelta.y
                  bottomEnd = Offset(newBottomX, newBottomY)
                }
              }
            )
          },
      ) {
        // The image and the guide fill the same square box, so the guide's fractions line up with
        // the image.
        RcAsyncImage(
          info = info,
          description = "",
          modifier = Modifier.fillMaxSize(),
        )
        CropAreaGuide(
          modifier = Modifier.fillMaxSize(),
          state = CropAreaGuideState(
            topStart = topStart,
            bottomEnd = bottomEnd,
          ),
        )
      }
    }
  } else {
    // Without info no crop state is shown or changed, and onSizeUpdate is never called.
    RcAsyncImage(
      info = null,
      description = "",
      modifier = Modifier.fillMaxWidth(),
    )
  }
}

/**
 * Classifies a position against eight handle squares and the rectangle. Each handle square is
 * centred on a corner or edge midpoint, with tolerance as half its side. The checks run in order
 * and the first hit wins, so corners take precedence over edge midpoints and handles over the
 * interior. A point outside all of them returns null, and a drag that starts there changes
 * nothing.
 */
private fun detectTouchRegion(
  position: Offset,
  area: Rect,
  tolerance: Float,
): TouchRegion? {
  return when {
    Rect(area.topLeft, tolerance).contains(position) -> TouchRegion.TopLeft
    Rect(area.topRight, tolerance).contains(position) -> TouchRegion.TopRight
    Rect(area.topCenter, tolerance).contains(position) -> TouchRegion.Top
    Rect(area.bottomLeft, tolerance).contains(position) -> TouchRegion.BottomLeft
    Rect(area.bottomRight, tolerance).contains(position) -> TouchRegion.BottomRight
    Rect(area.bottomCenter, tolerance).contains(position) -> TouchRegion.Bottom
    Rect(area.centerLeft, tolerance).contains(position) -> TouchRegion.Left
    Rect(area.centerRight, tolerance).contains(position) -> TouchRegion.Right
    area.contains(position) -> TouchRegion.Inside
    else -> {
      null
    }
  }
}

/**
 * Draws an L-shaped white stroke at a corner, with two arms of the given length.
 */
private fun DrawScope.cropHandle(
  offset: Offset,
  length: Float,
  width: Float,
  type: CropHandleType,
) {
  // The signs point both arms inward: for TopEnd the horizontal arm goes left by length and the
  // vertical arm goes down.
  val (offsetX, offsetY) = when (type) {
    CropHandleType.TopStart -> length to length
    CropHandleType.TopEnd -> -length to length
    CropHandleType.BottomStart -> length to -length
    CropHandleType.BottomEnd -> -length to -length
  }
  // The path starts at the end of the vertical arm, passes through the corner and ends at the end
  // of the horizontal arm, so one stroke draws both arms.
  val path = Path().apply {
    moveTo(offset.x, offset.y + offsetY)
    lineTo(offset.x, offset.y)
    lineTo(offset.x + offsetX, offset.y)
  }

  drawPath(
    path = path,
    color = Color.White,
    style = Stroke(width = width),
  )
}
