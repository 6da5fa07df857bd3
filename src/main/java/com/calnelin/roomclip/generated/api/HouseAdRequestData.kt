/*
 * Wraps one String as a distinct StringValue type; equality and hashing depend only on that
 * string.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.StringValue

data class HouseAdRequestData(override val value: String) : StringValue {
    override fun hashCode(): Int = value.hashCode()

    override fun equals(other: Any?): Boolean {
        return this === other || other is HouseAdRequestData && other.value == value
    }

    @Keep
    companion object : StringValue.Description<HouseAdRequestData>(
        HouseAdRequestData::class to ::HouseAdRequestData,
    )
}
