/*
 * Typed ID wrapping IdValue.Internal that can be built directly from an Int or a String.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

data class ItemId(override val internal: IdValue.Internal) : IdValue {
    /**
     * Both secondary constructors delegate to the primary one, so equality still compares only the
     * resulting Internal value.
     */
    constructor(value: Int) : this(internal = IdValue.Internal(value))

    constructor(value: String) : this(internal = IdValue.Internal(value))

    override fun hashCode(): Int = internal.hashCode()

    override fun equals(other: Any?): Boolean {
        return this === other || other is ItemId && other.internal == internal
    }

    @Keep
    companion object : IdValue.Description<ItemId>(
        ItemId::class to ::ItemId,
    )
}
