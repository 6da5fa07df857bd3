/*
 * Builds a grid layout manager that blocks scrolling on both axes and lays out a wide band of
 * extra space, so many items beyond the screen are created up front.
 */
package com.calnelin.roomclip.infrastructure.android

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

object ScrollDisabledLayoutManager {
    fun createGrid(context: Context, spanCount: Int): GridLayoutManager {
        return object : GridLayoutManager(context, spanCount) {

            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }

            // Lays out items well beyond the visible area as well
            override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
                // 4096 * 2 = 8192 pixels of extra layout space.
                return 4096 * 2
            }
        }
    }
}
