/*
 * Sends a multiple-files message through FileMessageSender and turns create params into send queue
 * items. The channel, pending message, handler and both callbacks go straight to the base class.
 */
package app.message

import app.channel.BaseChannel
import app.handler.MultipleFilesMessageHandler
import app.message2.MultipleFilesMessage
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.params.MultipleFilesMessageCreateParams

class MultipleFilesUploadTask(
    channel: BaseChannel,
    pendingMessage: MultipleFilesMessage,
    handler: MultipleFilesMessageHandler?,
    onSendMessageSucceeded: (SendCallback) -> Unit,
    onSendMessageFailed: (SendCallback) -> Unit
) : FileMessageSender<MultipleFilesMessageHandler>(
    channel,
    pendingMessage,
    Either.b_2(handler),
    onSendMessageSucceeded,
    onSendMessageFailed
) {

    /**
     * The item wraps this task with params.useFallbackApi, a null third argument and
     * onFileMessageSent as its callback; the handler was already wrapped through Either.b_2 at
     * construction.
     */
    fun sendFileMessage(params: MultipleFilesMessageCreateParams): SendQueue.QueueItem<MultipleFilesMessageHandler?> {
        return SendQueue.QueueItem(
            this,
            params.useFallbackApi,
            null,
            ::onFileMessageSent
        )
    }
}
