/*
 * A marker view with a question icon tinted from a color state list. It positions itself so that
 * its center sits on the marker's point scaled by the given factor.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.calnelin.roomclip.R
import com.calnelin.roomclip.databinding.QuestionLocationMarkerBinding
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter

@SuppressLint("ViewConstructor")
internal class QuestionLocationMarker(
    context: Context,
    val data: ItemLocationView.MarkerInfo
) : FrameLayout(context),
    ItemLocationView.LocationMarker {

    override val viewName = "question_location_marker"

    init {
        QuestionLocationMarkerBinding
            .inflate(LayoutInflater.from(context), this, true)
            .apply {
                DrawableColorConverter.convertImageDrawable(
                    icon,
                    ContextCompat.getColorStateList(context, R.color.question_location_marker_color)
                )
            }
    }

    /**
     * Subtracts half the view's size to center it. For example, centerX 100 with scale 2 and width
     * 40 gives 200 - 20 = 180. Before layout the width is 0, so the result is the bare scaled
     * point.
     */
    override fun calculateLeftPosition(scale: Int) =
        (data.centerX * scale - width / 2).toInt()

    override fun calculateTopPosition(scale: Int) =
        (data.centerY * scale - height / 2).toInt()
}
