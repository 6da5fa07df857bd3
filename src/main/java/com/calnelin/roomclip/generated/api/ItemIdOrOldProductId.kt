/*
 * Typed ID wrapping IdValue.Internal; unlike ItemId it offers only a String convenience
 * constructor and no Int one.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

data class ItemIdOrOldProductId(override val internal: IdValue.Internal) : IdValue {
    constructor(value: String) : this(internal = IdValue.Internal(value))

    override fun hashCode(): Int = internal.hashCode()

    override fun equals(other: Any?): Boolean {
        // Equality checks the class too, so an ItemId and an ItemIdOrOldProductId holding the same
        // internal value are not equal.
        return this === other || other is ItemIdOrOldProductId && other.internal == internal
    }

    @Keep
    companion object : IdValue.Description<ItemIdOrOldProductId>(
        ItemIdOrOldProductId::class to ::ItemIdOrOldProductId,
    )
}
