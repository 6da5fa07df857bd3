/*
 * Draws a two-button feedback control, negative on the left and positive on the right, whose
 * backgrounds and icons come from theme attributes with light or dark defaults. A click on either
 * frame reports a FeedbackRating through onFeedbackRatingClickListener without changing the view.
 * The enabled and selected looks change only when the caller passes a state to updateRatingState.
 */
package com.sendbird.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.ImageOverlayBinding
import app.message2.FeedbackRating
import app.message2.FeedbackState
import app.resources2.AttrRefs
import app.resources2.DrawableRefs
import resources.StyleRefs
import resources.StyleableRefs
import resources.ThemeUtils

internal class FeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrRefs.sb_component_feedback
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ImageOverlayBinding

    /**
     * This is set by the owner, and while it is null, clicks on either frame do nothing.
     */
    var onFeedbackRatingClickListener: ((FeedbackRating) -> Unit)? = null

    init {
        binding = ImageOverlayBinding.inflate(LayoutInflater.from(this.context), this, true)
        // Values come from attrs or from the style given by defStyleAttr, with SendbirdFeedback
        // used when defStyleAttr yields no style. The finally block recycles the typed array even
        // if a lookup throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableRefs.Feedback, defStyleAttr, StyleRefs.SendbirdFeedback)
        try {
            // Dark mode only picks the fallback drawable for attributes that are not set. A value
            // set in attrs or a style wins in either mode.
            val isDarkMode = ThemeUtils.isDarkTheme()

            val leftFrameBackground = typedArray.getResourceId(
                StyleableRefs.Feedback_sb_feedback_left_frame_background,
                if (isDarkMode) DrawableRefs.feedback_frame_dark_background else DrawableRefs.feedback_frame_background
            )
            val rightFrameBackground = typedArray.getResourceId(
                StyleableRefs.Feedback_sb_feedback_right_frame_background,
                if (isDarkMode) DrawableRefs.feedback_frame_dark_background else DrawableRefs.feedback_frame_background
            )
            val firstImageSrc = typedArray.getResourceId(
                StyleableRefs.Feedback_sb_feedback_first_image_src,
                if (isDarkMode) DrawableRefs.ic_thumb_down_fill_18_dark else DrawableRefs.ic_thumb_down_fill_18
            )
            val secondImageSrc = typedArray.getResourceId(
                StyleableRefs.Feedback_sb_feedback_second_image_src,
                if (isDarkMode) DrawableRefs.ic_thumb_up_fill_18_dark else DrawableRefs.ic_thumb_up_fill_18
            )

            binding.rightFrame.setBackgroundResource(rightFrameBackground)
            binding.leftFrame.setBackgroundResource(leftFrameBackground)
            // The icons are set as backgrounds, and updateRatingState later toggles the enabled
            // and selected states of these same views.
            binding.secondImage.setBackgroundResource(secondImageSrc)
            binding.firstImage.setBackgroundResource(firstImageSrc)
        } finally {
            typedArray.recycle()
        }

        binding.rightFrame.setOnClickListener { onPositiveClick(it) }
        binding.leftFrame.setOnClickListener { onNegativeClick(it) }
        // This call makes every frame and icon start enabled and unselected before any rating is
        // known.
        updateRatingState(null)
    }

    private fun onPositiveClick(it: View) {
        onFeedbackRatingClickListener?.invoke(FeedbackRating.Positive)
    }

    private fun onNegativeClick(it: View) {
        onFeedbackRatingClickListener?.invoke(FeedbackRating.Negative)
    }

    // With no rating both sides are enabled; once rated, only the chosen side stays enabled and is selected.
    fun updateRatingState(feedbackState: FeedbackState?) {
        // A null feedbackState reaches the null branch through the safe call. For example,
        // Positive gives right (true, true) and left (false, false), so the negative frame stops
        // taking clicks while the positive one can still be clicked again.
        val (rightFrameEnable, rightFrameSelected) = when (feedbackState?.rating) {
            null -> true to false
            FeedbackRating.Positive -> true to true
            FeedbackRating.Negative -> false to false
        }
        val (leftFrameEnable, leftFrameSelected) = when (feedbackState?.rating) {
            null -> true to false
            FeedbackRating.Positive -> false to false
            FeedbackRating.Negative -> true to true
        }

        // Each frame and its icon get the same pair of values, so the icon's state always matches
        // its frame.
        binding.rightFrame.isEnabled = rightFrameEnable
        binding.rightFrame.isSelected = rightFrameSelected
        binding.secondImage.isEnabled = rightFrameEnable
        binding.secondImage.isSelected = rightFrameSelected
        binding.leftFrame.isEnabled = leftFrameEnable
        binding.leftFrame.isSelected = leftFrameSelected
        binding.firstImage.isEnabled = leftFrameEnable
        binding.firstImage.isSelected = leftFrameSelected
    }
}
