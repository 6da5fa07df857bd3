/*
 * Dims the whole view except a rectangular area and frames that area with a bar on each edge.
 * `setArea` takes the area as fractions (0 to 1) of the view's width and height and clamps each
 * edge. `onDraw` scales the fractions to pixels on every frame, so the frame follows size changes.
 * Two `drawCursor` calls, one of them rotated, draw the four edges.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.question

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.calnelin.roomclip.R
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import kotlin.math.max
import kotlin.math.min

class QuestionDetailItemLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * These are fractions, not pixels. The defaults leave a 10% inset on every side.
     */
    private var selectionLeft = 0.1f
    private var selectionRight = 0.9f
    private var selectionTop = 0.1f
    private var selectionBottom = 0.9f

    private val path = Path()
    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.dim)
    }
    private val paint2 = Paint().apply {
        color = ContextCompat.getColor(context, R.color.main_a)
    }
    private val selection = RectF()

    /**
     * Each edge is clamped independently and the edges are not reordered. For example, (-0.2, 0.3,
     * 1.5, 0.8) becomes (0, 0.3, 1, 0.8). `invalidate` then schedules a redraw.
     */
    fun setArea(rect: RectF) {
        setSelectionLeft(rect.left)
        setSelectionRight(rect.right)
        setSelectionTop(rect.top)
        setSelectionBottom(rect.bottom)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // With a width of 1000px and `selectionLeft` of 0.1, the left edge falls at 100px.
        val left = selectionLeft * width
        val top = selectionTop * height
        val right = selectionRight * width
        val bottom = selectionBottom * height
        selection.set(left, top, right, bottom)

        // Dim the whole view except the selection, which is cut out by the opposite winding
        path.reset()
        // The cut-out relies on the `Path` keeping its default non-zero fill type.
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        path.addRect(selection, Path.Direction.CCW)
        canvas.drawPath(path, paint)

        // The selection's full width and height are passed in so that each bar spans a whole side.
        drawCursor(canvas, Region.TOP_LEFT, left, top, right - left, bottom - top)
        drawCursor(canvas, Region.BOTTOM_RIGHT, right, bottom, right - left, bottom - top)
        super.onDraw(canvas)
    }

    /**
     * Reuses the shared `path`, so the reset is required. The two rects form an L whose arms are
     * longer than the side by `thickness`. After the half-thickness shift, a 200px side with an
     * 8px thickness gives a bar from -4 to 204, centred on the edge. The top-left call therefore
     * covers the whole top and left edges, and the rotated call covers the bottom and right edges.
     */
    private fun drawCursor(canvas: Canvas, region: Region, x: Float, y: Float, width: Float, height: Float) {
        val thickness = UnitUtils.convertDpToPx(4f, context)
        // `save` and `restore` undo the translate and rotate so that the next call starts from
        // view coordinates.
        canvas.save()
        path.reset()
        path.addRect(0f, 0f, width + thickness, thickness, Path.Direction.CW)
        path.addRect(0f, 0f, thickness, height + thickness, Path.Direction.CW)
        canvas.translate(x, y)
        when (region) {
            Region.TOP_LEFT -> Unit
            Region.BOTTOM_RIGHT -> canvas.rotate(180f, 0f, 0f)
        }
        // This shift is applied in rotated space. For `BOTTOM_RIGHT` it moves the bars by
        // +thickness/2 on screen, which still centres them on the edges.
        canvas.translate(-thickness / 2, -thickness / 2)
        canvas.drawPath(path, paint2)
        canvas.restore()
    }

    private enum class Region {
        TOP_LEFT,
        BOTTOM_RIGHT,
    }

    /**
     * Clamps to [0, 1], so 1.3 becomes 1 and -0.5 becomes 0.
     */
    private fun setSelectionLeft(selectionLeft: Float) {
        this.selectionLeft = max(0f, min(selectionLeft, 1f))
    }

    private fun setSelectionRight(selectionRight: Float) {
        this.selectionRight = max(0f, min(selectionRight, 1f))
    }

    private fun setSelectionTop(selectionTop: Float) {
        this.selectionTop = max(0f, min(selectionTop, 1f))
    }

    private fun setSelectionBottom(selectionBottom: Float) {
        this.selectionBottom = max(0f, min(selectionBottom, 1f))
    }
}
