/*
 * Toolbar that runs its overflow and navigation icons, when present, through
 * DrawableColorConverter with R.color.main_a and reassigns them. All three constructors call the
 * same init after super, so icons set from XML attributes are already in place. A navigation click
 * calls the registered finish listener if there is one; otherwise it finishes the hosting
 * activity.
 */
package com.calnelin.roomclip.views

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter

class RcSimpleToolbar : Toolbar {
	private var listener: OnFinishListener? = null

	constructor(context: Context) : super(context) {
		init(this.context)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		init(this.context)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		init(this.context)
	}

	private fun init(context: Context) {
		overflowIcon?.let {
			DrawableColorConverter.convert(context, it, R.color.main_a)
			overflowIcon = it
		}
		navigationIcon?.let {
			DrawableColorConverter.convert(context, it, R.color.main_a)
			navigationIcon = it
		}
		setNavigationOnClickListener {
			// Copied to a local because the property is mutable, which lets the null check
			// smart-cast.
			val listener = listener
			if (listener != null) {
				listener.onFinish()
				return@setNavigationOnClickListener
			}
			// Unwrap one level of ContextWrapper to reach the hosting activity
			val target = if (context !is Activity && context is ContextWrapper) context.baseContext else context
			// If the context is neither an Activity nor a wrapper around one, the click does
			// nothing.
			if (target is Activity) {
				target.finish()
			}
		}
		safeDrawingViewPadding(bottom = false)
	}

	fun setOnFinishListener(listener: OnFinishListener?) {
		this.listener = listener
	}

	/**
	 * Lambda overload that wraps the function in an OnFinishListener.
	 */
	fun setOnFinishListener(listener: () -> Unit) {
		setOnFinishListener(object : OnFinishListener {
			override fun onFinish() {
				listener()
			}
		})
	}

	public interface OnFinishListener {
		fun onFinish()
	}
}
