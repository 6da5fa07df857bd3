/*
 * Function object returning the activity's ViewModelStore; ComponentActivity throws if this is
 * read before the activity is attached to its Application.
 */
package com.calnelin.roomclip.app.system.external

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
