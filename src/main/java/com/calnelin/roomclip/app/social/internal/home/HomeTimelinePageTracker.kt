/*
 * Tracker for a home timeline page, exposing a find-user button view and sections for recommended
 * users and feed contents.
 */
package com.calnelin.roomclip.app.social.internal.home

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker

internal class HomeTimelinePageTracker(
	name: String,
	delegate: Delegate,
) : AbstractActionTracker(name, delegate) {
	val findUserButton = view("find_user_button")

	val recommendedUser = section("recommended_user")

	val feedContents = section("feed_contents")
}
