/*
 * A marker view drawn over a photo at a relative point, where centerX and centerY are fractions of
 * the parent's size. At construction it picks the quadrant of the point, and data binding uses
 * that to decide which corner shows the triangle. During layout the parent calls
 * calculateLeftPosition and calculateTopPosition, which offset the view so the triangle lands on
 * the point. Both methods read the marker's own width or height, so they give correct results only
 * after it has been measured.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.question

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calnelin.roomclip.databinding.AlreadyAskedQuestionMarkerBinding
import com.calnelin.roomclip.infrastructure.android.UnitUtils

@SuppressLint("ViewConstructor")
class AlreadyAskedQuestionMarker(
    context: Context,
    val data: MarkerData
) : FrameLayout(context) {

    enum class TrianglePosition {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    class MarkerData(
        val centerX: Double,
        val centerY: Double
    )

    private val triangleMargin8dp: Float = UnitUtils.convertDpToPx(8f, context)
    private val triangleWidth: Float = UnitUtils.convertDpToPx(11f, context)
    private val trianglePosition: TrianglePosition

    init {
        val binding = AlreadyAskedQuestionMarkerBinding.inflate(LayoutInflater.from(context), this, true)
        trianglePosition = getTrianglePosition(data.centerX, data.centerY)
        binding.setTrianglePosition(trianglePosition)
    }

    /**
     * Splits at the middle, with exactly 0.5 counting as right or bottom. For example, (0.3, 0.7)
     * gives LEFT_BOTTOM and (0.5, 0.2) gives RIGHT_TOP.
     */
    private fun getTrianglePosition(marginLeft: Double, marginTop: Double) =
        when {
            (marginLeft < 0.5 && marginTop < 0.5) -> TrianglePosition.LEFT_TOP
            (marginLeft < 0.5 && marginTop >= 0.5) -> TrianglePosition.LEFT_BOTTOM
            (marginLeft >= 0.5 && marginTop < 0.5) -> TrianglePosition.RIGHT_TOP
            else -> TrianglePosition.RIGHT_BOTTOM
        }

    fun calculateLeftPosition(parentWidth: Int): Int {
        var left = parentWidth * data.centerX
        left = when (trianglePosition) {
            TrianglePosition.LEFT_TOP, TrianglePosition.LEFT_BOTTOM -> {
                // On the left side the triangle's centre sits 8dp plus half of 11dp from the
                // view's left edge. For centerX 0.3 in a 1000px parent, left = 300 − 5.5dp − 8dp,
                // converted to pixels.
                left - (triangleWidth / 2) - triangleMargin8dp
            }

            TrianglePosition.RIGHT_TOP, TrianglePosition.RIGHT_BOTTOM -> {
                // On the right side the triangle's centre is measured in from the marker's own
                // right edge, which needs this view's width.
                val triangleRight = (width - triangleMargin8dp - triangleWidth / 2).toDouble()
                (left - triangleRight)
            }
        }
        // toInt truncates toward zero, so fractional pixels are dropped.
        return left.toInt()
    }

    fun calculateTopPosition(parentHeight: Int): Int {
        val top = parentHeight * data.centerY
        val adjustedTop = when (trianglePosition) {
            TrianglePosition.LEFT_TOP, TrianglePosition.RIGHT_TOP -> top
            // For bottom triangles the view is lifted by its own height, so its bottom edge sits
            // on the point.
            TrianglePosition.LEFT_BOTTOM, TrianglePosition.RIGHT_BOTTOM -> top - height
        }
        return adjustedTop.toInt()
    }
}
