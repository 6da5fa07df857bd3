/*
 * A typed id around IdValue.Internal that can be built from an Int or a String. Data-class
 * equality compares only the wrapped Internal.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

data class TagId(override val internal: IdValue.Internal) : IdValue {
    constructor(value: Int) : this(IdValue.Internal(value))

    constructor(value: String) : this(IdValue.Internal(value))

    @Keep
    companion object : IdValue.Description<TagId>(TagId::class to TagIdConstructor)
}
