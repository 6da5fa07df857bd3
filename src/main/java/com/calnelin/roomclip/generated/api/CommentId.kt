/*
 * Wraps an IdValue.Internal as a comment ID. Unlike AwardId and ClipId, it also overrides
 * convertToIntegerValue, which, like encoded() and value, only calls the IdValue default.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

/** コメントのID */
data class CommentId (
	override val internal: IdValue.Internal,
) : IdValue {
	@Keep
	companion object : IdValue.Description<CommentId>(CommentId::class, ::CommentId)
	override fun convertToIntegerValue(): Int {
		return super.convertToIntegerValue()
	}
	override fun encoded(): Any? {
		return super.encoded()
	}
	override val value: Any?
		get() = super.value
}
