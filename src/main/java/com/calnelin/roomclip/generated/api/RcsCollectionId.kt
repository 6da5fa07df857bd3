/*
 * Typed collection identifier whose secondary constructor takes an Int rather than a String. The
 * primary constructor still accepts a ready-made IdValue.Internal directly.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

data class RcsCollectionId(override val internal: IdValue.Internal) : IdValue {

    /* Constructors */

    constructor(value: Int) : this(internal = IdValue.Internal(value))

    /* Nested types */

    @Keep
    companion object : IdValue.Description<RcsCollectionId>(RcsCollectionId::class, ::RcsCollectionId)
}
