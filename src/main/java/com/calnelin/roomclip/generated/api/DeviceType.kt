/*
 * Lists device platforms as EnumValue<Int>, with iOS as 0 and Android as 1, and registers them
 * through a kept companion built from entries.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.EnumValue
import com.calnelin.roomclip.infrastructure.apiref.EnumValue.Description

/** デバイス種別 */
enum class DeviceType (
	@Suppress("unused")
	override val value: Int,
) : EnumValue<Int> {
	/** ios */
	Ios(0),
	/** android */
	Android(1),
	;
	@Keep
	companion object : Description<DeviceType>(DeviceType::class, entries)
	override fun encoded(): Int {
		return super.encoded()
	}
}
