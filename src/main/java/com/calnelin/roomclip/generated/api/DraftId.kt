/*
 * Wraps a draft's string ID as a StringValue, and a kept companion registers its class and
 * constructor with StringValue.Description.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.StringValue

/** 下書きID */
data class DraftId (
	override val value: String,
) : StringValue {
	@Keep
	companion object : StringValue.Description<DraftId>(DraftId::class, ::DraftId)
	override fun encoded(): String {
		return super.encoded()
	}
}
