/*
 * Returns the fragment's host activity, or null while the fragment is not attached.
 */
package com.calnelin.roomclip.app.system.external

import android.app.Activity
import androidx.fragment.app.Fragment

class FragmentActivityProvider(private val fragment: Fragment) : () -> Activity? {
    override fun invoke() = fragment.activity
}
