/*
 * Tracks the settings page, which has a flat set of button views plus two sections whose at()
 * builds a tracker for one index. The page has no referrer, and its name comes from the
 * companion's PageDescription.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value

class SettingPageTracker private constructor(
    referrer : Value?,
    delegate: Delegate
) : AbstractActionTracker(pageName, referrer, delegate) {
    /**
     * This is the sole public constructor, and it fixes the referrer to null for this page.
     */
    constructor(delegate: Delegate) : this (
        null,
        delegate
    )

    val accountSettingButton = view("account_setting_button")
    val pushSettingButton = view("push_setting_button")
    val googleConnectionButton = view("google_connection_button")
    val blockUserListButton = view("block_user_list_button")
    val shoppingRequestButton = view("shopping_request_button")
    val howToRoomclipButton = view("how_to_roomclip_button")
    val requestButton = view("request_button")
    val termsButton = view("terms_button")
    val privacyPolicyButton = view("privacy_policy_button")
    val licenseButton = view("license_button")
    val logoutButton = view("logout_button")
    /**
     * Each section is created once per page tracker, and at() then passes that same Section to
     * every index it is called with.
     */
    val userProfileImage = UserProfileImage(section("user_profile_image"))
    val videoAutoplaySetting = VideoAutoplaySetting(section("video_autoplay_setting"))

    class UserProfileImage(private val section: Section) {
        // Each call returns a new tracker. For example, at(0) gives section user_profile_image,
        // number 0 and no referrer.
        fun at(number: Int) =
            UserProfileImageSectionTracker(
                section,
                number,
                null
            )
    }

    class UserProfileImageSectionTracker(
        section: Section,
        number: Int,
        referrer: Value?
    ) : AbstractActionTracker(section, number, referrer) {
        val cameraButton = view("camera_button")
        val changeButton = view("change_button")
        val deleteButton = view("delete_button")
    }

    class VideoAutoplaySetting(private val section: Section) {
        fun at(number: Int) =
            VideoAutoPlaySettingSectionTracker(
                section,
                number,
                null
            )
    }

    /**
     * The companion supplies the pageName that is passed to the base constructor above.
     */
    companion object :
        PageDescription("Setting")
}
