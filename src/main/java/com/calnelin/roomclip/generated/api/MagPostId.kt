/*
 * Wraps an IdValue.Internal as a MagPostId, so two instances are equal when their internals are
 * equal.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

data class MagPostId(override val internal: IdValue.Internal): IdValue {
    /**
     * Builds from a plain Int by converting through IdValue.Internal.invoke.
     */
    constructor(value: Int): this(IdValue.Internal.invoke(value))

    @Keep
    companion object: IdValue.Description<MagPostId>(MagPostId::class, ::MagPostId)
}
