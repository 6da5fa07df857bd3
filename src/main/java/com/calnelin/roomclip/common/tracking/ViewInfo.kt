/*
 * Identifies where an image was shown by the Context's class simple name and a view id. Value
 * equality makes matching screens and ids compare and hash the same.
 */
package com.calnelin.roomclip.common.tracking

import android.content.Context
import android.view.View

class ViewInfo(val screen: String, val viewId: Int) {
    /**
     * Context-only form used by ImageTracker.getOnState, with viewId fixed at -1.
     */
    constructor(context: Context) : this(context.javaClass.simpleName, -1)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ViewInfo) return false

        if (other.screen != screen) return false
        return other.viewId == viewId
    }

    override fun hashCode(): Int {
        var result = screen.hashCode()
        result = 31 * result + viewId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewInfo(screen=$screen, viewId=$viewId)"
    }

    companion object {
        fun of(view: View): ViewInfo =
            ViewInfo(
                view.context.javaClass.simpleName,
                view.id
            )
    }
}
