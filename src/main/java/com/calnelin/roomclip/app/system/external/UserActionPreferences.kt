/*
 * Declares the preference keys kept under the "user_action" name and gives RcPreferences their
 * stored strings through keyList, which is rebuilt from the enum on each read.
 */
package com.calnelin.roomclip.app.system.external

import android.content.Context
import com.calnelin.roomclip.common.misc.RcPreferences

/**
 * ユーザーのアクション単位の情報プリファレンス
 */
class UserActionPreferences(context: Context) : RcPreferences(context, "user_action") {
    /**
     * Each entry stores under its string, not its name, so APP_LAUNCH_COUNT reads and writes
     * "launch_count"; changing a string points the entry at a different stored key.
     */
    enum class Key(override val key: String) : PreferencesKey {
        APP_LAUNCH_COUNT("launch_count"),
        PHOTO_POST_COUNT("photo_post_count"),
        APP_REVIEW_STATUS("app_review_status"),
        VIDEO_AUTOPLAY_STATUS("video_autoplay_status"),
        VIDEO_HOME_TOP_AUTOPLAY_COUNT("video_home_top_autoplay_count"),
        VIDEO_HOME_TOP_SHOULD_SHOW_GUIDANCE("video_home_top_should_show_guidance"),
        ITEM_ADD_LOCATION_GUIDANCE_STATE("item_add_location_guidance_state"),
        SAME_ITEM_SEARCH_BALLOON_STATUS("same_item_search_balloon_status")
    }

    override val keyList: List<String>
        get() = Key.entries.map { it.key }
}
