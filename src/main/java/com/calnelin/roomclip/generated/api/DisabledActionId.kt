/*
 * Wraps an IdValue.Internal as the ID of a disabled action. It overrides convertToIntegerValue,
 * encoded() and value, and each override only returns the IdValue default.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

/** 無効アクションのID */
data class DisabledActionId (
	override val internal: IdValue.Internal,
) : IdValue {
	/**
	 * The companion passes the class and constructor reference to IdValue.Description.
	 */
	@Keep
	companion object : IdValue.Description<DisabledActionId>(DisabledActionId::class, ::DisabledActionId)
	override fun convertToIntegerValue(): Int {
		return super.convertToIntegerValue()
	}
	override fun encoded(): Any? {
		return super.encoded()
	}
	override val value: Any?
		get() = super.value
}
