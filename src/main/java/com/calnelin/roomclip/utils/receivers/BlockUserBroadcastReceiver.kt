/*
 * Turns a user-block broadcast into a callback. The receiver listens for the
 * UserBlockUpdatedEvents action, decodes the target user and the block flag from each intent, and
 * passes them to the listener wrapped in Data.
 */
package com.calnelin.roomclip.utils.receivers

import android.content.Context
import android.content.Intent
import com.calnelin.roomclip.app.social.external.UserBlockUpdatedEvents
import com.calnelin.roomclip.generated.api.UserId
import java.io.Serializable

class BlockUserBroadcastReceiver(private val listener: OnBlockUserListener) : BaseBroadcastReceiver() {

	class Data(val targetUserId: UserId, val block: Boolean) : Serializable

	override fun getActionName(): String {
		return UserBlockUpdatedEvents.name
	}

	override fun onReceive(context: Context?, intent: Intent?) {
		// A null intent, or a null decode result, returns before the listener is called.
		val (targetUserId, block) = intent?.let { UserBlockUpdatedEvents.fromIntent(it) } ?: return
		listener.onBlockUser(Data(targetUserId, block))
	}

	interface OnBlockUserListener {
		fun onBlockUser(data: Data)
	}
}
