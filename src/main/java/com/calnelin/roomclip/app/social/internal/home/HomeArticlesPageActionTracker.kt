/*
 * Action tracker for the "HomeMag" page, with a single "article" section.
 */
package com.calnelin.roomclip.app.social.internal.home

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker

internal class HomeArticlesPageActionTracker(delegate: AbstractActionTracker.Delegate) : AbstractActionTracker("HomeMag", null, delegate) {
    val articlesSection = section("article")
}
