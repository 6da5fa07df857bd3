/*
 * Wraps an IdValue.Internal as an award ID. Both encoded() and value only call the IdValue
 * defaults, and a kept companion registers the constructor.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

/** 受賞名へのID */
data class AwardId (
	override val internal: IdValue.Internal,
) : IdValue {
	@Keep
	companion object : IdValue.Description<AwardId>(AwardId::class, ::AwardId)
	override fun encoded(): Any? {
		return super.encoded()
	}
	override val value: Any?
		get() = super.value
}
