/*
 * Typed wrapper for a URL string; its companion gives StringValue.Description the class and
 * constructor reference.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.StringValue

/** 画像のURL */
data class ImageUrl(override val value: String) : StringValue {
    @Keep
    companion object : StringValue.Description<ImageUrl>(ImageUrl::class to ::ImageUrl)
}
