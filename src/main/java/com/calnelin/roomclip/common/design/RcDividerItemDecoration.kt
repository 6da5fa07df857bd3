/*
 * Draws a divider drawable under each RecyclerView row and reserves space for it, with an extra
 * gap below the rows that isLastItem selects. getItemOffsets adds the divider height to each row's
 * bottom offset, plus 28 dp for selected rows. onDraw then paints the divider at the bottom of the
 * decorated bounds, raised by that same gap, so it lies just below the row content. Both methods
 * must work out the gap the same way, or the line and the space reserved for it drift apart.
 */
package com.calnelin.roomclip.common.design

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.infrastructure.android.UnitUtils

/**
 * RecyclerView依存のDivider
 */
class RcDividerItemDecoration(
    private val activity: Activity,
    private val isLastItem: (Int) -> Boolean = { false }
) : RecyclerView.ItemDecoration() {

    // If this drawable cannot be loaded, onDraw draws nothing and getItemOffsets reserves only the
    // gap.
    private var divider: Drawable? = ContextCompat.getDrawable(activity, R.drawable.list_divider_base02)
    private val bounds = Rect()
    private val lastBottomMargin = 28f  // dp 最終行はここを書き換える

    /** 引数によってdecorationを付ける場所などを調節する  */
    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left = 0
        val right = parent.width
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // This can be NO_POSITION (-1) for a row being removed, and isLastItem then receives
            // -1.
            val childAdapterPosition: Int = parent.getChildAdapterPosition(child)
            val bottomMargin =
                if (isLastItem(childAdapterPosition)) {
                    UnitUtils.convertDpToPx(lastBottomMargin, activity).toInt()
                } else {
                    0
                }

            parent.getDecoratedBoundsWithMargins(child, bounds)
            // translationY makes the line follow rows that are animating. Example: a bounds bottom
            // of 200 and a 28 dp gap at density 2 (56 px) give bottom 144, and with a 2 px
            // divider, top 142.
            val bottom = bounds.bottom + Math.round(child.translationY) - bottomMargin
            val top = bottom - (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        val bottomMargin =
            if (isLastItem(position)) {
                UnitUtils.convertDpToPx(lastBottomMargin, activity).toInt()
            } else {
                0
            }
        outRect.set(0, 0, 0, (divider?.intrinsicHeight ?: 0) + bottomMargin)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || divider == null) {
            return
        }
        drawVertical(c, parent)
    }
}
