/*
 * Tracker for one recommended user at a given section index, exposing views for the whole item and
 * its follow button.
 */
package com.calnelin.roomclip.app.social.internal.home

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.api.UserId

public class RecommendedUserSectionTracker(
    section: Section,
    index: Int,
    userId: UserId,
) : AbstractActionTracker(section, index, userId) {

    public val sectionItem = view("section_item")
    public val followButton = view("follow_button")
}
