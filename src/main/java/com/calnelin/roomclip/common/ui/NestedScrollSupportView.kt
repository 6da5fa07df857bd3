/*
 * Wraps a horizontally scrolling child and decides, once per touch gesture, whether that child or
 * the enclosing parent should handle it. On a down event it records the start point, and on move
 * events past the touch slop it classifies the gesture: vertical drags go to the parent,
 * horizontal drags go to the child only while it can still scroll that way, and other drags go to
 * the parent. The decision drives both `requestDisallowInterceptTouchEvent` on the parent and
 * whether this view intercepts. `checkScrollability` must be set; while it is null or returns
 * null, no state is kept and nothing is intercepted.
 */
package com.calnelin.roomclip.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class NestedScrollSupportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class GestureTarget {
        /**
         * Start point recorded but movement has not yet passed the touch slop.
         */
        Detecting,
        Child,
        Parent
    }

    data class MouseDownState(
        val initialX: Float,
        val initialY: Float,
        val gestureTarget: GestureTarget = GestureTarget.Detecting
    )

    data class Scrollability(val canScrollBackward: Boolean, val canScrollForward: Boolean)

    /**
     * Minimum distance in pixels a finger must move before a direction is decided.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var mouseDownState: MouseDownState? = null

    /**
     * Queried on every intercepted event; returning null turns gesture detection off for that
     * event.
     */
    var checkScrollability: (() -> Scrollability?)? = null

    private fun detectState(event: MotionEvent): MouseDownState? {
        val scroller = checkScrollability?.invoke() ?: return null
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                return MouseDownState(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                // A move with no recorded down event yields no state.
                val mouseDown = mouseDownState ?: return null
                // Once decided, the target stays fixed for the rest of the gesture.
                if (mouseDown.gestureTarget != GestureTarget.Detecting) return mouseDown
                val dy = abs(mouseDown.initialY - event.y)
                val dx = abs(mouseDown.initialX - event.x)

                // Example: with slop 8, dx = 5 and dy = 20 gives Parent; dx = 20 and dy = 5 falls
                // to the horizontal branch.
                val gestureTarget = if (dx < dy && dy > touchSlop /*vertical*/) {
                    GestureTarget.Parent
                } else if (dx >= dy && dx > touchSlop) {
                    val isScrolledToStart = scroller.canScrollBackward
                    val isScrolledToEnd = scroller.canScrollForward
                    // A leftward drag moves the content forward, so the child gets it only if it
                    // can scroll forward, and a rightward drag only if it can scroll backward.
                    if (event.x < mouseDown.initialX && isScrolledToEnd) {
                        GestureTarget.Child
                    } else if (event.x > mouseDown.initialX && isScrolledToStart) {
                        GestureTarget.Child
                    } else {
                        GestureTarget.Parent
                    }
                } else {
                    GestureTarget.Detecting
                }
                return mouseDown.copy(
                    gestureTarget = gestureTarget
                )
            }
            else -> {
                // Up, cancel and other actions keep the current state; the next down event
                // replaces it.
                return mouseDownState
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (super.onInterceptTouchEvent(e)) return true
        mouseDownState = detectState(e)
        // While the gesture is undecided or belongs to the child, the parent is kept from
        // intercepting, so it cannot take the gesture before a decision is made.
        parent.requestDisallowInterceptTouchEvent(
            when (mouseDownState?.gestureTarget) {
                null -> false
                GestureTarget.Detecting -> true
                GestureTarget.Parent -> false
                GestureTarget.Child -> true
            }
        )
        // Intercepting only when the parent owns the gesture takes the rest of the events away
        // from the child; the parent is allowed to intercept again at the same point.
        return mouseDownState?.gestureTarget == GestureTarget.Parent
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Forwards the request without calling super, so this view's own disallow flag is never
        // set and its onInterceptTouchEvent keeps running for every event.
        parent.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
