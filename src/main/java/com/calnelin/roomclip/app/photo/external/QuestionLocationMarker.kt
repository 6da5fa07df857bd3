/*
 * Draws a question marker on a photo at a spot given as fractions of the container, with its icon
 * tinted in the app accent color. The position methods turn data.centerX and data.centerY into
 * pixel offsets and subtract half the view's size, so they only work after the view has been
 * measured. createAnimatorSet builds a scale pop-in or pop-out animation for the marker.
 */
package com.calnelin.roomclip.app.photo.external

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemLocationView
import com.calnelin.roomclip.databinding.QuestionLocationMarkerBinding
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter

/**
 * The view can only be built in code, because its constructor needs the marker data and not the
 * usual XML attributes.
 */
@SuppressLint("ViewConstructor")
class QuestionLocationMarker(context: Context, val data: ItemLocationView.MarkerInfo) : FrameLayout(context), ItemLocationView.LocationMarker {

    override val viewName = "question_location_marker"

    init {
        // Passing true attaches the inflated layout to this FrameLayout as its child.
        val binding = QuestionLocationMarkerBinding.inflate(LayoutInflater.from(context), this, true)

        DrawableColorConverter.convertImageDrawable(binding.icon, ContextCompat.getColorStateList(context, R.color.app_accent))
    }

    // 半幅は整数で切り捨ててから中心座標から引く
    override fun calculateLeftPosition(containerRight: Int): Int = (data.centerX * containerRight - width / 2).toInt()

    /**
     * The vertical position is also scaled by containerRight, not by a height. For example,
     * centerY 0.5, containerRight 1000 and height 41 give 500 − 20 = 480.
     */
    override fun calculateTopPosition(containerRight: Int): Int = (data.centerY * containerRight - height / 2).toInt()

    /**
     * To show, the marker grows from 0 to 1.2 in 180 ms, then settles to 1 in 50 ms. To hide, both
     * axes go 1 → 1.2 → 0 together over 250 ms.
     */
    override fun createAnimatorSet(showAnim: Boolean): AnimatorSet = AnimatorSet().apply {
        if (showAnim) {
            playSequentially(
                    ObjectAnimator.ofPropertyValuesHolder(this@QuestionLocationMarker,
                            PropertyValuesHolder.ofFloat("scaleX", 0f, 1.2f),
                            PropertyValuesHolder.ofFloat("scaleY", 0f, 1.2f)).apply {
                        interpolator = LinearOutSlowInInterpolator()
                        this.duration = 180
                    },
                    ObjectAnimator.ofPropertyValuesHolder(this@QuestionLocationMarker,
                            PropertyValuesHolder.ofFloat("scaleX", 1.2f, 1f),
                            PropertyValuesHolder.ofFloat("scaleY", 1.2f, 1f)).apply {
                        interpolator = FastOutLinearInInterpolator()
                        this.duration = 50
                    }
            )
        } else {
            playTogether(
                    ObjectAnimator.ofFloat(this@QuestionLocationMarker, "scaleX", 1f, 1.2f, 0f),
                    ObjectAnimator.ofFloat(this@QuestionLocationMarker, "scaleY", 1f, 1.2f, 0f))
            this.duration = 250
            interpolator = LinearOutSlowInInterpolator()
        }
    }
}
