/*
 * Builds the click tracker for one home article item, logging it under a section and position with
 * the article URL cut to at most 100 characters. The section must not be null.
 */
package com.calnelin.roomclip.app.social.internal.home.mag

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

internal class HomeArticlesSectionTracker(
    section: AbstractActionTracker.Section?,
    sectionNum: Int,
    url: String
) : AbstractActionTracker(
    section!!,
    sectionNum,
    ActionLog.Value.of(url.cutOver100IfNeeded()),
) {
    val sectionItem = view("section_item")
}
