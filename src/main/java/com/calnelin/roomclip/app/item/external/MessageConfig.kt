package com.calnelin.roomclip.app.item.external

import A9.T
import U8.s_2
import android.content.Context
import android.os.Bundle
import com.sendbird.android.exception.SendbirdException
import com.calnelin.roomclip.app.item.internal.message.MessageManagerActivity
import com.calnelin.roomclip.app.item.internal.message.messageFragmentFactory
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.utils.Define
import d1.o0_2
import N7.w_2
import X8.a_2
import b9.H_2
import w9.d_2

object MessageConfig {

    /**
     * Any environment other than DEBUG, including unknown ones, uses the release app id.
     */
    val SEND_BIRD_APP_ID = when (Define.env) {
        Define.Environment.DEBUG -> "YOUR_SENDBIRD_DEBUG_APP_ID"
        else -> "YOUR_SENDBIRD_APP_ID"
    }

    fun init(context: Context) {
        val initOption = object : a_2 {
            override fun getAppId(): String = SEND_BIRD_APP_ID

            // These getters read MessageUserInfo each time they are called, so they see the latest
            // values passed to updateUserInfo.
            override fun getAccessToken(): String = MessageUserInfo.accessToken

            override fun getUserInfo(): H_2 {
                return object : H_2 {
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

            override fun getInitResultHandler(): w_2 {
                return object : w_2 {
                    /**
                     * Init results are ignored, so a failed initialisation gives no signal to the
                     * rest of the app.
                     */
                    override fun onInitSucceed() {}
                    override fun onInitFailed(e: SendbirdException) {}
                    override fun onMigrationStarted() {}
                }
            }
        }
        // The theme and colour are set before s_2.G initialises with initOption, and the fragment
        // factory is registered last.
        s_2.K(s_2.d_2.Light)
        s_2.L(d_2(o0_2.k(RcColor.base00)))
        s_2.G(initOption, context)
        T.C0(messageFragmentFactory)
    }

    fun open(itemId: ItemId): OpenAction {
        val bundle = Bundle().apply {
            // The ItemId is stored as a Serializable under "item_id", so the activity has to read
            // it back with that key and type.
            putSerializable("item_id", itemId)
        }
        return OpenAction.of(
            MessageManagerActivity::class.java,
            bundle
        )
    }
}
