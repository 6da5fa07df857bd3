/*
 * Copies one award and one of its winners into plain display values for an event detail screen.
 * Each value is read once when the object is constructed, so it does not follow later changes to
 * the source objects.
 */
package com.calnelin.roomclip.app.social.internal.home.event

import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.misc.NSLocale
import com.calnelin.roomclip.generated.api.EventDetail
import com.calnelin.roomclip.generated.api.LinkedText
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.api.UserImage

class EventDetailWinner(
    award: EventDetail.AwardDetail,
    winner: EventDetail.AwardDetail.WinnerInfo
) {
    val userImage: UserImage? = winner.takerInfo.image?.let {
        UserImage(it)
    }

    val userName: String = winner.takerInfo.name

    /**
     * The language code "ja" selects the Japanese title, and any other code selects the English
     * one.
     */
    val awardTitle: String = when (NSLocale.lang()) {
        "ja" -> award.titleJa
        else -> award.titleEn
    }

    val userId: UserId = winner.takerInfo.userId

    val photoId: PhotoId = winner.photoInfo.photoId

    val image: Image = winner.photoInfo.imagePath

    val review: LinkedText = winner.review
}
