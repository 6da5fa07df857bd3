/*
 * Returns the ViewModelStore of a lazily resolved owner; the owner is produced on the first
 * invoke, not at construction.
 */
package com.calnelin.roomclip.app.system.external

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
