/*
 * Wraps the string ID of a draft photo as a StringValue. encoded() only defers to the default, and
 * a kept companion registers the constructor.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.StringValue

/** 下書き写真のID */
data class DraftPhotoId (
	override val value: String,
) : StringValue {
	@Keep
	companion object : StringValue.Description<DraftPhotoId>(DraftPhotoId::class, ::DraftPhotoId)
	override fun encoded(): String {
		return super.encoded()
	}
}
