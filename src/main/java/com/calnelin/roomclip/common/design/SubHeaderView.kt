/*
 * A header row that inflates rc_subheader into itself, shows a title, and can host one button
 * pinned right and vertically centred. Title and button text may come from XML attributes read in
 * init. setTextButton inflates a text Button and assigns it to customButton. That setter swaps out
 * any previous button and routes clicks through onClickButton. Because onClickButton is read at
 * click time, the listener can be replaced after the button is installed.
 */
package com.calnelin.roomclip.common.design

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import com.calnelin.roomclip.R

class SubHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val root: SubHeaderView
        get() = this

    private val titleView: TextView

    /**
     * Defaults to a no-op. It is looked up on every click, not captured when the button is
     * installed.
     */
    var onClickButton: View.OnClickListener = View.OnClickListener {}
    /**
     * Declared before init, so its null initializer runs before a button set from XML attributes.
     * Declared later, it would reset that button to null.
     */
    private var button: View? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.rc_subheader, root, true)

        // The layout must contain subheader_title; otherwise this throws during construction.
        titleView = root.findViewById<TextView>(R.id.subheader_title)!!

        context.obtainStyledAttributes(attrs, R.styleable.SubHeaderView)
            .apply {
                // Attributes are applied only after titleView is assigned, because the title
                // setter writes to it.
                getString(R.styleable.SubHeaderView_title)?.let { title = it }
                getString(R.styleable.SubHeaderView_buttonTitle)?.let { setTextButton(it) }
            }
            .recycle()
    }

    var title: CharSequence
        get() = titleView.text
        set(value) = run { titleView.text = value }

    /**
     * Inflated without a parent, so the view's layout params come from the customButton setter. A
     * layout whose root is not a Button fails the cast.
     */
    @SuppressLint("InflateParams")
    fun setTextButton(title: String) {
        customButton =
            LayoutInflater.from(context)
                .inflate(R.layout.rc_subheader_textbutton, null, false)
                .let { it as Button }
                .apply {
                    text = title
                }
    }

    var customButton: View?
        get() = button
        @SuppressLint("RtlHardcoded")
        set(value) {
            // Assigning the same instance again is a no-op, which avoids a remove and re-add.
            if (button == value) {
                return
            }

            button?.let {
                root.removeView(it)
            }

            // The params are built even when value is null, but they are only used to add a
            // non-null view.
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                if (value != null) {
                    gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                    // This replaces any click listener the assigned view already had.
                    value.setOnClickListener {
                        onClickButton.onClick(it)
                    }
                    root.addView(value, this)
                }
            }

            button = value
        }
}
