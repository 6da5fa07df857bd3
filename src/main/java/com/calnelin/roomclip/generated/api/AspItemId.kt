/*
 * Wraps the string ID of an ASP item as a StringValue, and registers its class and constructor
 * through a kept companion.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.StringValue

/** ASPアイテムのID */
data class AspItemId (
	override val value: String,
) : StringValue {
	@Keep
	companion object : StringValue.Description<AspItemId>(AspItemId::class, ::AspItemId)
	override fun encoded(): String {
		return super.encoded()
	}
}
