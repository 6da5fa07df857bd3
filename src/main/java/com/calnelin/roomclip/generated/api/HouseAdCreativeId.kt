/*
 * Typed identifier over an IdValue.Internal, whose equality and hash come only from the wrapped
 * value. It also exposes convertToIntegerValue, which delegates to the IdValue default, and its
 * companion hands the primary constructor to the id description.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.infrastructure.apiref.IdValue

public class HouseAdCreativeId(
    override val internal: IdValue.Internal,
) : IdValue {

    @Keep
    public companion object : IdValue.Description<HouseAdCreativeId>(HouseAdCreativeId::class to ::HouseAdCreativeId)

    override fun convertToIntegerValue(): Int = super.convertToIntegerValue()

    override fun encoded() = super.encoded()

    override val value get() = super.value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HouseAdCreativeId) return false
        return internal == other.internal
    }

    override fun hashCode(): Int = internal.hashCode()

    override fun toString(): String = "HouseAdCreativeId(internal=$internal)"
}
