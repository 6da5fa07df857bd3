/*
 * Supplies ViewModel creation extras for an activity: the given producer's extras when one is
 * passed, otherwise the activity's default creation extras.
 */
package com.calnelin.roomclip.app.system.external

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
