/*
 * Wraps one manager object and the view it drives, both built by an initializer that receives this
 * container.
 */
package com.calnelin.roomclip.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A view that contains a manager reference
 */
class ViewManagerContainer<T : Any> : FrameLayout
{
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )


    constructor(
        context: Context,
        initializer: (ViewManagerContainer<T>) -> Pair<T, View>
    )
            : this(context) {
        // Reading manager inside the initializer throws, since it is still unset.
        val (manager, view) = initializer(this)

        _manager = manager

        // Added after assigning the manager, because that assignment clears children.
        addView(view)
    }

    // Replacing the manager clears the views added so far
    private var _manager: T? = null
        set(value) {
            removeAllViews()
            field = value
        }

    // Throws NullPointerException when built through the constructor without an initializer.
    val manager: T get() = _manager!!
}
