/*
 * Maps event states to the fixed integer codes 0, 1 and 2, with a companion describing the class
 * and all its entries.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.EnumValue

enum class EventStatusType(override val value: Int) : EnumValue<Int> {
    Open(0),
    Judging(1),
    Closed(2),
    ;

    @Keep
    companion object : EnumValue.Description<EventStatusType>(EventStatusType::class to entries)
}
