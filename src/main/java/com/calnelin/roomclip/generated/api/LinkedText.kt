/*
 * Wraps a raw string as a LinkedText value; data-class equality and hashing follow that string.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.StringValue

data class LinkedText(override val value: String): StringValue {
    @Keep
    companion object: StringValue.Description<LinkedText>(LinkedText::class, ::LinkedText)
}
