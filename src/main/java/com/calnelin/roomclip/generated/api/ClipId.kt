/*
 * Wraps an IdValue.Internal as a clip ID. encoded() and value only defer to the IdValue defaults,
 * and a kept companion holds the constructor reference.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

/** クリップ (Entry) のID */
data class ClipId (
	override val internal: IdValue.Internal,
) : IdValue {
	@Keep
	companion object : IdValue.Description<ClipId>(ClipId::class, ::ClipId)
	override fun encoded(): Any? {
		return super.encoded()
	}
	override val value: Any?
		get() = super.value
}
