/*
 * Configures the Sendbird UI Kit and builds the action that opens the item message screen. init
 * supplies an adapter whose app id depends on the build environment. Its token and user fields are
 * read from MessageUserInfo whenever the kit asks for them, so the kit gets empty strings until
 * updateUserInfo has run. open puts the item id into a Bundle under "item_id" and returns an
 * OpenAction for MessageManagerActivity.
 */
package com.calnelin.roomclip.app.item.external

import android.content.Context
import android.os.Bundle
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter
import com.sendbird.uikit.interfaces.UserInfo
import com.sendbird.uikit.providers.FragmentProviders
import androidx.compose.ui.graphics.toArgb
import com.calnelin.roomclip.app.item.internal.message.MessageManagerActivity
import com.calnelin.roomclip.app.item.internal.message.messageFragmentFactory
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.utils.Define

object MessageConfig {

    /**
     * Debug builds use their own app id, and every other environment shares one.
     */
    val SEND_BIRD_APP_ID = when (Define.env) {
        Define.Environment.DEBUG -> "YOUR_SENDBIRD_DEBUG_APP_ID"
        else -> "YOUR_SENDBIRD_APP_ID"
    }

    fun init(context: Context) {
        val initOption = object : SendbirdUIKitAdapter {
            override fun getAppId(): String = SEND_BIRD_APP_ID

            override fun getAccessToken(): String = MessageUserInfo.accessToken

            // Each call returns a new UserInfo, but its getters read MessageUserInfo at call time,
            // so later updates are seen.
            override fun getUserInfo(): UserInfo {
                return object : UserInfo {
                    override fun getUserId(): String {
                        return MessageUserInfo.userId
                    }

                    override fun getNickname(): String {
                        return MessageUserInfo.userNickName
                    }

                    override fun getProfileUrl(): String {
                        return MessageUserInfo.profileUrl
                    }
                }
            }

            override fun getInitResultHandler(): InitResultHandler {
                return object : InitResultHandler {
                    override fun onInitSucceed() {}
                    override fun onInitFailed(e: SendbirdException) {}
                    override fun onMigrationStarted() {}
                }
            }
        }
        // The theme and colour are set before SendbirdUIKit.init runs with initOption, and the fragment
        // factory is registered last.
        SendbirdUIKit.setDefaultThemeMode(SendbirdUIKit.ThemeMode.Light)
        // RcColor.base00 is a Compose Color, so it is converted to an ARGB int before being passed
        // to BackgroundColor.
        SendbirdUIKit.setBackgroundColor(SendbirdUIKit.BackgroundColor(RcColor.base00.toArgb()))
        SendbirdUIKit.init(initOption, context)
        FragmentProviders.setChannel(messageFragmentFactory)
    }

    fun open(itemId: ItemId): OpenAction {
        val bundle = Bundle().apply {
            // ItemId is stored with putSerializable, so the receiver must read it back as a
            // Serializable under the same key.
            putSerializable("item_id", itemId)
        }
        return OpenAction.of(
            MessageManagerActivity::class.java,
            bundle
        )
    }
}
