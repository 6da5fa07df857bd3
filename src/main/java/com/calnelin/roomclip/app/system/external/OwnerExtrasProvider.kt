/*
 * Picks the creation extras for a ViewModel kept in another store owner, which is resolved lazily
 * on the first invoke rather than at construction.
 */
package com.calnelin.roomclip.app.system.external

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Order of choice: a non-null extrasProducer wins; otherwise the owner's default extras if
        // it offers them; otherwise CreationExtras.Empty, as for a bare ViewModelStoreOwner.
        return extrasProducer?.invoke() ?: if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
