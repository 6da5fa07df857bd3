/*
 * Wraps one pending file message and its upload info as a FileMessageSender, passing the optional
 * ChannelErrorHandler as the Left side of an Either.
 */
package app.message

import app.channel.BaseChannel
import app.command.SendRequestFactory
import app.handler.ChannelErrorHandler
import app.message.FileMessageQueue.QueueItem
import app.message2.FileMessage
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.message.UploadableFileInfo
import com.sendbird.android.params.FileMessageCreateParams

internal class FileMessageRequest(
    channel: BaseChannel,
    pendingMessage: FileMessage,
    val uploadableFileInfo: UploadableFileInfo,
    handler: ChannelErrorHandler?,
    onSendMessageSucceeded: SendCallback,
    onSendMessageFailed: SendCallback,
) : FileMessageSender(
    channel,
    pendingMessage,
    Either.Left(handler),
    onSendMessageSucceeded,
    onSendMessageFailed,
) {
    /**
     * The command is built now, so a non-null command makes the item ready as soon as it reaches
     * the head; results go to onFileMessageSent.
     */
    fun createQueueItem(params: FileMessageCreateParams) = QueueItem(
        this,
        params.useFallbackApi,
        SendRequestFactory.createSendCommand(this, params),
        ::onFileMessageSent,
    )
}
