/*
 * Typed question identifier. Its secondary constructor wraps a plain String in IdValue.Internal,
 * so callers need not build the internal value themselves.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

data class QuestionId(override val internal: IdValue.Internal) : IdValue {

    /* Constructors */

    constructor(value: String) : this(internal = IdValue.Internal(value))

    /* Nested types */

    @Keep
    companion object : IdValue.Description<QuestionId>(QuestionId::class, ::QuestionId)
}
