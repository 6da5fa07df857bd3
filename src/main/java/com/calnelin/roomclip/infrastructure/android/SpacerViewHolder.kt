/*
 * Creates an empty view one pixel high whose top and bottom margins bring its total height to the
 * requested number of pixels.
 */
package com.calnelin.roomclip.infrastructure.android

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SpacerViewHolder(heightPx: Int, context: Context) : RecyclerView.ViewHolder(View(context)) {
    init {
        // Width matches the parent (-1) and the height is fixed at 1 px.
        val marginLayoutParams = ViewGroup.MarginLayoutParams(-1, 1)
        // For heightPx 10: the top margin is 4 and the bottom margin is 5, which with the 1 px
        // view makes 10.
        marginLayoutParams.topMargin = (heightPx - 1) / 2
        marginLayoutParams.bottomMargin = heightPx - marginLayoutParams.topMargin - 1
        itemView.layoutParams = RecyclerView.LayoutParams(marginLayoutParams)
    }

    companion object {
        fun height(heightDp: Float, context: Context): SpacerViewHolder {
            val height = UnitUtils.convertDpToPx(heightDp, context).toInt()
            return SpacerViewHolder(height, context)
        }
    }
}
