/*
 * Keeps a feed channel's notification collection current. The constructor registers a handler
 * under a per-instance id. Of the broadcaster's events, only channel updates are forwarded. A
 * read-before event on the current channel marks older cached messages READ and notifies
 * listeners. Unhandled SomeCommand or SomeCommand2 commands trigger an asynchronous change check
 * after the base class has dispatched the command.
 */
package collection

import app.channel.BaseChannel
import app.channel.ChannelType
import app.channel.FeedChannel
import app.channel.cache.MessageChange
import app.channel.manager.ChannelManager
import app.channel.manager.DelegatingChannelHandler
import app.channel.manager.ChannelBroadcaster
import app.message.MessageSendingApi
import app.message.params.MessageListParams
import app.message2.BaseMessage
import app.message2.MessageStatus
import app.log.Logger
import app.context.AppContext
import com.sendbird.android.auth.stat.StatManager
import app.handler.NotificationCollectionHandler
import app.command.receive.SomeCommand
import app.command.receive.SomeCommand2
import app.command.Command

internal class NotificationCollectionGroupChannelHandler(
    context: AppContext,
    channelManager: ChannelManager,
    messageManager: MessageSendingApi,
    statCollectorManager: StatManager,
    withEventDispatcher: (Any) -> Unit,
    userId: String,
    channel: FeedChannel,
    params: MessageListParams,
    messageStartTimeStamp: Long,
    isInclusive: Boolean,
) : BaseMessageCollection(
    context = context,
    channelManager = channelManager,
    statCollectorManager = statCollectorManager,
    messageManager = messageManager,
    withEventDispatcher = withEventDispatcher,
    userId = userId,
    channel = channel,
    messageListParams = params,
    startingPoint = messageStartTimeStamp,
    ready = isInclusive,
) {
    /**
     * The identity hash keeps this instance's registration apart from other collections, and
     * unregisterHandlers uses the same id.
     */
    private val handlerId: String = "NOTIFICATION_COLLECTION_GROUP_CHANNEL_HANDLER_ID_${System.identityHashCode(this)}"

    init {
        registerChannelHandlers()
    }

    override fun registerChannelHandlers() {
        super.registerChannelHandlers()

        // Only onChannelUpdated has a body. Cancel, update, receive and upsert events have no
        // effect on this collection.
        val broadcaster = object : ChannelBroadcaster {
            override fun onMessageCanceled(canceledMessage: BaseMessage) {
            }

            override fun onMessageUpdated(message: BaseMessage) {
            }

            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
            }

            override fun onChannelUpdated(channel: BaseChannel) {
                handleChannelUpdated(channel)
            }

            override fun onMessagesUpserted(upsertResult: MessageChange) {
            }
        }

        channelManager.registerChannelHandler(
            handlerId = handlerId,
            channelHandler = object : DelegatingChannelHandler(broadcaster) {
                // Events for other channels are ignored.
                override fun onMessagesReadBefore(channel: BaseChannel, ts: Long) {
                    if (isCurrentChannel(channel.url)) {
                        updateAllNotificationMessageStatusBefore(ts)
                    }
                }
    
                override fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {
                    // do nothing. Message updates are not tracked by this collection
                }
            },
        )
    }

    override fun unregisterHandlers() {
        super.unregisterHandlers()
        Logger.debug("unregister")
        channelManager.unregisterChannelHandler(handler = true, handlerId = handlerId)
    }

    fun getNotificationChannel(): FeedChannel = channel as FeedChannel

    /**
     * Fetches a FEED channel by url and casts the result to FeedChannel.
     */
    override fun fetchChannelFromApi(ignoreCache: Boolean): FeedChannel {
        return channelManager.fetchChannel(
            ChannelType.FEED,
            true,
            getNotificationChannel().url,
            false,
        ) as FeedChannel
    }

    /**
     * A non-null handler is rejected after disposal. Null can always be set.
     */
    fun setMessageCollectionHandler(handler: NotificationCollectionHandler?) {
        if (handler != null && this.isDisposed()) {
            Logger.warning("MessageCollectionHandler is not set because collection has been disposed")
            return
        }
        setCollectionHandler(handler)
    }

    /**
     * The base class dispatches the command first. Only commands still not marked handled
     * afterwards cause a refresh.
     */
    override fun dispatchCommand(command: Command) {
        super.dispatchCommand(command)

        when {
            command is SomeCommand && !command.isHandled() -> {
                refreshChannelState()
            }
            command is SomeCommand2 && !command.isHandled() -> {
                refreshChannelState()
            }
            else -> Unit
        }
    }

    fun refreshChannelState() {
        checkChangesAsync()
    }

    /**
     * Cached messages created before ts that are not already READ are cloned and marked READ. The
     * clones are written back and then announced. A clone that returns null is skipped. For
     * example, with ts=1000, an unread message at 500 changes, while a read one at 800 and any
     * message at 1200 stay as they are. Nothing is written or announced when no message changes.
     */
    private fun updateAllNotificationMessageStatusBefore(ts: Long) {
        Logger.trace(">> updateAllNotificationMessageStatusBefore(ts=$ts)")

        val changes = messageStorage.getAllCachedMessages2(
            UpdatedBeforeFilter(ts)
        ).filterNot {
            it.messageStatus == MessageStatus.READ
        }.mapNotNull {
            BaseMessage.clone(it)?.apply {
                messageStatus = MessageStatus.READ
            }
        }

        if (changes.isNotEmpty()) {
            messageStorage.updateCachedMessages(changes)
            notifyMessagesUpdated(CollectionEventSource.EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED, changes)
        }
    }

    /**
     * The comparison is strict, so a message created exactly at ts is left out.
     */
    private class UpdatedBeforeFilter(
        private val ts: Long,
    ) : (BaseMessage) -> Boolean {
        override fun invoke(message: BaseMessage): Boolean {
            return message.createdAt < ts
        }
    }
}
