/*
 * Kotlin form of the provider item id; the companion object describes ApiId to StringValue through
 * its class and constructor reference.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.StringValue

/**
 * The id an item has at its API provider (paired with ApiCode).
 */
data class ApiId(
    override val value: String,
) : StringValue {
    @Keep
    companion object : StringValue.Description<ApiId>(ApiId::class, ::ApiId)
}
