/*
 * Wraps a URL String as its own StringValue type; the string is stored as given, and equality
 * compares only that string.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.StringValue

data class ItemUrl(override val value: String) : StringValue {
    override fun hashCode(): Int = value.hashCode()

    override fun equals(other: Any?): Boolean {
        return this === other || other is ItemUrl && other.value == value
    }

    @Keep
    companion object : StringValue.Description<ItemUrl>(
        ItemUrl::class to ::ItemUrl,
    )
}
