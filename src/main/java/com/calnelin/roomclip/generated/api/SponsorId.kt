/*
 * Typed sponsor identifier. It has no String constructor, so callers must supply an
 * IdValue.Internal themselves.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

data class SponsorId(override val internal: IdValue.Internal) : IdValue {

    /* Nested types */

    @Keep
    companion object : IdValue.Description<SponsorId>(SponsorId::class, ::SponsorId)
}
