/*
 * Turns an EventDetail.Body into display values for the event page, all computed once in the
 * constructor: the title chosen by language, the tag, the main image URL and a period text from
 * the start and judge times. It also builds two photo-list button labels and an optional linked
 * description.
 */
package com.calnelin.roomclip.app.social.internal.home.event

import android.app.Activity
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.apiref.DateStr
import com.calnelin.roomclip.common.misc.NSLocale
import com.calnelin.roomclip.generated.api.EventDetail
import com.calnelin.roomclip.generated.api.EventStatusType

class EventDetailInfo(body: EventDetail.Body, activity: Activity) {
    private val eventId = body.contestId
    val title = when {
        NSLocale.lang() == "ja" -> body.titleJa
        else -> body.titleEn
    }
    val tag = body.tag
    val lowerPhotoListButtonText =
        activity.getString(
            R.string.EVENT_DETAIL_VIEW_MORE_PHOTO_BUTTON_TEXT_FORMAT,
            body.photoCount.toString()
        )
    val mainImageUrl = body.mainImage?.value
    val eventPeriodText = EventDetailSupport.buildEventPeriodText(
        DateStr(body.startTime),
        DateStr(body.judgeTime),
        activity
    )
    val status = body.status
    /**
     * Open events use the active format and every other status uses the finished one. Both get the
     * photo count as a string, so 12 photos fill the format argument with "12".
     */
    val upperPhotoListButtonText =
        when {
            status == EventStatusType.Open ->
                activity.getString(
                    R.string.EVENT_DETAIL_SEE_EVENT_PHOTOS_BUTTON_ACTIVE_TEXT_FORMAT,
                    body.photoCount.toString()
                )
            else ->
                activity.getString(
                    R.string.EVENT_DETAIL_SEE_EVENT_PHOTOS_BUTTON_FINISHED_TEXT_FORMAT,
                    body.photoCount.toString()
                )
        }
    /**
     * Null when the body has no description, so callers must handle a missing value.
     */
    val description = body.description?.let { EventDetailSupport.buildSpannable(it, activity) }
}
