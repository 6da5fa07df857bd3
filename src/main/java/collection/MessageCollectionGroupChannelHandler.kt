/*
 * Keeps a message collection for one group channel in step with live events and poll changelogs.
 * The constructor registers a broadcaster and a channel handler under a per-instance id, and the
 * same id is used to unregister them. Message, poll and feedback events are checked against the
 * current channel and initialization, then run on writeExecutor and applied to messageStorage
 * before listeners are notified. The last poll changelog token is kept in memory and mirrored in
 * LocalCachePrefs under a per-channel key, so a later collection for the same channel resumes from
 * that token.
 */
package collection

import app.prefs.LocalCachePrefs
import app.channel.BaseChannel
import app.channel.ChannelType
import app.channel.GroupChannel
import app.channel.cache.MessageChange
import app.channel.manager.ChannelBroadcaster
import app.channel.manager.ChannelManager
import app.channel.manager.DelegatingChannelHandlerBase
import app.changelog.TokenDataSource
import app.handler.MessageCollectionHandler
import app.message.MessageSendingApi
import app.message.params.MessageCollectionCreateParams
import app.message2.BaseMessage
import app.message2.ReactionEvent
import app.message2.UserMessage
import app.message2.ThreadInfoEvent
import app.log.Logger
import app.context.AppContext
import com.sendbird.android.auth.stat.StatManager
import app.task.ChannelRepositoryResult
import app.task.TaskScheduler
import app.poll.PollUpdateEvent
import app.poll.PollVoteEvent

