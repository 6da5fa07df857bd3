/*
 * Queues pending messages and resends them one at a time, in queue order, on a single executor
 * while the connection is up. enqueueMessage and loadPendingMessages fill pendingQueue, and
 * resendHeadAndRepeat schedules runResendTask. runResendTask peeks at the head and sends it
 * through resendMessage; after a success or a non-resendable failure it removes the head and
 * schedules the next task. An auto-resendable failure leaves the head in place and schedules
 * nothing, so the next attempt waits for onConnected or another enqueue. onDisconnected and
 * clearAll cancel the tracked futures, and the online flag is checked before every send.
 */
package app.message

import app.channel.BaseChannel
import app.channel.manager.ChannelManager
import app.message2.BaseMessage
import app.message2.SendState
import app.util.channelDeletedCodes
import com.sendbird.android.exception.SendbirdException
import app.common.ExecutorProvider
import app.common.TaskScheduler
import app.log.LogCategory
import app.log.Logger
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicReference

class AutoResender(private val channelManager: ChannelManager) {
    /**
     * FIFO of messages awaiting resend; the head stays queued until its send outcome is known.
     */
    private val pendingQueue: BlockingQueue<BaseMessage> = LinkedBlockingQueue()
    /**
     * Futures of scheduled resend tasks, kept so onDisconnected and clearAll can cancel them;
     * entries are removed only by those two methods.
     */
    private val futures: MutableList<Future<*>> = ArrayList()
    private val executor = ExecutorProvider.createExecutor("at-res")
    /**
     * Connection state written by onConnected and onDisconnected and read both by callers and by
     * tasks on the executor.
     */
    private val online = AtomicReference(false)

    private fun runResendTask() {
        // Peek, not poll: the head is removed only after a success or a non-resendable failure, so
        // an auto-resendable failure leaves it first in line for the next attempt.
        val target = pendingQueue.peek() ?: return
        if (!online.get()) return
        val resendResult = resendMessage(target)
        Logger.debug(LogCategory.AUTO_RESENDER, "auto resend result : $resendResult")
        if (resendResult is ResendResult.Succeeded) {
            pendingQueue.poll()
            // continue the very next one as long as its processed
            resendHeadAndRepeat()
        } else if (resendResult is ResendResult.NonAutoResendableFailed) {
            pendingQueue.poll()
            // For a deleted channel, its cached data and every other queued message with the same
            // channel URL are dropped too, since none of them can be sent.
            if (resendResult.isChannelDeleted) {
                channelManager.cacheManager.purgeChannelByUrl(target.channelUrl)
                pendingQueue.removeAll { queued: BaseMessage -> queued.channelUrl == target.channelUrl }
            }
            resendHeadAndRepeat()
        }
    }

    /**
     * Looks up the channel and maps the synchronous send into a result: no error means success, an
     * error on a message marked isAutoResendable is retryable, and a failed channel lookup or any
     * other error is non-resendable.
     */
    private fun resendMessage(message: BaseMessage): ResendResult {
        val channel: BaseChannel = try {
            channelManager.getChannel(message.channelType, true, message.channelUrl, true)
        } catch (e: SendbirdException) {
            Logger.error("Channel is not available when auto-resending ($e)")
            return ResendResult.NonAutoResendableFailed(message, e)
        }
        val sendResult: Pair<BaseMessage?, SendbirdException?> = channel.sendMessageSync(message)
        val resultMessage = sendResult.first
        val e = sendResult.second
        val resultStatus = resultMessage?.sendState?.toString()
        Logger.debug(LogCategory.AUTO_RESENDER, "resend result status:$resultStatus, e:$e")
        return if (resultMessage != null) {
            if (e == null) {
                ResendResult.Succeeded(resultMessage)
            } else if (resultMessage.isAutoResendable) {
                ResendResult.AutoResendableFailed(resultMessage, e)
            } else {
                ResendResult.NonAutoResendableFailed(resultMessage, e)
            }
        } else ResendResult.NonAutoResendableFailed(null, e!!)
    }

    /**
     * Cancels scheduled tasks and reports each queued message to listeners through
     * onMessageAutoResendRegistered, using the cache's copies; the queue is emptied last because
     * the cache lookup reads it first.
     */
    @Synchronized
    fun clearAll() {
        Logger.debug(LogCategory.AUTO_RESENDER, "clearAll")
        for (future in futures) {
            future.cancel(true)
        }
        futures.clear()
        val messages = channelManager.cacheManager.getAutoResendMessages(
            pendingQueue.toList()
        )
        channelManager.broadcastInternal {
            for (message in messages) {
                onMessageAutoResendRegistered(message)
            }
        }
        pendingQueue.clear()
    }

    /**
     * Adds the cache's pendingChannels entries to the queue without scheduling a send; sending
     * starts on the next onConnected or enqueue.
     */
    fun loadPendingMessages() {
        val messages = channelManager.cacheManager.pendingChannels
        pendingQueue.addAll(messages)
    }

    @Synchronized
    fun onConnected() {
        Logger.debug(LogCategory.AUTO_RESENDER, "onConnected")
        online.set(true)
        resendHeadAndRepeat()
    }

    @Synchronized
    fun onDisconnected() {
        Logger.debug(LogCategory.AUTO_RESENDER, "onDisconnected")
        online.set(false)
        for (future in futures) {
            future.cancel(true)
        }
        futures.clear()
    }

    fun enqueueMessage(channel: BaseChannel, message: BaseMessage) {
        // Only PENDING messages are accepted, and one whose requestId is already queued is ignored
        // so it is not sent twice.
        if (message.sendState == SendState.PENDING) {
            if (pendingQueue.isNotEmpty()) {
                for (registeredMessage in pendingQueue) {
                    if (registeredMessage.requestId == message.requestId) {
                        return
                    }
                }
            }
            message.setAutoResending(true)
            message.sendState = SendState.PENDING
            // The message is persisted with the auto-resending flag before it is queued.
            channelManager.cacheManager.saveMessages(
                channel,
                listOf(message)
            )
            Logger.debug(LogCategory.AUTO_RESENDER, "register new message")
            pendingQueue.add(message)
            if (online.get()) {
                resendHeadAndRepeat()
            }
        }
    }

    @Synchronized
    fun resendHeadAndRepeat() {
        Logger.debug(
            LogCategory.AUTO_RESENDER,
            "resendHeadAndRepeat called [queue : " + pendingQueue.size + "]"
        )
        // Only a non-null future returned by TaskScheduler is tracked for cancellation.
        TaskScheduler.submit(executor) { runResendTask() }?.let { futures.add(it) }
    }

    sealed class ResendResult {
        class NonAutoResendableFailed(val message: BaseMessage?, val e: SendbirdException) :
            ResendResult() {
            override fun toString(): String {
                return "NonAutoResendableFailed(message=" + message?.messageSummary + ", channelDeleted=" + isChannelDeleted + ", e=" + e + ')'
            }

            /**
             * True when e.a() is among channelDeletedCodes(); runResendTask then purges that
             * channel.
             */
            val isChannelDeleted: Boolean
                get() = channelDeletedCodes().contains(e.a())
        }

        class AutoResendableFailed(val message: BaseMessage, val e: SendbirdException) :
            ResendResult() {
            override fun toString(): String {
                return "AutoResendableFailed(message=" + message.messageSummary + ", e=" + e + ')'
            }
        }

        class Succeeded(val message: BaseMessage) : ResendResult() {
            override fun toString(): String {
                return "Succeeded(message=" + message.messageSummary + ')'
            }
        }
    }
}
