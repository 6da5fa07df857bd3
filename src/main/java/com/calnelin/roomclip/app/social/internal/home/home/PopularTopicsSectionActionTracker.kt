/*
 * Tracks taps on a popular topic's image, logging the topic's URL as the value together with its
 * section and index.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

class PopularTopicsSectionActionTracker(
    section: Section,
    index: Int,
    url: String,
) : AbstractActionTracker(
    section,
    index,
    ActionLog.Value.of(url)
) {
    val image = view("image")
}
