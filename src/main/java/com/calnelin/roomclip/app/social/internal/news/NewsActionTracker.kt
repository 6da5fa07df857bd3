/*
 * Declares trackers under the "News" screen name for each tappable part of a news cell, plus
 * filter-tab trackers that are looked up by tab position.
 */
package com.calnelin.roomclip.app.social.internal.news

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker

class NewsActionTracker(
    delegate: AbstractActionTracker.Delegate
) : AbstractActionTracker("News", null, delegate) {

    val senderImage = view("sender_image")
    val textLink = view("text_link")
    val rectangleButton = view("rectangle_button")
    val rightImage = view("right_image")
    val banner = view("banner")
    val embeddedLink = view("embedded_link")

    private val filteringCategory = listOf(
        "all", "important",
        "official", "like",
        "comment", "follow", "save"
    )

    /**
     * The position indexes filteringCategory, so 0 gives "filtering_all" and 6 gives
     * "filtering_save"; any position outside 0..6 throws IndexOutOfBoundsException.
     */
    fun view(position: Int): AbstractActionTracker.ViewTracker {
        return view("filtering_${filteringCategory[position]}")
    }
}
