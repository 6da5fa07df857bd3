/*
 * Maps fragments to the pages they registered and tells its owner, through fragment lifecycle
 * callbacks, when a registered fragment resumes or pauses. onCreate and onDestroy attach and
 * detach those callbacks. findLastPage walks the visible fragments, deepest and most recently
 * added first, and returns the first registered page. For an activity that is not a
 * FragmentActivity, nothing is tracked and no page is found.
 */
package com.calnelin.roomclip.common.tracking.firebase

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.util.WeakHashMap

class FragmentPageTrackingManager(
    private val activity: Activity,
    private val onFragmentStateChange: () -> Unit
) {
    /**
     * Weak keys let a destroyed fragment's entry drop once the fragment is garbage collected.
     */
    private val fragmentPageMap = WeakHashMap<Fragment, ActionLog.Page>()

    // 表示中のフラグメントを、子フラグメントを親より先にして列挙する
    private fun subFragments(fragmentManager: FragmentManager): Sequence<Fragment> {
        // Reversing puts the most recently added fragment first; e.g. with fragments [A, B] where
        // B holds visible child C, the order is C, B, A.
        return sequenceOf(*fragmentManager.fragments.reversed().toTypedArray())
                .filter { it.isAdded && !it.isHidden }
                .flatMap { fragment -> subFragments(fragment.childFragmentManager) + fragment }
    }

    private val visibleFragments: Sequence<Fragment>
        get() =
            if (activity is FragmentActivity) subFragments(activity.supportFragmentManager)
            else emptySequence()

    fun findLastPage(): ActionLog.Page? =
            visibleFragments.firstNotNullOfOrNull { fragmentPageMap[it] }

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
            if (fragmentPageMap.containsKey(fragment)) {
                onFragmentStateChange.invoke()
            }
        }

        override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
            if (fragmentPageMap.containsKey(fragment)) {
                onFragmentStateChange.invoke()
            }
        }
    }

    fun onCreate() {
        if (activity is FragmentActivity) {
            // Passing true also covers fragments held by child fragment managers.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }
    }

    fun onDestroy() {
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        }
    }

    internal fun registerFragmentPage(fragment: Fragment, page: ActionLog.Page) {
        fragmentPageMap[fragment] = page
        // An already resumed fragment gets no further resume callback, so the change is reported
        // here instead.
        if (fragment.isResumed) {
            onFragmentStateChange.invoke()
        }
    }
}
