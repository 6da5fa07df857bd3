/*
 * Lists the actions that can be disabled as a string-valued EnumValue. Each entry carries a
 * lowercase wire string such as "follow", and a kept companion wraps entries.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.EnumValue
import com.calnelin.roomclip.infrastructure.apiref.EnumValue.Description

/** 無効にする行動 */
enum class DisabledActionValue (
	@Suppress("unused")
	override val value: String,
) : EnumValue<String> {
	/** フォロー */
	Follow("follow"),
	/** コメント */
	Comment("comment"),
	/** いいね */
	Like("like"),
	;
	@Keep
	companion object : Description<DisabledActionValue>(DisabledActionValue::class, entries)
	/**
	 * Returns whatever the EnumValue default yields for this entry's string.
	 */
	override fun encoded(): String {
		return super.encoded()
	}
}
