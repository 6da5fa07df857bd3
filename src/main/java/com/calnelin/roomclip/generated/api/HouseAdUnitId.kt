/*
 * Wraps an IdValue.Internal as a distinct ID type, so it cannot be passed where another ID type is
 * expected.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

data class HouseAdUnitId(override val internal: IdValue.Internal) : IdValue {
    override fun hashCode(): Int = internal.hashCode()

    /**
     * Two instances are equal exactly when their internal values are equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is HouseAdUnitId && other.internal == internal
    }

    @Keep
    companion object : IdValue.Description<HouseAdUnitId>(
        HouseAdUnitId::class to ::HouseAdUnitId,
    )
}
