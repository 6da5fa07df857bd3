/*
 * Delivers an "attached items updated" event, carrying a photo id, to one listener. The companion
 * builds the matching intent, and the caller is left to send it.
 */
package com.calnelin.roomclip.utils.receivers

import android.content.Context
import android.content.Intent
import com.calnelin.roomclip.generated.api.PhotoId
import java.io.Serializable

class AttachedItemsUpdatedBroadcastReceiver(private val listener: OnAttachedItemsUpdatedListener) : BaseBroadcastReceiver() {

    @Suppress("MemberVisibilityCanBePrivate")
    class EventInfo(val photoId: PhotoId): Serializable

    interface OnAttachedItemsUpdatedListener {
        fun onAttachedItemsUpdated(info: EventInfo)
    }

    override fun getActionName(): String = ACTION_NAME

    override fun onReceive(context: Context, intent: Intent) {
        // The "info" extra must be present and must be an EventInfo. If it is missing or of
        // another type, the cast throws instead of calling the listener.
        listener.onAttachedItemsUpdated(intent.getSerializableExtra("info") as EventInfo)
    }

    companion object {
        private const val ACTION_NAME = "attached_items_updated"

        /**
         * Only builds the intent, with the same action and key that onReceive reads.
         */
        fun intent(info: EventInfo): Intent {
            return Intent(ACTION_NAME).apply {
                putExtra("info", info)
            }
        }
    }
}
