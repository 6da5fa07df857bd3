/*
 * Lists article kinds, each pinned to a fixed integer from 0 to 6, and exposes them as
 * EnumValue<Int>. A kept companion is built from the class and its full entries list.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.EnumValue
import com.calnelin.roomclip.infrastructure.apiref.EnumValue.Description

/** 記事種別 */
enum class ArticleType (
	@Suppress("unused")
	override val value: Int,
) : EnumValue<Int> {
	/** None */
	None(0),
	/** Normal */
	Normal(1),
	/** Company */
	Company(2),
	/** Pr */
	Pr(3),
	/** Monitor */
	Monitor(4),
	/** Notice */
	Notice(5),
	/** Manual */
	Manual(6),
	/**
	 * The semicolon closes the entry list so the companion and the override can follow.
	 */
	;
	@Keep
	companion object : Description<ArticleType>(ArticleType::class, entries)
	override fun encoded(): Int {
		return super.encoded()
	}
}
