/*
 * Wraps a section name string in its own value type, so two names with equal strings compare
 * equal.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.StringValue

data class SectionName(override val value: String) : StringValue {

    /* Nested types */

    @Keep
    companion object : StringValue.Description<SectionName>(SectionName::class, ::SectionName)
}
