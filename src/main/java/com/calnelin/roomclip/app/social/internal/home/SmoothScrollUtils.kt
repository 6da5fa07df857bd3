package com.calnelin.roomclip.app.social.internal.home

import android.view.ViewGroup
import android.webkit.WebView

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.calnelin.roomclip.infrastructure.android.UnitUtils

object SmoothScrollUtils {

    /**
     * Scrolls a RecyclerView to the top smoothly.
     * In case the item is too far from the start, instantly scrolls by reducing the item number to
     * one below the item the view will snap to and only scrolls a little distance.
     *
     * To use in a compose context, see [ScrollToTop]
     */
    private fun scrollRecyclerViewToTop(view: RecyclerView) {
        val scroller = object : LinearSmoothScroller(view.context) {
            private var jumped = false
            override fun onSeekTargetStep(
                dx: Int,
                dy: Int,
                state: RecyclerView.State,
                action: RecyclerView.SmoothScroller.Action,
            ) {
                // With no laid-out children there is nothing to measure or seek toward.
                if (childCount == 0) {
                    stop()
                    return
                }

                val scrollVector = computeScrollVectorForPosition(targetPosition)
                if (scrollVector == null) {
                    // Without a scroll vector, jump straight to the target and stop.
                    action.jumpTo(targetPosition)
                    stop()
                    return
                }

                // View is too far from the top
                if (!jumped) {
                    // The first step lands one item below position 0, so only a short animated
                    // scroll remains however far down the list was.
                    action.jumpTo(targetPosition + 1)
                    jumped = true
                } else {
                    // Pushes upward in bounded steps until the target view is found and
                    // SNAP_TO_START aligns it.
                    action.update(0, -10_000, 1_000, mLinearInterpolator)
                }
            }

            override fun onStart() {
                super.onStart()
                // A scroller object can be restarted, so the jump must happen again on each run.
                jumped = false
            }

            override fun getVerticalSnapPreference(): Int {
                // Top edge of the view
                return SNAP_TO_START
            }

            // A fixed short duration per step keeps the remaining scroll quick regardless of
            // distance.
            override fun calculateTimeForScrolling(dx: Int): Int {
                return 80
            }
        }.apply {
            targetPosition = 0
        }

        view.layoutManager?.startSmoothScroll(scroller)
    }

    class ScrollToTopState {
        /**
         * A counter rather than a flag, so every start() changes the value and triggers another
         * scroll even when repeated.
         */
        var startCount by mutableIntStateOf(0)
            private set

        fun start() {
            startCount++
        }
    }

    /**
     * Scrolls [scrollableState] to the top each time [state] is started.
     *
     * If the first visible item is at or past [skipToItemIndex], it first jumps to that item.
     */
    @Composable
    fun ScrollToTop(
        state: ScrollToTopState,
        scrollableState: LazyListState,
        skipToItemIndex: Int = 2,
    ) {
        LaunchedEffect(state, scrollableState) {
            // snapshotFlow only emits on change, including the initial value, so a scroll also
            // runs when the effect first launches.
            snapshotFlow { state.startCount }
                .collect {
                    if (scrollableState.firstVisibleItemIndex >= skipToItemIndex) {
                        scrollableState.scrollToItem(skipToItemIndex)
                    }
                    scrollableState.animateScrollToItem(0)
                }
        }
    }

    fun findCurrentFragment(viewPager: ViewPager, fragmentManager: FragmentManager): Fragment? {
        val currentItemId = viewPager.currentItem

        // The fragmentAdapter uses a special tag for each fragment based on the container view id.
        val tag = "android:switcher:${viewPager.id}:$currentItemId"

        return fragmentManager.findFragmentByTag(tag)
    }

    /**
     * Scrolls [parent] to the top if it is a RecyclerView or a WebView; otherwise searches its
     * child view groups up to [maxSearchLevels] levels deep and scrolls the first match.
     */
    fun scrollToTop(parent: ViewGroup, maxSearchLevels: Int): Boolean {
        return when {
            parent is RecyclerView -> {
                scrollRecyclerViewToTop(parent)
                true
            }

            parent is WebView -> {
                // Jumping first to 100dp from the top bounds the fling, e.g. a page scrolled
                // 5000px starts its fling from about 100dp.
                val distance = UnitUtils.convertDpToPx(100f, parent.context).toInt()
                if (parent.scrollY > distance) {
                    parent.scrollTo(0, distance)
                }
                parent.flingScroll(0, distance * -8)
                true
            }

            // Zero stops the descent; negative values never match here, so the search is then
            // limited only by the tree depth.
            maxSearchLevels == 0 -> {
                false
            }

            else -> {
                val childrenViewGroups = (0..<parent.childCount).map(parent::getChildAt).filterIsInstance<ViewGroup>()
                if (childrenViewGroups.isEmpty()) return false

                // any() stops at the first child subtree that scrolled, so at most one view is
                // scrolled.
                childrenViewGroups.any { viewGroup ->
                    scrollToTop(viewGroup, maxSearchLevels - 1)
                }
            }
        }
    }

    interface TopScrollable {
        fun scrollToTop()
    }
}
