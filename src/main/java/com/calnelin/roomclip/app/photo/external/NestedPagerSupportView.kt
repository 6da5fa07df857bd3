/*
 * Lets a horizontal pager nested inside a scrolling or paging parent share drag gestures with that
 * parent. On each touch-down the start point is stored; on later moves, once the drag passes the
 * system touch slop, the gesture is assigned either to the child pager or to the parent. The child
 * gets the drag only if its pager can still move that way. While the target is undecided or is the
 * child, ancestors are asked not to intercept; once it is the parent, this view intercepts the
 * events itself. No arbitration happens until childPagerState is assigned.
 */
package com.calnelin.roomclip.app.photo.external

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.compose.foundation.pager.PagerState

import kotlin.math.abs

class NestedPagerSupportView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Gesture state for the touch sequence in progress, replaced on every intercepted event; it is
     * left unchanged after up or cancel until the next down resets it.
     */
    private var mouseDownState: MouseDownState? = null
    var childPagerState: PagerState? = null

    // Decides whether the current gesture belongs to the child pager or to the parent.
    private fun detectState(e: MotionEvent): MouseDownState? {
        // If no pager state is set, null is returned, which releases ancestors and never
        // intercepts.
        val childPagerState = this.childPagerState ?: return null
        if (e.action == MotionEvent.ACTION_DOWN) {
            return MouseDownState(e.x, e.y)
        } else if (e.action != MotionEvent.ACTION_MOVE) {
            // Non-move events such as up or cancel keep whatever target was already decided.
            return mouseDownState
        }
        val downState = mouseDownState ?: return null
        // Once a target is chosen it sticks for the rest of the gesture.
        if (downState.gestureTarget != GestureTarget.Detecting) {
            return downState
        }
        val verticalDistance = abs(downState.initialY - e.y)
        val horizontalDistance = abs(downState.initialX - e.x)
        val newGestureTarget = when {
            // Equal distances count as horizontal.
            horizontalDistance >= verticalDistance -> {
                when {
                    horizontalDistance > touchSlop -> {
                        val canGoBack = childPagerState.currentPage > 0
                        val canGoForward = childPagerState.currentPage < childPagerState.pageCount - 1
                        when {
                            // Leftward drag on page 0 of 3: canGoForward is true, so Child; on
                            // page 2 of 3 the same drag goes to Parent.
                            e.x < downState.initialX && canGoForward -> GestureTarget.Child
                            e.x > downState.initialX && canGoBack -> GestureTarget.Child
                            else -> GestureTarget.Parent
                        }
                    }
                    else -> GestureTarget.Detecting
                }
            }
            // A mainly vertical drag past the slop always goes to the parent.
            verticalDistance > touchSlop -> GestureTarget.Parent
            else -> GestureTarget.Detecting
        }
        return downState.copy(gestureTarget = newGestureTarget)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (super.onInterceptTouchEvent(e)) {
            return true
        }
        mouseDownState = detectState(e)
        // Detecting and Child both block ancestor interception, so an undecided drag cannot be
        // taken by the parent before the slop is passed.
        parent.requestDisallowInterceptTouchEvent(
            when (mouseDownState?.gestureTarget) {
                null -> false
                GestureTarget.Detecting -> true
                GestureTarget.Parent -> false
                GestureTarget.Child -> true
            }
        )
        return mouseDownState?.gestureTarget == GestureTarget.Parent
    }

    /**
     * Forwards straight to the parent without calling super, so this view's own
     * onInterceptTouchEvent keeps running even after a descendant asks not to be intercepted.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        parent.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    data class MouseDownState(
        val initialX: Float,
        val initialY: Float,
        val gestureTarget: GestureTarget = GestureTarget.Detecting
    )

    enum class GestureTarget {
        Detecting,
        Child,
        Parent
    }
}
