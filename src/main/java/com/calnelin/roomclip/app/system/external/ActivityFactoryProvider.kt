/*
 * Function object that hands out the activity's default ViewModelProvider.Factory each time it is
 * invoked.
 */
package com.calnelin.roomclip.app.system.external

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider.Factory

class ActivityFactoryProvider(private val activity: ComponentActivity) : () -> Factory {
    override fun invoke(): Factory {
        return activity.defaultViewModelProviderFactory
    }
}
