/*
 * Wraps an IdValue.Internal as its own identifier type, so help ids stay distinct from other id
 * types at compile time. Equality and hashing defer to the wrapped value, and the Int constructor
 * converts a raw number through IdValue.Internal.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.infrastructure.apiref.IdValue

public class HelpId(
    override val internal: IdValue.Internal,
) : IdValue {

    @Keep
    public companion object : IdValue.Description<HelpId>(HelpId::class to ::HelpId)

    override fun encoded() = super.encoded()

    override val value get() = super.value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelpId) return false
        return internal == other.internal
    }

    override fun hashCode(): Int = internal.hashCode()

    override fun toString(): String = "HelpId(internal=$internal)"

    public constructor(value: Int) : this(IdValue.Internal.Companion.invoke(value))
}
