/*
 * Declares the analytics tracker for the notification settings page. It holds one view tracker per
 * push or mail setting toggle, each identified by a fixed snake_case name, and it has no sections.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

class NotificationSettingPageTracker private constructor(value: ActionLog.Value?, delegate: AbstractActionTracker.Delegate) : AbstractActionTracker("NotificationSetting", value, delegate) {
    val pushSettingLikeButton = view("push_setting_like_button")
    val pushSettingCommentButton = view("push_setting_comment_button")
    val pushSettingFollowButton = view("push_setting_follow_button")
    val pushSettingFolderSaveButton = view("push_setting_folder_save_button")
    val pushSettingMagPublishedButton = view("push_setting_mag_published_button")
    val pushSettingRoomclipRecomendationButton = view("push_setting_roomclip_recomendation_button")
    val mailSettingRoomclipInfoButton = view("mail_setting_roomclip_info_button")
    val mailSettingShoppingInfoButton = view("mail_setting_shopping_info_button")

    /**
     * Passes null as the page value, so the page carries no id-derived value; callers supply only
     * the delegate.
     */
    constructor(delegate: AbstractActionTracker.Delegate) : this(null, delegate)
}
