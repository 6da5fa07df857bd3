/*
 * A toggle button whose measured size is the larger of its checked and unchecked sizes, so its
 * footprint does not depend on its state. It measures a hidden second button built from the same
 * attributes. The layout-params and on/off-text setters are mirrored into that twin so it measures
 * like this button.
 */
package com.calnelin.roomclip.common.design

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatToggleButton

@Deprecated("Deprecated")
class RcToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyleToggle
) : AppCompatToggleButton(context, attrs, defStyleAttr) {

    /**
     * Never attached to a window. It exists only to be measured in both states.
     */
    private val sizeCheckingButton = AppCompatToggleButton(context, attrs, defStyleAttr)

    /**
     * The specs are applied to the twin twice. For example, unchecked 80×40 and checked 96×40 give
     * 96×40. The super measurement is not used.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the twin's checked state changes here, never this button's.
        sizeCheckingButton.isChecked = false
        sizeCheckingButton.measure(widthMeasureSpec, heightMeasureSpec)
        val widthUnchecked = sizeCheckingButton.measuredWidth
        val heightUnchecked = sizeCheckingButton.measuredHeight

        sizeCheckingButton.isChecked = true
        sizeCheckingButton.measure(widthMeasureSpec, heightMeasureSpec)
        val widthChecked = sizeCheckingButton.measuredWidth
        val heightChecked = sizeCheckingButton.measuredHeight

        setMeasuredDimension(
            Math.max(widthChecked, widthUnchecked),
            Math.max(heightChecked, heightUnchecked)
        )
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        // Layout params are copied so the twin sees the same params as this button.
        sizeCheckingButton.layoutParams = params
    }

    override fun setTextOff(textOff: CharSequence?) {
        super.setTextOff(textOff)
        sizeCheckingButton.setTextOff(textOff)
    }

    override fun setTextOn(textOn: CharSequence?) {
        super.setTextOn(textOn)
        sizeCheckingButton.setTextOn(textOn)
    }
}