internal class MessageCollectionGroupChannelHandler(
    context: AppContext,
    channelManager: ChannelManager,
    messageManager: MessageSendingApi,
    statCollectorManager: StatManager,
    withEventDispatcher: (Any) -> Unit,
    userId: String,
    channel: GroupChannel,
    createParams: MessageCollectionCreateParams,
) : BaseMessageCollection(
    context = context,
    channelManager = channelManager,
    statCollectorManager = statCollectorManager,
    messageManager = messageManager,
    withEventDispatcher = withEventDispatcher,
    userId = userId,
    channel = channel,
    messageListParams = createParams.messageListParams,
    startingPoint = createParams.startingPoint,
    ready = createParams.ready,
) {
    /**
     * The identity hash gives each instance its own id, so two collections on the same channel do
     * not replace each other's handler.
     */
    private val handlerId: String = "MESSAGE_COLLECTION_GROUP_CHANNEL_HANDLER_ID_${System.identityHashCode(this)}"

    /**
     * The key is built from the channel url, so the saved token is shared by every collection on
     * that channel. It depends on the channel being a GroupChannel.
     */
    private val lastSyncedPollTokenKey = "LAST_SYNCED_POLL_TOKEN_${(this.channel as GroupChannel).url}"

    private var lastSyncedPollToken: String? = null

    /**
     * This block runs after the property initializers above it, so handlerId and the prefs key
     * already exist when it uses them. Writing the loaded value back through the setter leaves the
     * prefs unchanged.
     */
    init {
        registerChannelHandlers()

        val lastSyncedPollToken = LocalCachePrefs.instance
            .getString(lastSyncedPollTokenKey)
        setLastSyncedPollToken(lastSyncedPollToken)
    }

    /**
     * Cancel, update, receive, channel-update and upsert events reach the collection through the
     * broadcaster. The channel handler adds poll, reaction and thread-info events. Its
     * onMessageUpdated does nothing, so each update is handled only once.
     */
    override fun registerChannelHandlers() {
        super.registerChannelHandlers()
        val broadcaster = object : ChannelBroadcaster {
            override fun onMessageCanceled(canceledMessage: BaseMessage) {
                handleCanceledMessage(canceledMessage)
            }

            override fun onMessageUpdated(message: BaseMessage) {
                handleMessageUpdated(message)
            }

            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                handleMessageReceived(channel, message)
            }

            override fun onChannelUpdated(channel: BaseChannel) {
                handleChannelUpdated(channel)
            }

            override fun onMessagesUpserted(upsertResult: MessageChange) {
                handleMessagesUpserted(upsertResult)
            }
        }
        // GroupChannel events
        channelManager.registerChannelHandler(
            handlerId = handlerId,
            channelHandler = object : DelegatingChannelHandlerBase(broadcaster) {
                override fun onPollUpdated(channel: GroupChannel, pollUpdateEvent: PollUpdateEvent) {
                    handlePollUpdateEvent(channel, pollUpdateEvent)
                }
    
                override fun onPollVoted(channel: GroupChannel, pollVoteEvent: PollVoteEvent) {
                    handlePollVoteEvent(channel, pollVoteEvent)
                }
    
                override fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {
                    // do nothing. Message updates are handled by the broadcaster
                }
    
                override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
                    channelEventHandler.onReactionUpdated(channel, reactionEvent)
                }
    
                override fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoEvent) {
                    channelEventHandler.onThreadInfoUpdated(channel, threadInfoUpdateEvent)
                }
            })
    }

    override fun unregisterHandlers() {
        super.unregisterHandlers()
        Logger.debug("unregister")
        channelManager.unregisterChannelHandler(handler = true, handlerId = handlerId)
    }

    /**
     * Runs the base changelog request first, then asks for poll changes. The start timestamp is
     * the earliest poll updatedAt among cached messages, or null if none has a poll. For example,
     * polls updated at 300 and 120 give 120.
     */
    override fun requestChangeLogs3() {
        super.requestChangeLogs3()

        messageLoader.requestPollChangeLogs(object : TokenDataSource {
            override fun getStartTimestamp(): Long? {

                return messageStorage.getCachedMessages()
                    .mapNotNull {
                        it.poll?.updatedAt
                    }.minOrNull()
                    ?.also {
                        Logger.debug("minPollUpdatedAt=$it")
                    }
            }

            override fun getToken(): String? {
                return getLastSyncedPollToken()
            }

            // Clearing the token also deletes it from prefs, through the setter.
            override fun clearToken() {
                setLastSyncedPollToken(null)
            }
        }) { result ->
            onPollChangelogResult(result)
        }
    }

    /**
     * Fails with a cast error if the channel is not a GroupChannel.
     */
    fun getGroupChannel(): GroupChannel = channel as GroupChannel

    fun getLastSyncedPollToken(): String? = lastSyncedPollToken

    /**
     * The fetched channel is cast to GroupChannel, and that cast fails if the result is of another
     * type.
     */
    override fun fetchChannelFromApi(ignoreCache: Boolean): GroupChannel {
        return channelManager.fetchChannel(
            ChannelType.GROUP,
            true,
            getGroupChannel().url,
            false,
            ignoreCache,
        ) as GroupChannel
    }

    /**
     * The field and the prefs entry are always updated together. A null token removes the key
     * instead of storing a value.
     */
    fun setLastSyncedPollToken(lastSyncedPollToken: String?) {
        this.lastSyncedPollToken = lastSyncedPollToken

        if (lastSyncedPollToken == null) {
            LocalCachePrefs.instance.remove3(lastSyncedPollTokenKey)
        } else {
            LocalCachePrefs.instance.putString(lastSyncedPollTokenKey, lastSyncedPollToken)
        }
    }

    /**
     * A non-null handler is refused once the collection is disposed. Null always goes through, so
     * a handler can still be cleared after disposal.
     */
    fun setMessageCollectionHandler(handler: MessageCollectionHandler?) {
        if (handler != null && this.isDisposed()) {
            Logger.warning("MessageCollectionHandler is not set because collection has been disposed")
            return
        }
        setCollectionHandler(handler)
    }

    /**
     * Events for another channel, or events that arrive before initialization, are dropped. The
     * cache work runs on writeExecutor rather than on the calling thread.
     */
    private fun handleMessageUpdated(message: BaseMessage) {
        if (!isCurrentChannel(message.channelUrl) || !isInitialized()) return
        TaskScheduler.execute(writeExecutor) {
            notifyMessageFeedbackUpdated(message)
        }
    }

    private fun handlePollUpdateEvent(channel: GroupChannel, event: PollUpdateEvent) {
        if (!isCurrentChannel(channel.url) || !isInitialized()) return
        TaskScheduler.execute(writeExecutor) {
            this.notifyPollUpdated(event, channel)
        }
    }

    private fun handlePollVoteEvent(channel: GroupChannel, event: PollVoteEvent) {
        if (!isCurrentChannel(channel.url) || !isInitialized()) return
        TaskScheduler.execute(writeExecutor) {
            this.notifyPollVoted(event, channel)
        }
    }

    /**
     * Listeners are notified only when updateCachedMessage reports that the cached copy changed.
     */
    private fun notifyMessageFeedbackUpdated(message: BaseMessage) {
        if (messageStorage.updateCachedMessage(message)) {
            notifyChannelResult(CollectionEventSource.EVENT_MESSAGE_FEEDBACK_UPDATED, getGroupChannel(), listOf(message))
        }
    }

    /**
     * Messages that are not cached, are not UserMessages or have no poll are ignored. A
     * notification goes out only when applying the event reports a change.
     */
    private fun notifyPollUpdated(event: PollUpdateEvent, channel: GroupChannel) {
        (messageStorage.getMessageById(event.messageId) as? UserMessage)?.also {
            if (it.poll?.applyPollUpdateEvent(event) == true) {
                notifyChannelResult(CollectionEventSource.EVENT_POLL_UPDATED, channel, listOf(it))
            }
        }
    }

    private fun notifyPollVoted(event: PollVoteEvent, channel: GroupChannel) {
        (messageStorage.getMessageById(event.messageId) as? UserMessage)?.also {
            if (it.poll?.applyPollVoteEvent(event) == true) {
                notifyChannelResult(CollectionEventSource.EVENT_POLL_VOTED, channel, listOf(it))
            }
        }
    }

    /**
     * Failed results are ignored and leave the token as it was. On success the new token is saved
     * first. Each updated poll is then applied to its cached message, and only the messages where
     * applyPoll returns true are kept. notifyMessagesUpdated is called even when that list is
     * empty.
     */
    private fun onPollChangelogResult(result: ChannelRepositoryResult) {
        if (result is ChannelRepositoryResult.Success) {
            setLastSyncedPollToken(result.value.token)

            val messages = result.value.updatedPolls.mapNotNull { update ->
                messageStorage.getMessageById(update.messageId)?.takeIf { message ->
                    message.applyPoll(update)
                }
            }

            notifyMessagesUpdated(
                eventSource = CollectionEventSource.POLL_CHANGELOG,
                messages = messages
            )
        }
    }

    companion object
}
