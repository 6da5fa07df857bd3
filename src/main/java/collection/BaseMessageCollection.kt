/*
 * Defines function objects that deliver one captured channel or message event to each collection
 * handler they are applied to. Every dispatcher builds a fresh context per call and picks the
 * callback by handler kind: MessageCollectionHandler pairs with GroupChannel, GroupChannelContext
 * and MessageContext, while SyncComparisonData pairs with FeedChannel, ChannelContextImpl and
 * NotificationContext. Handlers of any other kind, and channels of the wrong type, are skipped
 * without notice. The rest are small GroupChannel readers, a public-channel filter, a read-up-to
 * predicate, and a requester that raises a changelog event on a collection.
 */
package collection

import app.channel.BaseChannel
import app.channel.FeedChannel
import app.channel.GroupChannel
import app.channel.cache.LatestMessageInfo
import app.message.MessageChunk
import app.message2.BaseMessage
import collection.handler.BaseCollectionHandler
import collection.handler.ErrorHandler
import collection.handler.MessageCollectionHandler
import collection.handler.SyncComparisonData
import com.sendbird.android.exception.SendbirdException

/**
 * Delivers a channel-deleted event with the captured request id; unlike the other dispatchers it
 * does not check the channel type, so both handler kinds are notified.
 */
private class SubscriptionEventHandler(
    private val collectionEventSource: CollectionEventSource,
    private val eventDetail: EventDetail2,
    private val requestId: String
) : (BaseCollectionHandler) -> Unit {
    override fun invoke(it: BaseCollectionHandler) {
        when (it) {
            is MessageCollectionHandler -> {
                val context = GroupChannelContext(
                    collectionEventSource,
                    eventDetail
                )
                it.onChannelDeleted(context, requestId)
            }
            is SyncComparisonData -> {
                val context = ChannelContextImpl(
                    collectionEventSource,
                    eventDetail
                )
                it.onChannelDeleted(context, requestId)
            }
            else -> {}
        }
    }
}

/**
 * Keeps only group channels whose isPublicFlag is true; for example, a private channel returns
 * false and is dropped.
 */
private object GroupChannelFilter : (GroupChannel) -> Boolean {
    override fun invoke(groupChannel: GroupChannel): Boolean = filterChannel(groupChannel)

    private fun filterChannel(groupChannel: GroupChannel): Boolean {
        return groupChannel.isPublicFlag
    }
}

/**
 * Delivers a channel update. A GroupChannel reaching a SyncComparisonData handler, or a
 * FeedChannel reaching a MessageCollectionHandler, produces no call at all.
 */
private class ChannelActionDispatcher(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val eventDetail: EventDetail2
) : (BaseCollectionHandler) -> Unit {
    override fun invoke(it: BaseCollectionHandler) {
        when(it) {
            is MessageCollectionHandler -> {
                if (channel is GroupChannel) {
                    val context = GroupChannelContext(
                        collectionEventSource,
                        eventDetail
                    )
                    it.onChannelUpdated(context, channel)
                }
            }

            is SyncComparisonData -> {
                if (channel is FeedChannel) {
                    val context = ChannelContextImpl(
                        collectionEventSource,
                        eventDetail
                    )
                    it.onChannelUpdated(context, channel)
                }
            }

            else -> {}
        }
    }
}

/**
 * Reports failure to an error handler as a null result paired with the stored exception.
 */
private class ErrorDispatcher(
    private val exception: SendbirdException
) : (ErrorHandler) -> Unit {
    override fun invoke(it: ErrorHandler) {
        it.onResult(null, exception)
    }
}

/**
 * Stateless, so one shared instance serves every handler; it only forwards onComplete.
 */
private object CompletionHandler : Function1<BaseCollectionHandler, Unit> {
    override fun invoke(it: BaseCollectionHandler) {
        it.onComplete()
    }
}

/**
 * Delivers updated messages. The group path reads messages[0], so the list must not be empty, and
 * the first message's sending status labels the whole batch. The feed path uses a
 * NotificationContext built from the source alone.
 */
