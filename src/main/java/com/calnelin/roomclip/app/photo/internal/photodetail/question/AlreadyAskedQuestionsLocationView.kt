/*
 * A full-size overlay that holds question markers over a photo and starts invisible. createMarkers
 * swaps the current markers for new ones built from relative positions. onLayout then moves each
 * marker so its triangle points at its spot. Only AlreadyAskedQuestionMarker children are touched,
 * and any other children are left as they are.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.question

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class AlreadyAskedQuestionsLocationView(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    init {
        this.visibility = View.INVISIBLE
    }

    private fun clearMarker() {
        (0 until childCount).map { getChildAt(it) }
            .filterIsInstance<AlreadyAskedQuestionMarker>()
            .forEach {
                removeView(it)
            }
    }

    fun createMarkers(questions: List<AlreadyAskedQuestionMarker.MarkerData>) {
        // Removing the old markers first keeps repeated calls from piling up duplicates.
        clearMarker()
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        questions.forEach {
            val questionMarker = AlreadyAskedQuestionMarker(context, it)
            addView(questionMarker, params)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The normal FrameLayout pass runs first so the markers are measured and laid out before
        // their sizes are read below.
        super.onLayout(changed, left, top, right, bottom)
        val parentWidth = width
        val parentHeight = height
        // Moves each marker so that its triangle points at the marked spot
        (0 until childCount).map { getChildAt(it) }
            .filterIsInstance<AlreadyAskedQuestionMarker>()
            .forEach {
                val l = it.calculateLeftPosition(parentWidth)
                val t = it.calculateTopPosition(parentHeight)
                // The marker's right and bottom from the earlier pass serve as its extent when it
                // is moved to (l, t).
                it.layout(l, t, l + it.right, t + it.bottom)
            }
    }
}
