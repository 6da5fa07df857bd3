/*
 * Delivers a "question send completed" event, carrying a photo id, to one listener. The companion
 * both builds and sends the broadcast through LocalBroadcastManager, so it stays inside the app's
 * process.
 */
package com.calnelin.roomclip.utils.receivers

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calnelin.roomclip.generated.api.PhotoId
import java.io.Serializable

class QuestionSendCompletedBroadcastReceiver(private val listener: OnQuestionSendCompletedListener): BaseBroadcastReceiver() {
    @Suppress("MemberVisibilityCanBePrivate")
    class Data(val photoId: PhotoId): Serializable

    interface OnQuestionSendCompletedListener {
        fun onQuestionSendCompleted(data: Data)
    }

    override fun getActionName(): String = ACTION_NAME

    override fun onReceive(context: Context, intent: Intent) {
        // The cast throws if the "broadcast_data" extra is missing or is not a Data, so the key
        // must match the one used in sendBroadcast.
        listener.onQuestionSendCompleted(intent.getSerializableExtra("broadcast_data") as Data)
    }

    companion object {
        private const val ACTION_NAME = "question_send_completed"

        /**
         * Wraps the photo id in Data under the same action name that getActionName reports to this
         * receiver.
         */
        fun sendBroadcast(context: Context, photoId: PhotoId) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                Intent(ACTION_NAME).apply {
                    putExtra("broadcast_data", Data(photoId))
                }
            )
        }
    }
}
