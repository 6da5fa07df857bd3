/*
 * Routes the outcome of a file message send to one of two callbacks supplied at construction.
 * onFileMessageSent takes an extra value from the handler, chosen by the pending message's type,
 * and passes it with the channel to the success or failure callback.
 */
package app.message

import app.channel.BaseChannel
import app.message2.FileMessage
import app.message2.MessageBase
import app.message2.MultipleFilesMessage
import app.log.Logger
import app.util.ChannelRepositoryResult

internal abstract class FileMessageSender(
    val channel: BaseChannel,
    val pendingMessage: MessageBase,
    private val handler: ChannelRepositoryResult,
    private val onSendMessageSucceeded: (BaseChannel, Any?, Boolean, Any?) -> Unit,
    private val onSendMessageFailed: (BaseChannel, MessageBase, Any?, Any?) -> Unit
) {
    fun onFileMessageSent(
        result: ChannelRepositoryResult,
        fromFallbackApi: Boolean
    ) {
        Logger.e("onFileMessageSent(result: $result, fromFallbackApi: $fromFallbackApi)")
        // A FileMessage takes the handler's success value, a MultipleFilesMessage takes its
        // failure value, and any other message type takes null.
        val progressHandler = if (pendingMessage is FileMessage) {
            handler.successOrNull
        } else if (pendingMessage is MultipleFilesMessage) {
            handler.failureOrNull
        } else {
            null
        }
        // A result that is neither Success nor Failure invokes no callback.
        if (result is ChannelRepositoryResult.Success) {
            onSendMessageSucceeded.invoke(channel, result.value, fromFallbackApi, progressHandler)
        } else if (result is ChannelRepositoryResult.Failure) {
            onSendMessageFailed.invoke(
                channel,
                pendingMessage,
                result.value,
                progressHandler
            )
        }
    }

}
