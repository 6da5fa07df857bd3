/*
 * Wraps an owner-producing lambda; each invoke calls the producer again, with no caching.
 */
package com.calnelin.roomclip.app.system.external

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
