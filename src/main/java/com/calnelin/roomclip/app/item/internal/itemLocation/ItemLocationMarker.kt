/*
 * A marker view that inflates its own layout, tints its type icon gray, and turns the fractional
 * centre point in its MarkerInfo into pixel left and top offsets. It also builds its own pop-in
 * and pop-out scale animations. The position methods read the view's measured width and height, so
 * they give centred results only after layout. Before layout both are 0, and the offsets point at
 * the marker's corner instead.
 */
package com.calnelin.roomclip.app.item.internal.itemLocation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.view.animation.FastOutLinearInInterpolator
import android.support.v4.view.animation.LinearOutSlowInInterpolator
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemLocationView
import com.calnelin.roomclip.databinding.ItemLocationMarkerBinding
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter

@SuppressLint("ViewConstructor")
class ItemLocationMarker(
        context: Context,
        val data: ItemLocationView.MarkerInfo
) : FrameLayout(context), ItemLocationView.LocationMarker {
    override val viewName: String = "item_location_marker"

    init {
        // Passing this as parent with attachToParent true puts the inflated content directly
        // inside this FrameLayout.
        val binding = ItemLocationMarkerBinding.inflate(LayoutInflater.from(context), this, true)
        DrawableColorConverter.convertImageDrawable(
                context,
                binding.markerTypeIcon,
                R.color.color_primary_gray
        )
    }

    override fun calculateLeftPosition(screenWidth: Int): Int {
        // centerX is taken as a fraction of the screen width, and half the view width is
        // subtracted to centre the marker on that point. For example, centerX 0.5, screenWidth
        // 1080 and width 40 give 540 - 20 = 520.
        return (data.centerX * screenWidth.toDouble() - (width / 2).toDouble()).toInt()
    }

    override fun calculateTopPosition(screenHeight: Int): Int {
        // Same calculation on the vertical axis. For example, centerY 0.25, screenHeight 1920 and
        // height 60 give 480 - 30 = 450.
        return (data.centerY * screenHeight.toDouble() - (height / 2).toDouble()).toInt()
    }

    override fun createAnimatorSet(isShow: Boolean): AnimatorSet {
        return AnimatorSet().apply {
            // Showing scales up from nothing to 1.2 over 180 ms, then settles to 1 over 50 ms,
            // giving an overshoot bounce.
            if (isShow) {
                val firstAnimation = ObjectAnimator.ofPropertyValuesHolder(
                        this@ItemLocationMarker,
                        PropertyValuesHolder.ofFloat("scaleX", 0F, 1.2F),
                        PropertyValuesHolder.ofFloat("scaleY", 0F, 1.2F)
                ).apply {
                    interpolator = LinearOutSlowInInterpolator()
                    duration = 180
                }
                val secondAnimation = ObjectAnimator.ofPropertyValuesHolder(
                        this@ItemLocationMarker,
                        PropertyValuesHolder.ofFloat("scaleX", 1.2F, 1F),
                        PropertyValuesHolder.ofFloat("scaleY", 1.2F, 1F)
                ).apply {
                    interpolator = FastOutLinearInInterpolator()
                    duration = 50
                }
                // before() makes the settle step start only after the grow step ends.
                play(firstAnimation).before(secondAnimation)
            } else {
                val scaleXAnimator = ObjectAnimator.ofFloat(this@ItemLocationMarker, "scaleX", 1F, 1.2F, 0F)
                val scaleYAnimator = ObjectAnimator.ofFloat(this@ItemLocationMarker, "scaleY", 1F, 1.2F, 0F)
                // Hiding runs both axes together through 1, 1.2 and 0. The set's duration and
                // interpolator override those of both child animators.
                playTogether(scaleXAnimator, scaleYAnimator)
                duration = 250
                interpolator = LinearOutSlowInInterpolator()
            }
        }
    }
}
