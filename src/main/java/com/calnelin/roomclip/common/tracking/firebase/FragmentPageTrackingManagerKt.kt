/*
 * Builds an action-tracking delegate for a fragment from the parent location stored in the
 * fragment's arguments. The delegate's callback registers the page with the activity's fragment
 * page tracker.
 */
@file:JvmName("FragmentPageTrackingManagerKt")

package com.calnelin.roomclip.common.tracking.firebase

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.calnelin.roomclip.app.system.external.LocalServices
import com.calnelin.roomclip.utils.IBaseActivity

val Fragment.fragmentPage: AbstractActionTracker.Delegate get() {
    val activity = requireActivity()
    // A fragment without arguments throws IllegalStateException, and the activity cast below
    // requires an IBaseActivity.
    val location = PageLocation.createParent(arguments ?: throw IllegalStateException())
    val pageTypes = (activity as IBaseActivity).pageTypes
    val services = LocalServices.get(activity)
    return AbstractActionTracker.Delegate(
            services.actionLogger,
            services.pageLocationGenerator.create(location)
    ) { page -> pageTypes.fragmentPageTracker.registerFragmentPage(this, page) }
}

val DialogFragment.mainPage get(): AbstractActionTracker.Delegate = fragmentPage
