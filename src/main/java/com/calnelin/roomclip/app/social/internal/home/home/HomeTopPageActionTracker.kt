/*
 * Groups the analytics identifiers for the home top page under the "HomeTop" name, exposing one
 * view and fixed sections built with the base tracker's helpers.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.api.SectionName

internal class HomeTopPageActionTracker(delegate: AbstractActionTracker.Delegate) : AbstractActionTracker("HomeTop", delegate) {

    companion object

    // View
    val photoPostCampaignStampCardButton = view("photo_post_campaign_stamp_card_button")

    // Sections
    val photo = section("photo")
    val popularTopic = section("popular_topic")
    val topBanner = section("top_banner")
    val topVideo = section("top_video")
    val rcsItem = section("rcs_item")

    /**
     * Builds a section from a name carried in API data rather than a fixed one.
     */
    fun createSection(sectionName: SectionName): Section {
        return section(sectionName.value)
    }

}
