/*
 * Tag candidate match kinds with lowercase string values; the companion hands Description the
 * class and all entries.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.EnumValue
import com.calnelin.roomclip.infrastructure.apiref.EnumValue.Description

/** タグ候補の一致種別 */
enum class TagSearchMatch(override val value: String) : EnumValue<String> {
    Prefix("prefix"),
    Partial("partial"),
    ;

    @Keep
    companion object : Description<TagSearchMatch>(TagSearchMatch::class to entries)
}
