/*
 * Returns the fragment's view LifecycleOwner, which throws IllegalStateException when the fragment
 * has no view.
 */
package com.calnelin.roomclip.app.system.external

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

class ViewLifecycleOwnerProvider(private val fragment: Fragment) : () -> LifecycleOwner {
    override fun invoke() = fragment.viewLifecycleOwner
}
