/*
 * Wraps an IdValue.Internal as a like ID; it has no Int or String constructor, so callers must
 * supply an Internal.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

data class LikeId(override val internal: IdValue.Internal) : IdValue {
    override fun hashCode(): Int = internal.hashCode()

    override fun equals(other: Any?): Boolean {
        return this === other || other is LikeId && other.internal == internal
    }

    @Keep
    companion object : IdValue.Description<LikeId>(
        LikeId::class to ::LikeId,
    )
}
