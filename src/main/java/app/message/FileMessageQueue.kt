/*
 * Keeps one FIFO queue of file-message send items per channel and sends at most one item per
 * channel at a time, in the order they were enqueued. enqueue adds an item and calls sendNext.
 * sendNext uses sendingChannels as a per-channel busy flag and takes the head item only when its
 * command is set. sendCommand passes that command to the request queue. When the response arrives,
 * the callback runs the item's handler, clears the flag and calls sendNext again, so sending
 * continues until the queue is empty or its head is not ready.
 */
package app.message

import app.api.ApiCommand
import app.api.FallbackApiHandler
import app.channel.BaseChannel
import app.channel.manager.ChannelManager
import app.command.SendRequestFactory
import app.command.SendResponseData
import app.command.SyncComparisonData
import app.context.AppContext
import app.log.Logger
import app.message2.MessageBase
import app.message2.SendState
import app.request.ResponseHandler
import app.result.ApiResult
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

internal class FileMessageQueue(
    private val context: AppContext,
    private val channelManager: ChannelManager,
) {
    /**
     * One pending send: while command is null the item is not ready, and as the head of its queue
     * it holds back every item behind it.
     */
    class QueueItem(
        val sendFileMessageData: FileMessageSender,
        val useFallbackApi: Boolean,
        var command: SyncComparisonData?,
        val handler: (Either<MessageBase, SendbirdException>, Boolean) -> Unit,
    ) {
        /**
         * The queue's remove(item) finds items through this equality, so the caller must pass an
         * item equal on all four fields, including the same handler.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QueueItem) return false

            if (sendFileMessageData != other.sendFileMessageData) return false
            if (useFallbackApi != other.useFallbackApi) return false
            if (command != other.command) return false
            if (handler != other.handler) return false

            return true
        }

        override fun hashCode(): Int {
            var result = sendFileMessageData.hashCode()
            result = 31 * result + (if (useFallbackApi) 1 else 0)
            result = 31 * result + (command?.hashCode() ?: 0)
            result = 31 * result + handler.hashCode()
            return result
        }

        override fun toString(): String = "Item(requestId=${sendFileMessageData.pendingMessage.requestId}, useFallbackApi=$useFallbackApi, command=$command)"
    }

    /**
     * Created lazily on the first enqueue for a channel; each queue object is also the lock for
     * adding to it and for taking its head.
     */
    private val queuesByChannel = ConcurrentHashMap<BaseChannel, ConcurrentLinkedQueue<QueueItem>>()

    // Marks the channels whose head item is currently being sent.
    private var sendingChannels = ConcurrentHashMap<BaseChannel, Boolean>()

    private fun sendCommand(
        channel: BaseChannel,
        command: SyncComparisonData,
        item: QueueItem,
        handler: (Either<MessageBase, SendbirdException>, Boolean) -> Unit,
    ) {
        // With the fallback option, the handler can rebuild and send the request itself through
        // executeCommand, using the channel's open state captured now; otherwise null clears any
        // handler already on the command.
        val fallbackApiCommand = if (item.useFallbackApi) {
            val isOpen = item.sendFileMessageData.channel.isOpen
            FallbackApiHandler {
                executeCommand(context, command, isOpen)
            }
        } else {
            null
        }
        command.fallbackApiHandler = fallbackApiCommand

        // A Success whose value is not SendResponseData is reported as a malformed-data failure
        // with fromFallback false; otherwise handleNewMessageSent turns the response into a
        // message, which is marked SUCCEEDED before the handler runs.
        channelManager.requestQueue.send(true, command, object : ResponseHandler {
            override fun onResult(result: ApiResult<ApiCommand>) {
                when (result) {
                    is ApiResult.Success -> {
                        val response = result.value
                        if (response !is SendResponseData) {
                            val malformedException = SendbirdMalformedDataException(
                                "Failed to parse response in sendMessage(). sendCommand=${command.payload}, received=${result.value}"
                            )
                            Logger.w(malformedException.message)
                            val failureResult = ApiResult.ErrorResponse(malformedException)
                            Logger.e("send command result: $failureResult, fromFallbackApi: false")
                            handler(Either.Right(failureResult.exception), false)
                            return
                        }

                        try {
                            val message = channelManager.handleNewMessageSent(response, channel)
                            val successResult = ApiResult.Success(message)
                            val fromFallback = result.value.fromFallbackApi
                            Logger.e("send command result: $successResult, fromFallbackApi: $fromFallback")
                            successResult.value.sendState = SendState.SUCCEEDED
                            handler(Either.Left(successResult.value), fromFallback)
                        } catch (sendbirdException: SendbirdException) {
                            val failureResult = ApiResult.ErrorResponse(sendbirdException)
                            val fromFallback = result.value.fromFallbackApi
                            Logger.e("send command result: $failureResult, fromFallbackApi: $fromFallback")
                            handler(Either.Right(failureResult.exception), fromFallback)
                        }
                    }

                    is ApiResult.ErrorResponse -> {
                        // Error responses pass their exception and their own fromFallbackApi flag
                        // to the handler.
                        val fromFallback = result.fromFallbackApi
                        Logger.e("send command result: $result, fromFallbackApi: $fromFallback")
                        if (result is ApiResult.Success<*>) {
                            (result.value as MessageBase).sendState = SendState.SUCCEEDED
                            handler(Either.Left(result.value as MessageBase), fromFallback)
                        } else {
                            handler(Either.Right(result.exception), fromFallback)
                        }
                    }
                }
            }
        })
    }

    /**
     * Adding under the queue lock keeps the add from interleaving with sendNext's peek and remove;
     * sendNext then returns at once if the channel is already busy.
     */
    fun enqueue(channel: BaseChannel, item: QueueItem) {
        Logger.e("enqueue(channelUrl: ${channel.url}, item: $item)")
        queuesByChannel.getOrPut(channel) { ConcurrentLinkedQueue() }.run {
            synchronized(this) { add(item) }
        }
        sendNext(channel)
    }

    /**
     * Does nothing when the channel has no queue or the item is absent; it neither clears the busy
     * flag nor calls sendNext.
     */
    fun remove(channel: BaseChannel, item: QueueItem) {
        Logger.e("remove(channelUrl: ${channel.url}, item: $item)")
        queuesByChannel[channel]?.run {
            synchronized(this) {
                remove(item)
            }
        }
    }

    /**
     * Locks this FileMessageQueue instance, so concurrent sendNext calls check and set the busy
     * flag one at a time, for every channel.
     */
    @Synchronized
    fun sendNext(channel: BaseChannel) {
        if (sendingChannels[channel] == true) {
            Logger.e("sendFileMessageWithOrder: return early because it's already sending")
            return
        }

        // Set before looking at the queue, so a second call arriving while this one runs sees the
        // channel as busy.
        sendingChannels[channel] = true

        val queue = queuesByChannel[channel]
        if (queue == null) {
            Logger.e("sendFileMessageWithOrder: return early because the queue for the corresponding channel URL does not exist")
            return
        }
        // Peek and remove happen under one lock so only one caller can take the head. Example:
        // queue [A without command, B ready] sends nothing; B waits until A's command is set and
        // sendNext runs again.
        synchronized(queue) {
            val peeked = queue.peek()
            Logger.e("sendFileMessageWithOrder: peeked: $peeked, ${peeked?.run { "reqId=${sendFileMessageData.pendingMessage.requestId}, Ready=${command != null}" }}")
            if (peeked == null || peeked.command == null) {
                Logger.e("sendFileMessageWithOrder: command is null. waiting for upload to complete. $peeked")
                // Nothing is ready to send yet, so the flag is cleared and a later call tries again
                sendingChannels[channel] = false
                return
            }
            queue.remove(peeked)
            peeked
        }.apply {
            // The next item is sent only after this item's response: handler(A) runs, the flag is
            // cleared, then sendNext sends B if it is the ready head.
            sendCommand(channel, command ?: return, this) { result, fromApi ->
                Logger.e("sendFileMessageWithOrder: onSent $result, fromApi=$fromApi")
                handler(result, fromApi)
                sendingChannels[channel] = false
                sendNext(channel)
            }
        }
    }

    private companion object {
        /**
         * Builds the API request from the command with the open-channel flag and the context's
         * request config, and sends it through SendRequestFactory.
         */
        fun executeCommand(context: AppContext, command: SyncComparisonData, isOpen: Boolean): ApiCommand =
            SendRequestFactory.sendApiRequest(context, command.toApiRequest(isOpen, context.requestConfig))
    }
}