private class UpdateMessagesDispatcher(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val messages: List<BaseMessage>
) : (BaseCollectionHandler) -> Unit {
    override fun invoke(it: BaseCollectionHandler) {
        when(it) {
            is MessageCollectionHandler -> {
                if (channel is GroupChannel) {
                    it.onMessagesUpdated(
                        MessageContext(
                            collectionEventSource, messages[0].sendingStatus
                        ),
                        channel, messages
                    )
                }
            }

            is SyncComparisonData -> {
                if (channel is FeedChannel) {
                    it.onMessagesUpdated(
                        NotificationContext(collectionEventSource),
                        channel, messages
                    )
                }
            }

            else -> {}
        }
    }
}

/**
 * Same handler and channel pairing as the update dispatcher, ending in onMessagesDeleted; the
 * group path again requires a non-empty list.
 */
private class DeleteMessagesDispatcher(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val messages: List<BaseMessage>
) : (BaseCollectionHandler) -> Unit {
    override fun invoke(it: BaseCollectionHandler) {
        when(it) {
            is MessageCollectionHandler -> {
                if (channel is GroupChannel) {
                    it.onMessagesDeleted(
                        MessageContext(
                            collectionEventSource, messages[0].sendingStatus
                        ),
                        channel, messages
                    )
                }
            }

            is SyncComparisonData -> {
                if (channel is FeedChannel) {
                    it.onMessagesDeleted(
                        NotificationContext(collectionEventSource),
                        channel, messages
                    )
                }
            }

            else -> {}
        }
    }
}

/**
 * Same pairing again, ending in onMessagesAdded; a batch of sent messages is tagged with the first
 * message's sending status only.
 */
private class SendMessagesDispatcher(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val messages: List<BaseMessage>
) : (BaseCollectionHandler) -> Unit {
    override fun invoke(it: BaseCollectionHandler) {
        when(it) {
            is MessageCollectionHandler -> {
                if (channel is GroupChannel) {
                    it.onMessagesAdded(
                        MessageContext(
                            collectionEventSource, messages[0].sendingStatus
                        ),
                        channel, messages
                    )
                }
            }

            is SyncComparisonData -> {
                if (channel is FeedChannel) {
                    it.onMessagesAdded(
                        NotificationContext(collectionEventSource),
                        channel, messages
                    )
                }
            }

            else -> {}
        }
    }
}

/**
 * Returns the channel's message chunk, or null when the channel has none.
 */
private object CacheSourceGetter : Function1<GroupChannel, MessageChunk?> {
    override fun invoke(it: GroupChannel): MessageChunk? =
        it.messageChunk
}

private object MessageSourceGetter : Function1<GroupChannel, MessageChunk?> {
    override fun invoke(it: GroupChannel): MessageChunk? =
        it.messageChunk
}

private object ChannelSourceGetter : Function1<GroupChannel, MessageChunk?> {
    override fun invoke(it: GroupChannel): MessageChunk? =
        it.messageChunk
}

/**
 * Returns the channel's latest message info, or null when none is cached.
 */
private object ReadReceiptGetter : Function1<GroupChannel, LatestMessageInfo?> {
    override fun invoke(it: GroupChannel): LatestMessageInfo? =
        it.latestMessageInfo
}

/**
 * True when the captured chunk reaches the channel's latest message timestamp.
 */
private class ReadUpToCheck(
    private val messageChunk: MessageChunk
) : Function1<GroupChannel, Boolean> {
    override fun invoke(groupChannel: GroupChannel): Boolean =
        isReadUpTo(groupChannel)

    private fun isReadUpTo(groupChannel: GroupChannel): Boolean {
        // With no latest message info the bound becomes Long.MAX_VALUE, so the check fails unless
        // the chunk end is Long.MAX_VALUE itself. For example, a chunk ending at 500 with a latest
        // timestamp of 400 gives true, while an end of 300 gives false.
        val readReceipt = groupChannel.latestMessageInfo?.timestamp ?: Long.MAX_VALUE
        return messageChunk.end >= readReceipt
    }
}

private class ChangelogRequester(
    private val collection: BaseMessageCollection,
    private val channel: GroupChannel
) : (BaseMessageCollection) -> Unit {
    override fun invoke(it: BaseMessageCollection) {
        // Raises the event on the collection captured at construction, not on the invoked
        // argument, and passes the channel URL as the key.
        collection.notifyCollectionEvent(
            CollectionEventSource.CHANNEL_CHANGELOG, EventDetail2.Changelog, channel.url
        )
    }
}
