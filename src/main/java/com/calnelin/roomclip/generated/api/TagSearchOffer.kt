/*
 * Kinds of action that tag search offers, each tied to a snake_case string value; the companion
 * registers the class and every entry with Description.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.EnumValue
import com.calnelin.roomclip.infrastructure.apiref.EnumValue.Description

/** タグ検索で提示する動作の種別 */
enum class TagSearchOffer(override val value: String) : EnumValue<String> {
    SearchCandidate("search_candidate"),
    AddingTag("adding_tag"),
    ;

    @Keep
    companion object : Description<TagSearchOffer>(TagSearchOffer::class to entries)
}
