/*
 * Typed identifier for RCs selections. As a data class, two instances are equal when their
 * IdValue.Internal values are equal. A String can be passed straight to the secondary constructor.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

data class RCsSelectionId(override val internal: IdValue.Internal) : IdValue {

    /* Constructors */

    constructor(value: String) : this(internal = IdValue.Internal(value))

    /* Nested types */

    @Keep
    companion object : IdValue.Description<RCsSelectionId>(RCsSelectionId::class, ::RCsSelectionId)
}
