/*
 * Wraps one string as a StringValue, and its kept companion hands the class and its constructor to
 * StringValue.Description.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.StringValue

data class ApiCode (
	override val value: String,
) : StringValue {
	@Keep
	companion object : StringValue.Description<ApiCode>(ApiCode::class, ::ApiCode)
	override fun encoded(): String {
		return super.encoded()
	}
}
