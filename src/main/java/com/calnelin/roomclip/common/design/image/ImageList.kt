/*
 * Turns a RecyclerView into a three-column photo grid. A span lookup and an item decoration both
 * consult the PositionConversion for each adapter position. A non-null result is a photo's grid
 * index: that photo takes one column and gets margins from GridMarginCalculation. A null result
 * means a full-width row with no offsets. init must be called to attach both pieces.
 */
package com.calnelin.roomclip.common.design.image

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.infrastructure.grid.GridMarginCalculation
import com.calnelin.roomclip.infrastructure.grid.PositionConversion

object ImageList {
    class RecyclerViewSupport
    internal constructor(
        context: Context,
        addTopMargin: Boolean,
        adjustment: PositionConversion
    ) {
        private val calculation: GridMarginCalculation = createPhotoGridCalculation(context)
        private val layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // For example, if adjustment maps position 0 to null (a header) and position 1 to
                // 0, position 0 spans all 3 columns and position 1 spans one.
                override fun getSpanSize(position: Int): Int =
                        if (adjustment.position(position) != null) {
                            1
                        } else {
                            3
                        }
            }
        }
        private val decoration: RecyclerView.ItemDecoration =
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val position = parent.getChildAdapterPosition(view)
                        // Views without an adapter position, such as one being removed, get no
                        // offsets.
                        if (position != RecyclerView.NO_POSITION) {
                            adjustment.position(position)?.let {
                                calculation.setRect(outRect, it)
                                // Without addTopMargin, only photos in the first grid row skip the
                                // extra top margin. For example, index 2 gets none and index 3
                                // gets totalMargin.
                                if (addTopMargin || it >= 3) {
                                    outRect.top += calculation.totalMargin
                                }
                            }
                        }
                    }
                }

        fun init(view: RecyclerView) {
            view.addItemDecoration(decoration)
            view.layoutManager = layoutManager
            // This tells RecyclerView that adapter content changes do not change its own size.
            view.setHasFixedSize(true)
        }
    }

    fun createPhotoGridCalculation(context: Context): GridMarginCalculation {
        // 1dp converted to pixels; for example, a density of 2.0 gives a 2px border.
        val border = context.resources.displayMetrics.density * 1.0f
        // The column count 3 must match the GridLayoutManager's span count above.
        return GridMarginCalculation(border, 3)
    }
}
