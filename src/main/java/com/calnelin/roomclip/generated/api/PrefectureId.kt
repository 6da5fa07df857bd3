/*
 * Wraps a prefecture identifier in its own IdValue type, so it is not mixed up with other
 * identifiers.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

data class PrefectureId(override val internal: IdValue.Internal) : IdValue {

    /* Nested types */

    @Keep
    companion object : IdValue.Description<PrefectureId>(PrefectureId::class, ::PrefectureId)
}
