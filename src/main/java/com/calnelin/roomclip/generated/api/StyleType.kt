/*
 * Household style kinds, each carrying a string value through EnumValue; the companion gives
 * Description the class and every entry.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.EnumValue
import com.calnelin.roomclip.infrastructure.apiref.EnumValue.Description

/** 世帯のスタイル */
enum class StyleType(override val value: String) : EnumValue<String> {
    /**
     * None is the only entry whose value differs from its name; it is "-".
     */
    None("-"),
    Family("Family"),
    Single("Single"),
    Sharing("Sharing"),
    Couple("Couple"),
    Other("Other"),
    ;

    @Keep
    companion object : Description<StyleType>(StyleType::class to entries)
}
