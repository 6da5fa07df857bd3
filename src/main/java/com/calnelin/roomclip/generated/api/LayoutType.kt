/*
 * Layout codes, each constant carrying the exact uppercase code, such as "2LDK", in value.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.EnumValue

enum class LayoutType(override val value: String) : EnumValue<String> {
    /**
     * Constant names start with Layout because identifiers cannot begin with a digit, and their
     * letters are lowercased; Layout1ldk maps to "1LDK".
     */
    Layout1r("1R"),
    Layout1k("1K"),
    Layout1dk("1DK"),
    Layout1ldk("1LDK"),
    Layout2k("2K"),
    Layout2dk("2DK"),
    Layout2ldk("2LDK"),
    Layout3k("3K"),
    Layout3dk("3DK"),
    Layout3ldk("3LDK"),
    Layout4k("4K"),
    Layout4dk("4DK"),
    Layout4ldk("4LDK"),
    /**
     * Other is the only constant whose value is a word rather than a code.
     */
    Other("Other"),
    ;

    @Keep
    companion object : EnumValue.Description<LayoutType>(
        LayoutType::class to entries,
    )
}
