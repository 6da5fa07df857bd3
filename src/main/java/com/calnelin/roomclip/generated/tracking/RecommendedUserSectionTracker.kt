/*
 * Tracks one numbered entry of a recommended-user section, with its item and follow-button views;
 * the caller supplies the section, the number and an optional referrer.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value

class RecommendedUserSectionTracker(
    section: Section,
    number: Int,
    referrer: Value?
) : AbstractActionTracker(section, number, referrer) {
    val sectionItem = view("section_item")
    val followButton = view("follow_button")
}
