/*
 * Wraps an IdValue.Internal as a PhotoId that can be built from either an Int or a String.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

data class PhotoId(override val internal: IdValue.Internal): IdValue {
    constructor(value: Int): this(IdValue.Internal.invoke(value))
    constructor(value: String): this(IdValue.Internal.invoke(value))

    @Keep
    companion object: IdValue.Description<PhotoId>(PhotoId::class, ::PhotoId)
}
