/*
 * Function object returning the activity itself as the LifecycleOwner, so the activity's own
 * lifecycle is observed.
 */
package com.calnelin.roomclip.app.system.external

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner

class ActivityOwnerProvider(private val activity: ComponentActivity) : () -> LifecycleOwner {
    override fun invoke(): LifecycleOwner {
        return activity
    }
}
