/*
 * Looks up the chat channel for an item before opening the chat screen. onCreate shows a layout,
 * then a coroutine in the foreground scope requests the channel URL and session token for the item
 * id. It stores them in MessageUserInfo together with the current user's id and name, then starts
 * MessageActivity with the same item id.
 */
package com.calnelin.roomclip.app.item.internal.message

import android.os.Bundle
import com.sendbird.uikit.activities.ChannelActivity
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.MessageUserInfo
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.generated.api.GetMessageUtilitiesChannelUrl
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.launch

class MessageManagerActivity : RcActivity(true) {

    val scope by foregroundScopes()

    private fun nextActivity(itemId: ItemId) {
        // MessageUserInfo.profileUrl is read only after updateUserInfo has run in onCreate's
        // coroutine.
        val intent = ChannelActivity.newIntentFromCustomActivity(
            this, MessageActivity::class.java, MessageUserInfo.profileUrl
        );
        intent.putExtra("item_id", itemId)
        startActivity(intent)

        // The hand-off has no transition animation, and finishing keeps this screen out of the
        // back stack.
        overridePendingTransition(0, 0);
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.message_manager)

        val itemId = intent.getSerializableExtra("item_id") as ItemId
        scope.launch {
            val response = GetMessageUtilitiesChannelUrl(this@MessageManagerActivity.api)
                .request(itemId)

            MessageUserInfo.updateUserInfo(
                UserDefault.getUserId(this@MessageManagerActivity),
                UserDefault.getUserName(this@MessageManagerActivity),
                response.channelUrl,
                response.sessionToken
            )

            nextActivity(itemId)
        }
    }
}
