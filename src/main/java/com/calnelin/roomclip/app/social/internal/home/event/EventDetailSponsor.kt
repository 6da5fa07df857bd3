/*
 * Maps EventDetail.Sponsor to display values. The shortened name serves as both the sponsor name
 * and the link button text, and the description becomes a linked spannable.
 */
package com.calnelin.roomclip.app.social.internal.home.event

import android.app.Activity
import com.calnelin.roomclip.generated.api.EventDetail

class EventDetailSponsor(sponsor: EventDetail.Sponsor, activity: Activity) {
    val sponsorName = sponsor.shortenedName
    val sponsorImage = sponsor.logoImage
    val description = EventDetailSupport.buildSpannable(sponsor.description, activity)
    val linkButtonText = sponsor.shortenedName
    val linkButtonURL = sponsor.website
}
