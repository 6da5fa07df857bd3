/*
 * Sets up a RecyclerView as a three-column photo grid. A layout manager lets rows without a grid
 * position fill the full width, and a decoration spaces the cells using the margin calculation.
 * Both rely on the same PositionConversion, which turns adapter positions into grid positions or
 * null.
 */
package com.calnelin.roomclip.common.design.image

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.calnelin.roomclip.infrastructure.grid.GridMarginCalculation
import com.calnelin.roomclip.infrastructure.grid.PositionConversion

object GridList {

    /**
     * density * 1f is one dp in pixels, and 3 matches the grid's column count.
     */
    fun createPhotoGridCalculation(context: Context) =
            GridMarginCalculation(context.resources.displayMetrics.density * 1f, 3)

    class RecyclerViewSupport(
            context: Context,
            addTopMargin: Boolean,
            adjustment: PositionConversion
    ) {

        private val calculation = createPhotoGridCalculation(context)

        private val decoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val adapterPosition = parent.getChildAdapterPosition(view)
                if (adapterPosition == RecyclerView.NO_POSITION) return
                // Items that the conversion maps to null get no offsets.
                val position = adjustment.position(adapterPosition)?: return

                calculation.setRect(outRect, position)
                // Grid positions 0 to 2 form the first row, which gets a top margin only when
                // addTopMargin is set. Every later row always gets one.
                if (addTopMargin || position >= 3) {
                    outRect.top += calculation.totalMargin
                }
            }
        }

        // Items without a grid position span the full row
        private val layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adjustment.position(position) == null) 3 else 1
                }
            }
        }

        // Attaches the decoration and the grid layout manager. Fixed size tells the RecyclerView
        // that item changes do not alter its own size.
        fun init(recyclerView: RecyclerView) {
            recyclerView.addItemDecoration(decoration)
            recyclerView.layoutManager = layoutManager
            recyclerView.setHasFixedSize(true)
        }
    }
}
