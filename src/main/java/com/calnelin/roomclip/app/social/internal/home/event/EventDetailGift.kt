/*
 * Holds an award's gift fields, taking the Japanese title only when NSLocale.lang() is "ja" and
 * the English title otherwise.
 */
package com.calnelin.roomclip.app.social.internal.home.event

import com.calnelin.roomclip.common.misc.NSLocale
import com.calnelin.roomclip.generated.api.EventDetail

class EventDetailGift(award: EventDetail.AwardDetail) {
    val title = when {
        NSLocale.lang() == "ja" -> award.titleJa
        else -> award.titleEn
    }
    val giftImage = award.giftImage
    val description = award.giftDescription
}
