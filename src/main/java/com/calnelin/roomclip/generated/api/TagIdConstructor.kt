package com.calnelin.roomclip.generated.api

import com.calnelin.roomclip.infrastructure.apiref.IdValue

// Creates a TagId from its internal id value
internal object TagIdConstructor : (IdValue.Internal) -> TagId {
    /**
     * Wraps the internal id without checking or changing it.
     */
    override fun invoke(id: IdValue.Internal): TagId = TagId(id)
}
