/*
 * Routes commands pushed by the server, and connection changes, to open, group and feed channels,
 * keeps the channel cache current, and exposes blocking and async calls to fetch and update
 * channels. onEvent resolves the command's channel from cache or the API and passes it to a
 * handle* method chosen by command type. That method changes the channel, saves it through
 * upsertChannel into the lazily built ChannelCacheManager, and then calls subscribers through the
 * broadcast helpers, each of which reaches a set of public and internal handler registries.
 * Collections made here are kept in one locked list, so they can be disposed on user change or
 * destroy, and so cached users can be pruned. After a connect attempt, startLocalCachingJobs must
 * run before cached data or sync is available; stopLocalCachingJobs undoes it.
 */
package app.channel.manager

import android.content.Context
import app.broadcast.Broadcaster
import app.broadcaster.HandlerBroadcaster
import app.channel.cache.ChannelCacheManager
import app.channel.cache.ChannelUpsertType
import app.cache.ClearCache
import app.cache.LocalDb
import app.cache.UserCacheEntry
import app.channel.BaseChannel
import app.channel.ChannelType
import app.channel.FeedChannel
import app.channel.GroupChannel
import app.channel.HiddenState
import app.channel.MessageOffset
import app.channel.OpenChannel
import app.channel.Role
import app.channel.withGroupChannel
import collection.BaseCollection
import collection.BaseMessageCollection
import collection.GroupChannelCollection
import app.collection.MessageCollection
import app.collection.NotificationCollection
import app.command.ApiRequest
import app.command.Command
import app.command.ConnectionEvent
import app.command.event.ReceivedCommand
import app.command.event.UserEventCommand
import app.command.receive.ChannelEventCommand
import app.command.receive.DeletedMessageCommand
import app.command.receive.DeliveryCommand
import app.command.receive.MemberCountCommand
import app.command.receive.NewMessageCommand
import app.command.receive.PollUpdateCommand
import app.command.receive.PollVoteCommand
import app.command.receive.ReactionCommand
import app.command.receive.ReadCommand
import app.command.receive.ThreadInfoCommand
import app.command.receive.UpdatedMessageCommand
import app.config.AppSettings
import app.connection.ConnectedEvent
import app.connection.ConnectionCanceledEvent
import app.connection.DisconnectedEvent
import app.connection.LogoutEvent
import app.connection.ReconnectFailedEvent
import app.connection.ReconnectStartedEvent
import app.connection.ReconnectedEvent
import app.context.ChatContext
import app.core.SdkState
import app.db.DatabaseHandler
import app.event.EventListener
import app.handler.BaseChannelHandler
import app.handler.CompletionHandler
import app.handler.FeedChannelHandler
import app.handler.GroupChannelHandler
import app.handler.NotificationCollectionHandler
import app.handler.OpenChannelHandler
import app.handler.OpenChannelUpdateHandler
import app.log.Logger
import app.message2.BaseMessage
import app.message2.MessageFactory
import app.message.ReadStatusType
import app.message.params.GroupChannelCollectionCreateParams
import app.params.GroupChannelUpdateParams
import app.message.params.MessageCollectionCreateParams
import app.params.NotificationMessageListParams
import app.params.OpenChannelUpdateParams
import app.poll.Poll
import app.poll.PollVoteEvent
import app.prefs.CacheStore
import app.prefs.KeyValueStore
import app.remote.ChannelApiClient
import app.request.RequestQueue
import app.request.feed.GetFeedChannelRequest
import app.request.group.GetGroupChannelRequest
import app.request.group.MarkAsUnreadRequest
import app.request.group.UpdateGroupChannelMultipartRequest
import app.request.group.UpdateGroupChannelRequest
import app.request.open.GetOpenChannelRequest
import app.request.open.UpdateOpenChannelMultipartRequest
import app.request.open.UpdateOpenChannelRequest
import app.request.settings.GetAppSettingsRequest
import app.sync.MessageSyncCallback
import app.sync.MessageSyncManager
import app.sync.MessageSyncManagerImpl
import app.user.Member
import app.user.MemberState
import app.user.RestrictedUser
import app.user.RestrictionType
import app.user.User
import app.user.event.UserEventCategory
import app.user.toUser
import app.util.Either
import app.util.ExecutorFactory
import app.util.PeriodicTimer
import app.util.Response
import app.util.getIntOrNull
import app.util.getLongOrNull
import app.util.getStringOrDefault
import app.util.getStringOrNull
import app.util.safeSubmit
import app.util.submitInNewExecutor
import app.util.toIdList
import app.util.toJsonObjectOrNull
import app.util.toMessagePurgeOffset
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sendbird.android.auth.stat.l_2
import com.sendbird.android.auth.stat.t_2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements EventListener, so every command or connection event reaches this class through
 * onEvent. db is only handed to the cache manager; the stats collector is handed to collections
 * and used by appendImpressionStats.
 */
class ChannelManager(
    private val context: ChatContext,
    private val requestQueue: RequestQueue,
    db: LocalDb,
    private val statsCollectorManager: t_2
) : EventListener {
    /**
     * Built on first access. It gets this manager back, so the two refer to each other. The
     * trailing lambda lets the cache manager notify open-channel handlers through
     * broadcastOpenChannel without reaching the private registries.
     */
    val channelCacheManager: ChannelCacheManager by lazy {
        ChannelCacheManager.create(
            context,
            requestQueue,
            this,
            db,
            statsCollectorManager
        ) { block -> broadcastOpenChannel(block) }
    }

    /**
     * The sync callback is attached only when the context enables message sync; otherwise the sync
     * manager gets null and has no callback into this class.
     */
    val messageSyncManager: MessageSyncManager by lazy {
        MessageSyncManagerImpl(context, this, if (context.useMessageSync()) MessageSyncCallback(this) else null)
    }

    /**
     * Built on first access with this manager as its owner, like the other two lazy helpers.
     */
    val channelApiClient: ChannelApiClient by lazy {
        ChannelApiClient(context, requestQueue, this)
    }

    /**
     * Holds the running typing-status timer. startTypingStatusTimer replaces it on each connect,
     * and a logout stops it.
     */
    private var typingStatusTimer: PeriodicTimer? = null

    /**
     * In the code shown, this executor is only shut down, in destroy; no work is submitted to it
     * here.
     */
    private val channelWorker: ExecutorService = ExecutorFactory.createExecutor("cm-gcw")
    /**
     * Runs user-cache database writes and pruning of cached users, so onEvent and removeCollection
     * do not wait for the database.
     */
    private val userWorker: ExecutorService = ExecutorFactory.createWorkerExecutor("cm-uw")
    /**
     * Public handler registries, one per channel kind, filled by subscribe and keyed by the
     * caller's key; the broadcast helpers choose which ones get each callback.
     */
    private val openChannelHandlers: Broadcaster<OpenChannelHandler> = HandlerBroadcaster(true)
    private val groupChannelHandlers: Broadcaster<GroupChannelHandler> = HandlerBroadcaster(true)
    private val feedChannelHandlers: Broadcaster<FeedChannelHandler> = HandlerBroadcaster(true)
    private val extraGroupChannelHandlers: Broadcaster<GroupChannelHandler> = HandlerBroadcaster(true)
    /**
     * Internal registries, filled by subscribeInternal. Internal group and internal channel
     * handlers come before the public ones in every broadcast helper that includes them.
     */
    private val internalHandlers: Broadcaster<InternalHandler> = HandlerBroadcaster(false)
    private val internalGroupChannelHandlers: Broadcaster<InternalGroupChannelHandler> = HandlerBroadcaster(false)
    private val internalChannelHandlers: Broadcaster<InternalChannelHandler> = HandlerBroadcaster(false)
    /**
     * Makes sure the database is loaded only once per memory-cache lifetime. startLocalCachingJobs
     * sets it after loading, and stopLocalCachingJobs resets it when memory is cleared, so the
     * next start loads again.
     */
    private val isLoadedFromDb = AtomicBoolean(false)
    /**
     * Every collection created by this manager. Each read or change happens inside
     * synchronized(collections), because events, removal and destroy can run on different threads.
     */
    private val collections: MutableList<BaseCollection> = ArrayList()

    /**
     * Builds a group channel collection tied to the current user id. If no user is logged in, it
     * gets the fallback id "no_user". disposeCollectionsOfOtherUsers later compares that id
     * against whoever connects.
     */
    fun createGroupChannelCollection(
        params: GroupChannelCollectionCreateParams,
        withEventDispatcher: (() -> Unit) -> Unit
    ): GroupChannelCollection {
        return GroupChannelCollection(
            context,
            this,
            statsCollectorManager,
            withEventDispatcher,
            context.currentUser()?.userId() ?: "no_user",
            params.query().copy(),
            params.responseLatestFirst()
        ).apply {
            setGroupChannelCollectionHandler(params.handler())
            // Registering under the lock makes the collection visible to destroy, removeCollection
            // and the user-change cleanup.
            synchronized(collections) { collections.add(this) }
        }
    }

    /**
     * Builds a fresh channel object from JSON without looking up or touching the cache.
     * upsertGroupChannels uses it for database-only writes. The when covers all three channel
     * types.
     */
    fun createChannelInstance(type: ChannelType, obj: JsonObject): BaseChannel {
        Logger.debug("createChannelInstance(type: $type, obj: $obj)")
        return when (type) {
            ChannelType.OPEN -> OpenChannel(context, this, messageSyncManager, obj)
            ChannelType.GROUP -> GroupChannel(context, this, messageSyncManager, obj)
            ChannelType.FEED -> FeedChannel(context, this, messageSyncManager, obj)
        }
    }

    /**
     * Runs on a new executor and blocks the caller with get() until the work ends. App configs are
     * fetched first, even when local caching is off. Then the database is loaded once, and sync
     * and background jobs start only after a successful connect. For example, a reconnect that
     * ended with an exception loads the database if needed but starts no sync.
     */
    fun startLocalCachingJobs(exception: SendbirdException?, connectId: String) {
        Logger.info("[$connectId] startLocalCachingJobs(), exception: $exception")
        Logger.stackTrace(exception)
        ExecutorFactory.submitInNewExecutor("cm-slcj") {
            updateAppConfigs()
            if (!context.isLocalCachingEnabled()) return@submitInNewExecutor
            // The database load and the loading of message syncs both finish before the flag is
            // set and onCacheLoaded runs, so listeners of that call see a filled cache.
            if (!isLoadedFromDb.get()) {
                Logger.debug("[$connectId] loading from db")
                channelCacheManager.loadFromDb(context.useMessageSync())
                messageSyncManager.loadMessageSyncs()
                isLoadedFromDb.set(true)
                channelCacheManager.onCacheLoaded()
            }
            // A non-null exception means the connect failed; without a server session the sync
            // jobs are not started.
            if (exception == null) {
                channelCacheManager.startChannelSync()
                channelCacheManager.startBackgroundJobs()
                messageSyncManager.startMessageSync()
            }
        }.get()
    }

    /**
     * ClearCache chooses memory, database or both. Message sync stops in every case. Clearing
     * memory resets isLoadedFromDb, so the next start reads the database again.
     */
    fun stopLocalCachingJobs(clearCache: ClearCache) {
        Logger.info("stopLocalCachingJobs() clearCache=$clearCache")
        messageSyncManager.stopMessageSync()
        if (clearCache == ClearCache.MEMORY_ONLY || clearCache == ClearCache.DB_AND_MEMORY) {
            channelCacheManager.clearMemoryCache()
            isLoadedFromDb.set(false)
        }
        if (clearCache == ClearCache.DB_ONLY || clearCache == ClearCache.DB_AND_MEMORY) {
            // Jobs are cancelled and message syncs cleared before the database is wiped, so no
            // running job writes into tables that are being cleared. The key-value store and the
            // optional callback are handled after that.
            channelCacheManager.cancelJobs()
            messageSyncManager.clearMessageSyncs()
            Logger.debug("clearing db caches.")
            channelCacheManager.clearDbCache()
            CacheStore.clearAll()
            // The callback is optional; ?.run() skips it when none is set.
            SdkState.clearCacheCallback()?.run()
        }
    }

    /**
     * Builds a message collection for one group channel, tagged with the current user id, or
     * "no_user" if there is none.
     */
    fun createMessageCollection(
        channel: GroupChannel,
        createParams: MessageCollectionCreateParams,
        withEventDispatcher: (() -> Unit) -> Unit
    ): BaseMessageCollection {
        val messageListParams = createParams.messageListParams()
        // A size of zero or less is replaced by 40, and this writes into the caller's params
        // object. For example, previous 0 becomes 40, next -5 becomes 40, and next 20 stays 20.
        if (messageListParams.previousResultSize() <= 0) {
            Logger.warn("-- warning (previous size is set the default value)")
            messageListParams.setPreviousResultSize(40)
        }
        if (messageListParams.nextResultSize() <= 0) {
            Logger.warn("-- warning (next size is set the default value)")
            messageListParams.setNextResultSize(40)
        }
        return MessageCollection(
            context,
            this,
            messageSyncManager,
            statsCollectorManager,
            withEventDispatcher,
            context.currentUser()?.userId() ?: "no_user",
            channel,
            createParams
        ).apply {
            setMessageCollectionHandler(createParams.handler())
            synchronized(collections) { collections.add(this) }
        }
    }

    /**
     * Works like createMessageCollection for feed channels: the same default of 40 is written into
     * the caller's params when a size is not positive, and startingPoint and reversed go straight
     * to the collection.
     */
    fun createNotificationCollection(
        channel: FeedChannel,
        messageListParams: NotificationMessageListParams,
        startingPoint: Long,
        handler: NotificationCollectionHandler?,
        reversed: Boolean,
        withEventDispatcher: (() -> Unit) -> Unit
    ): BaseMessageCollection {
        if (messageListParams.previousResultSize() <= 0) {
            Logger.warn("-- warning (previous size is set the default value)")
            messageListParams.setPreviousResultSize(40)
        }
        if (messageListParams.nextResultSize() <= 0) {
            Logger.warn("-- warning (next size is set the default value)")
            messageListParams.setNextResultSize(40)
        }
        return NotificationCollection(
            context,
            this,
            messageSyncManager,
            statsCollectorManager,
            withEventDispatcher,
            context.currentUser()?.userId() ?: "no_user",
            channel,
            messageListParams,
            startingPoint,
            reversed
        ).apply {
            setNotificationCollectionHandler(handler)
            synchronized(collections) { collections.add(this) }
        }
    }

    /**
     * Resolves the channel once for every channel command, then dispatches by command type.
     * Handlers that get a null channel mostly return early. completionHandler runs after the
     * handler returns. Work a handler hands to userWorker may still be pending at that point.
     */
    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        val (channel, cacheExisted) = if (command is ReceivedCommand && command.isChannelCommand()) {
            // A missing channel_url becomes an empty string. getChannel rejects an empty URL by
            // throwing, and if the exception is caught below, channel is null.
            val channelUrl = getStringOrDefault(command.json(), "channel_url", "")
            // This has to be read before getChannel runs, because getChannel's remote path saves
            // the fetched channel into the cache. cacheExisted tells handlers whether the
            // in-memory state was already there for incremental updates such as read receipts.
            val isCached = channelCacheManager.hasCachedChannel(channelUrl)
            val channelType = ChannelType.from(getStringOrDefault(command.json(), "channel_type", ""))
            try {
                // Internal call with allowCache true: a clean cached channel comes back without a
                // network call; a missing or dirty one makes this thread wait for the API.
                getChannel(channelType, true, channelUrl, true) to isCached
            } catch (e: SendbirdException) {
                Logger.exception(e)
                null to false
            }
        } else {
            null to false
        }
        Logger.debug("onEvent(command: $command, channel: ${channel?.toLogString()}, cacheExisted: $cacheExisted)")
        when (command) {
            is ConnectionEvent -> {
                handleConnectionEvent(command)
            }
            is ReactionCommand -> {
                handleReactionCommand(command, channel)
            }
            is ReadCommand -> {
                // Read and unread commands share one type, so the mark-as-unread flag chooses the
                // handler.
                if (command.isMarkAsUnread()) {
                    handleReceivedUnreadCommand(command, channel, cacheExisted)
                } else {
                    handleReceivedReadCommand(command, channel, cacheExisted)
                }
            }
            is DeliveryCommand -> {
                handleDeliveryEventCommand(command, channel, cacheExisted)
            }
            is ThreadInfoCommand -> {
                handleReceivedThreadInfoCommand(command, channel)
            }
            is ChannelEventCommand -> {
                // With no channel object, only a deletion event can still be handled, using the
                // URL carried in the event.
                if (channel == null) {
                    handleChannelEventCommandIfChannelNotExist(command.event())
                } else {
                    handleChannelEvent(command, channel, cacheExisted)
                }
            }
            is NewMessageCommand -> {
                handleNewMessage(command, channel, cacheExisted)
            }
            is UpdatedMessageCommand -> {
                handleUpdatedMessage(command, channel, cacheExisted)
            }
            is DeletedMessageCommand -> {
                handleDeletedMessage(command, channel)
            }
            is MemberCountCommand -> {
                handleMemberCountUpdated(command)
            }
            is PollUpdateCommand -> {
                handlePollUpdateEvent(command, channel)
            }
            is PollVoteCommand -> {
                handlePollVoteEvent(command, channel)
            }
            is UserEventCommand -> {
                handleUserEvent(command)
            }
        }
        completionHandler.invoke()
    }

    /**
     * Connected restarts the typing timer and drops collections that belong to a different user.
     * Logout stops the timer. Reconnected is passed to each cached channel through
     * withGroupChannel.
     */
    private fun handleConnectionEvent(event: ConnectionEvent) {
        when (event) {
            is ConnectedEvent -> {
                startTypingStatusTimer()
                disposeCollectionsOfOtherUsers()
            }
            is LogoutEvent -> {
                typingStatusTimer?.stop()
            }
            is DisconnectedEvent, is ReconnectStartedEvent, is ReconnectFailedEvent, is ConnectionCanceledEvent -> {
            }
            is ReconnectedEvent -> {
                for (channel in channelCacheManager.allChannels()) {
                    channel.withGroupChannel { groupChannel -> groupChannel.onConnectionEvent(event) }
                }
            }
        }
    }

    /**
     * If the message belongs to the current user, that user's profile is refreshed from the sender
     * data in the message. Group and feed channels get onMessageReceived every time.
     * onChannelChanged follows only when applyNewMessage reports a change. Open channels are
     * notified only while the user is entered in them.
     */
    private fun handleNewMessage(command: NewMessageCommand, channel: BaseChannel?, cacheExisted: Boolean) {
        Logger.debug("handleNewMessage(command: $command, channel: ${channel?.toLogString()}, cacheExisted: $cacheExisted)")
        if (channel == null) return
        // If no message can be built from the command, the command is dropped without any
        // callback.
        val message = MessageFactory.fromCommand(context, this, command) ?: return
        val currentUser = context.currentUser()
        if (BaseMessage.belongsTo(message, currentUser)) {
            val sender = message.sender()
            if (sender != null && currentUser != null) {
                currentUser.updateProperties(sender)
            }
        }
        when (channel) {
            is GroupChannel, is FeedChannel -> {
                // The channel is saved only when applyNewMessage returns true; otherwise the cache
                // is left as it is and no onChannelChanged is sent.
                val lastMessageUpdated = channel.withGroupChannel { groupChannel ->
                    val updated = groupChannel.applyNewMessage(message, cacheExisted)
                    if (updated) upsertChannel(channel)
                    updated
                } ?: false
                broadcast { it.onMessageReceived(channel, message) }
                if (lastMessageUpdated) broadcast { it.onChannelChanged(channel) }
                if (message.isMentioned()) broadcast { it.onMentionReceived(channel, message) }
            }
            is OpenChannel -> {
                // Open channels keep no state for the message here; the entered check is the only
                // gate for onMessageReceived.
                if (OpenChannel.isEntered(channel.channelUrl())) broadcast { it.onMessageReceived(channel, message) }
                if (message.isMentioned()) broadcast { it.onMentionReceived(channel, message) }
            }
        }
    }

    /**
     * Like handleNewMessage, but the pinned-message check runs for every channel type before the
     * branch. For group and feed channels, a mention callback is sent only when the edited message
     * is not the current user's own.
     */
    private fun handleUpdatedMessage(command: UpdatedMessageCommand, channel: BaseChannel?, cacheExisted: Boolean) {
        Logger.debug("handleUpdatedMessage(command: $command, channel: ${channel?.toLogString()}, cacheExisted: $cacheExisted)")
        if (channel == null) return
        val message = MessageFactory.fromCommand(context, this, command) ?: return
        val currentUser = context.currentUser()
        val belongsToCurrentUser = BaseMessage.belongsTo(message, currentUser)
        if (belongsToCurrentUser) {
            val sender = message.sender()
            if (sender != null && currentUser != null) {
                currentUser.updateProperties(sender)
            }
        }
        // The boolean result decides the extra onChannelChanged and onPinnedMessageUpdated
        // callbacks below, for both group and open channels.
        val pinnedMessageUpdated = applyPinnedMessageUpdate(channel, message)
        when (channel) {
            is GroupChannel, is FeedChannel -> {
                val result = channel.withGroupChannel { groupChannel ->
                    val updated = groupChannel.applyUpdatedMessage(message, cacheExisted)
                    if (updated) upsertChannel(channel)
                    // The pair holds whether the channel changed and whether to send a mention. If
                    // withGroupChannel yields nothing, both are taken as false.
                    updated to (message.isMentioned() && !belongsToCurrentUser)
                } ?: Pair(false, false)
                val lastMessageUpdated = result.first
                val mentioned = result.second
                broadcast { it.onMessageUpdated(channel, message) }
                if (lastMessageUpdated || pinnedMessageUpdated) broadcast { it.onChannelChanged(channel) }
                if (mentioned) broadcast { it.onMentionReceived(channel, message) }
                if (pinnedMessageUpdated) broadcastGroupChannel { it.onPinnedMessageUpdated(channel) }
            }
            is OpenChannel -> {
                broadcast { it.onMessageUpdated(channel, message) }
                if (pinnedMessageUpdated) broadcastOpenChannel { it.onPinnedMessageUpdated(channel) }
                // For open channels, a channel-changed callback goes only to open handlers, and
                // only when the pinned message changed.
                if (pinnedMessageUpdated) broadcastOpenChannel { it.onChannelChanged(channel) }
            }
        }
    }

    /**
     * Handles only group channels. When the channel was cached, the reader's receipt is moved to
     * the command's timestamp and its result decides the update. When it was not cached, only the
     * current user's own unread mark counts. For example, another user marking unread on an
     * uncached channel leads to no save and no callbacks.
     */
    private fun handleReceivedUnreadCommand(command: ReadCommand, channel: BaseChannel?, cacheExisted: Boolean) {
        Logger.debug("handleReceivedUnreadCommand(command: $command, channel: ${channel?.toLogString()}, cacheExisted: $cacheExisted)")
        if (channel !is GroupChannel) return
        val readStatus = command.readStatus() ?: return
        val isMine = readStatus.reader().userId() == context.currentUser()?.userId()
        val updated = if (cacheExisted) {
            channel.updateReadReceipt(readStatus.reader().userId(), readStatus.timestamp(), true)
        } else {
            isMine
        }
        if (updated) {
            upsertChannel(channel)
            broadcastGroupChannel { it.onUserMarkedUnread(channel, listOf(readStatus.reader().userId())) }
            broadcastGroupChannel { it.onUnreadMessageCountChanged(channel) }
            broadcast { it.onChannelChanged(channel) }
        }
    }

    /**
     * Open channels are skipped. Receipts are applied only to a channel that was already cached. A
     * read by the current user zeroes the unread message and mention counts when unread is above
     * zero. For example, if unread is 3, both counts become 0, the channel is saved, and
     * onChannelChanged is sent.
     */
    private fun handleReceivedReadCommand(command: ReadCommand, channel: BaseChannel?, cacheExisted: Boolean) {
        Logger.debug("handleReceivedReadCommand(command: $command, channel: ${channel?.toLogString()}, cacheExisted: $cacheExisted)")
        if (channel == null) return
        if (channel is OpenChannel) return
        val readStatus = command.readStatus() ?: return
        val isMine = readStatus.reader().userId() == context.currentUser()?.userId()
        var readStatusUpdated = false
        val channelUpdated = channel.withGroupChannel { groupChannel ->
            if (cacheExisted) {
                // isMine is passed as the third argument, so the receipt update can tell the
                // current user's read apart from other members' reads.
                readStatusUpdated = groupChannel.updateReadReceipt(readStatus.reader().userId(), readStatus.timestamp(), isMine)
            }
            if (isMine && groupChannel.unreadMessageCount() > 0) {
                groupChannel.setUnreadMessageCount(0)
                groupChannel.setUnreadMentionCount(0)
                true
            } else {
                false
            }
        } ?: false
        if (channelUpdated) upsertChannel(channel)
        // Receipt callbacks depend on the receipt result and are separate from channelUpdated.
        // Group channels get the read-status and unread-count callbacks; feed channels get a feed
        // channel-changed callback.
        if (readStatusUpdated) {
            when (channel) {
                is GroupChannel -> {
                    broadcastGroupChannel { it.onReadStatusUpdated(channel, readStatus) }
                    broadcastGroupChannel { it.onUnreadMessageCountChanged(channel) }
                }
                is FeedChannel -> {
                    broadcastFeedChannel { it.onChannelChanged(channel) }
                }
            }
        }
        if (channelUpdated) broadcast { it.onChannelChanged(channel) }
    }

    /**
     * Feed channels are skipped. The thread info is written to the cache only for channels that
     * support message caching. Handlers are notified in every other case, with the feed registry
     * left out.
     */
    private fun handleReceivedThreadInfoCommand(command: ThreadInfoCommand, channel: BaseChannel?) {
        Logger.debug("handleReceivedThreadInfoCommand(command: $command, channel: ${channel?.toLogString()})")
        if (channel == null) return
        if (channel is FeedChannel) return
        if (channel.isMessageCacheSupported()) {
            channelCacheManager.updateThreadInfo(channel.channelUrl(), command.threadInfoUpdateEvent())
        }
        broadcast(false) { it.onThreadInfoUpdated(channel, command.threadInfoUpdateEvent()) }
    }

    /**
     * Follows the same pattern as thread info: feed channels are ignored, the cache is updated
     * only when message caching is supported, and handlers are notified without the feed registry.
     */
    private fun handleReactionCommand(command: ReactionCommand, channel: BaseChannel?) {
        Logger.debug("handleReactionCommand(command: $command, channel: ${channel?.toLogString()})")
        if (channel == null) return
        if (channel is FeedChannel) return
        if (channel.isMessageCacheSupported()) {
            channelCacheManager.updateReaction(channel.channelUrl(), command.reactionEvent())
        }
        broadcast(false) { it.onReactionUpdated(channel, command.reactionEvent()) }
    }

    /**
     * Feed channels are skipped. The vote is written to the cache without a message-cache check,
     * and only the handler registry that matches the channel type is notified.
     */
    private fun handlePollVoteEvent(command: PollVoteCommand, channel: BaseChannel?) {
        Logger.debug("handlePollVoteEvent(command: $command)")
        if (channel == null) return
        if (channel is FeedChannel) return
        val pollVoteEvent = PollVoteEvent.fromJson(command.json())
        channelCacheManager.updatePollVote(channel.channelUrl(), pollVoteEvent)
        when (channel) {
            is GroupChannel -> {
                broadcastGroupChannel { it.onPollVoted(channel, pollVoteEvent) }
            }
            is OpenChannel -> {
                broadcastOpenChannel { it.onPollVoted(channel, pollVoteEvent) }
            }
        }
    }

    /**
     * A missing poll or status drops the command. The status "removed" only sends onPollDeleted
     * with the poll id, and a missing id drops it. Any other status parses the whole poll, stores
     * it and sends onPollUpdated.
     */
    private fun handlePollUpdateEvent(command: PollUpdateCommand, channel: BaseChannel?) {
        Logger.debug("handlePollUpdateEvent(command: $command)")
        if (channel == null) return
        if (channel is FeedChannel) return
        val pollJson = command.pollJson()
        val status = (if (pollJson != null) getStringOrNull(pollJson, "status") else null) ?: return
        if (status == "removed") {
            val pollId = getLongOrNull(command.pollJson(), "id") ?: return
            when (channel) {
                is GroupChannel -> {
                    broadcastGroupChannel { it.onPollDeleted(channel, pollId) }
                }
                is OpenChannel -> {
                    broadcastOpenChannel { it.onPollDeleted(channel, pollId) }
                }
            }
            return
        }
        val poll = Poll.fromJson(command.pollJson())
        channelCacheManager.updatePoll(channel.channelUrl(), poll)
        when (channel) {
            is GroupChannel -> {
                broadcastGroupChannel { it.onPollUpdated(channel, poll) }
            }
            is OpenChannel -> {
                broadcastOpenChannel { it.onPollUpdated(channel, poll) }
            }
        }
    }

    /**
     * One command can carry counts for many channels. Channels not in the cache are skipped.
     * Changed channels are collected into two lists, and each list goes out in a single callback,
     * which is not sent when the list is empty.
     */
    private fun handleMemberCountUpdated(command: MemberCountCommand) {
        Logger.debug("handleMemberCountUpdated(command: $command)")
        val groupChannels = ArrayList<GroupChannel>()
        for (memberCount in command.groupChannelMemberCounts()) {
            val groupChannel = channelCacheManager.getChannelFromCache(memberCount.channelUrl()) as? GroupChannel
            // The checks run left to right. updateMemberCounts is applied with the command
            // timestamp before visibility is checked, so a channel whose count is hidden still has
            // its count updated in memory but is not reported.
            if (groupChannel == null ||
                !groupChannel.updateMemberCounts(memberCount.memberCountJson(), memberCount.ts()) ||
                !groupChannel.isMemberCountVisible()
            ) {
                continue
            }
            groupChannels.add(groupChannel)
        }
        val openChannels = ArrayList<OpenChannel>()
        for (participantCount in command.openChannelParticipantCounts()) {
            val openChannel = channelCacheManager.getChannelFromCache(participantCount.channelUrl()) as? OpenChannel
                ?: continue
            // Participant counts for cached open channels are set without comparing to the old
            // value, so each cached open channel named in the command is reported.
            openChannel.setParticipantCount(participantCount.count())
            openChannels.add(openChannel)
        }
        if (groupChannels.isNotEmpty()) broadcastGroupChannel { it.onChannelMemberCountChanged(groupChannels) }
        if (openChannels.isNotEmpty()) broadcastOpenChannel { it.onChannelParticipantCountChanged(openChannels) }
    }

    /**
     * Runs on connect. Collections whose user id differs from the current user are removed from
     * the list and disposed while the lock is held. With no current user, nothing changes. A
     * collection made under the "no_user" fallback is dropped on the next connect, unless the new
     * user's id is that same string.
     */
    private fun disposeCollectionsOfOtherUsers() {
        context.currentUser()?.let { user ->
            synchronized(collections) {
                val obsolete = mutableListOf<BaseCollection>()
                collections.forEach { collection ->
                    if (collection.userId() != user.userId()) {
                        obsolete.add(collection)
                    }
                }
                collections.removeAll { it.userId() != user.userId() }
                obsolete.forEach {
                    Logger.notice("Logged in with different userId. disposing ${it.instanceId()}")
                    it.dispose(true)
                }
            }
        }
    }

    /**
     * Stopping the old timer first leaves a single timer running. Every 1000 ms it checks each
     * cached group channel and sends onTypingStatusUpdated only for channels whose check returns
     * true.
     */
    private fun startTypingStatusTimer() {
        typingStatusTimer?.stop()
        val timer = PeriodicTimer("cm-tss", 1000L, true, {
            for (channel in channelCacheManager.groupChannels()) {
                if (channel.checkTypingStatus()) {
                    broadcastGroupChannel { it.onTypingStatusUpdated(channel) }
                }
            }
        }, null)
        typingStatusTimer = timer
        timer.start()
    }

    /**
     * Feed channels are skipped. For a group channel, the current user's role becomes OPERATOR if
     * their id is in the new operator list, otherwise NONE; with no current user the role is left
     * alone. The operator list is stored with the event timestamp, the channel is saved, and
     * handlers other than feed handlers are notified.
     */
    private fun handleOperatorChanged(event: ChannelEvent, channel: BaseChannel) {
        Logger.debug("handleOperatorChanged(event: $event, channel: ${channel.toLogString()})")
        if (channel is FeedChannel) return
        val operators = event.operators()
        when (channel) {
            is GroupChannel -> {
                val currentUser = context.currentUser()
                if (currentUser != null) {
                    channel.setMyRole(if (operators.any { it.userId() == currentUser.userId() }) Role.OPERATOR else Role.NONE)
                }
                channel.setOperators(operators, event.ts())
            }
            is OpenChannel -> channel.setOperators(operators, event.ts())
        }
        upsertChannel(channel)
        broadcast(false) { it.onOperatorUpdated(channel) }
    }

    /**
     * Only group channels can be unhidden. The state is set, saved, and reported as a channel
     * change.
     */
    private fun handleUnhiddenEvent(event: ChannelEvent, channel: BaseChannel) {
        Logger.debug("handleUnhiddenEvent(event: $event, channel: ${channel.toLogString()})")
        if (channel !is GroupChannel) return
        channel.setHiddenState(HiddenState.UNHIDDEN)
        upsertChannel(channel)
        broadcast { it.onChannelChanged(channel) }
    }

    /**
     * Only group channels. When earlier messages are hidden, the unread counts are zeroed and the
     * call waits for the message offset update. A failure there is ignored, so the hidden state is
     * still applied and saved.
     */
    private fun handleHiddenEvent(event: ChannelEvent, channel: BaseChannel) {
        Logger.debug("handleHiddenEvent(event: $event, channel: ${channel.toLogString()})")
        if (channel !is GroupChannel) return
        if (event.hidePreviousMessages()) {
            channel.setUnreadMessageCount(0)
            channel.setUnreadMentionCount(0)
            try {
                channel.updateMessageOffset(MessageOffset.from(event.messageOffset())).get()
            } catch (e: Exception) {
                // ignore
            }
        }
        channel.setHiddenState(
            when (event.allowAutoUnhide()) {
                true -> HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE
                false -> HiddenState.HIDDEN_PREVENT_AUTO_UNHIDE
                null -> HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE
            }
        )
        upsertChannel(channel)
        broadcastGroupChannel { it.onChannelHidden(channel) }
    }

    /**
     * When the event carries no frozen flag, nothing is changed or saved, but a frozen or unfrozen
     * callback is still sent based on the category alone.
     */
    private fun handleFreezeEvent(event: ChannelEvent, channel: BaseChannel) {
        Logger.debug("handleFreezeEvent(event: $event, channel: ${channel.toLogString()})")
        if (channel is FeedChannel) return
        event.isFrozen()?.let {
            channel.setFrozen(it)
            upsertChannel(channel)
        }

        if (event.category() == ChannelEventCategory.CHANNEL_FREEZE) {
            broadcast(false) { it.onChannelFrozen(channel) }
        } else {
            broadcast(false) { it.onChannelUnfrozen(channel) }
        }
    }

    /**
     * Receipts are written only into a channel that was already cached, but the channel is saved
     * whenever the receipt map is not empty. The callback is skipped when the current user's
     * receipt is the only entry or when no user is logged in. For example, {me} sends nothing,
     * {me, bob} sends, and an empty map sends.
     */
    private fun handleDeliveryEventCommand(command: DeliveryCommand, channel: BaseChannel?, cacheExisted: Boolean) {
        Logger.debug("handleDeliveryEventCommand(command: $command, channel: ${channel?.toLogString()}, cacheExisted: $cacheExisted)")
        if (channel !is GroupChannel) return
        if (cacheExisted) {
            for (entry in command.deliveryReceipts().entries) {
                channel.updateDeliveryReceipt(entry.key, entry.value)
            }
        }
        if (command.deliveryReceipts().isNotEmpty()) {
            upsertChannel(channel)
        }
        val currentUser = context.currentUser()
        if (currentUser != null &&
            (!command.deliveryReceipts().containsKey(currentUser.userId()) || command.deliveryReceipts().size > 1)
        ) {
            broadcastGroupChannel { it.onDeliveryStatusUpdated(channel) }
        }
    }

    /**
     * Feed channels are skipped. Nothing happens unless the event has data and
     * updatePinnedMessage, called with the event timestamp, returns true. Then the channel is
     * saved and type-specific pinned and changed callbacks are sent.
     */
    private fun handlePinMessageUpdatedEvent(event: ChannelEvent, channel: BaseChannel) {
        Logger.debug("handlePinMessageUpdatedEvent(event: $event, channel: ${channel.toLogString()})")
        if (channel is FeedChannel) return
        val data = event.data()
        if (data != null && channel.updatePinnedMessage(data, event.ts())) {
            upsertChannel(channel)
            when (channel) {
                is GroupChannel -> {
                    broadcastGroupChannel { it.onPinnedMessageUpdated(channel) }
                    broadcastGroupChannel { it.onChannelChanged(channel) }
                }
                is OpenChannel -> {
                    broadcastOpenChannel { it.onPinnedMessageUpdated(channel) }
                    broadcastOpenChannel { it.onChannelChanged(channel) }
                }
            }
        }
    }

    /**
     * Feed channels are skipped, and so is an event with no user data. A mute builds a
     * RestrictedUser marked MUTED; an unmute builds a plain User. Both are cached with the event
     * timestamp. Only group channels keep and save a muted state; open channels just get the
     * callback.
     */
    private fun handleMuteEvent(event: ChannelEvent, channel: BaseChannel) {
        Logger.debug("handleMuteEvent(event: $event, channel: ${channel.toLogString()})")
        if (channel is FeedChannel) return
        val isMute = event.category() == ChannelEventCategory.USER_CHANNEL_MUTE
        val userJson = event.data() ?: return
        val member = if (isMute) RestrictedUser(context, userJson, RestrictionType.MUTED) else User(context, userJson)
        upsertUsers(listOf(member), event.ts())
        if (channel is GroupChannel) {
            channel.updateMutedState(member, isMute)
            upsertChannel(channel)
        }
        if (isMute) {
            broadcast(false) { it.onUserMuted(channel, member) }
            return
        }
        broadcast(false) { it.onUserUnmuted(channel, member) }
    }

    /**
     * For a ban, a super group channel takes its counts from the event payload, and other group
     * channels remove the member and recount. If the banned user is the current user, the unread
     * counts and the invited and joined times are zeroed. The member state becomes LEFT or NONE
     * depending on the context settings. On an open channel, banning the current user removes it
     * from the entered set. Unbans only cache the user and notify.
     */
    private fun handleBanEvent(event: ChannelEvent, channel: BaseChannel) {
        Logger.debug("handleBanEvent(event: $event, channel: ${channel.toLogString()})")
        if (channel is FeedChannel) return
        val isBan = event.category() == ChannelEventCategory.USER_CHANNEL_BAN
        val userJson = event.data() ?: return
        val member = if (isBan) RestrictedUser(context, userJson, RestrictionType.BANNED) else User(context, userJson)
        upsertUsers(listOf(member), event.ts())
        if (isBan) {
            if (channel is GroupChannel) {
                if (channel.isSuper()) {
                    channel.updateMemberCounts(userJson, event.ts())
                } else {
                    channel.removeMember(member)
                    channel.recalculateMemberCount()
                }
                event.isPublic()?.let { channel.setPublic(it) }
                event.isDiscoverable()?.let { channel.setDiscoverable(it) }
                if (context.currentUser()?.userId() == member.userId()) {
                    channel.setUnreadMessageCount(0)
                    channel.setUnreadMentionCount(0)
                    channel.setInvitedAt(0L)
                    channel.setJoinedAt(0L)
                    // When left channels are kept but not cached in full, only the member state is
                    // written to the cache instead of the whole channel.
                    if (context.keepsLeftChannels()) {
                        channel.setMyMemberState(MemberState.LEFT)
                        if (context.cachesLeftChannels()) upsertChannel(channel)
                        else channelCacheManager.updateMyMemberState(channel.channelUrl(), channel.myMemberState())
                    } else {
                        channel.setMyMemberState(MemberState.NONE)
                        channelCacheManager.updateMyMemberState(channel.channelUrl(), channel.myMemberState())
                    }
                } else upsertChannel(channel)
            } else {
                if (context.currentUser()?.userId() == member.userId()) {
                    OpenChannel.removeEnteredChannel(channel.channelUrl())
                }
            }
        }
        if (isBan) {
            broadcast(false) { it.onUserBanned(channel, member) }
            return
        }
        broadcast(false) { it.onUserUnbanned(channel, member) }
    }

    /**
     * Only group channels, and an event with no joined members is ignored. Super channels take
     * counts from the payload; others add each member with the event timestamp and recount. If the
     * current user is among the members, their state becomes JOINED. One broadcast calls
     * onUserJoined once per member.
     */
    private fun handleJoinEvent(event: ChannelEvent, channel: BaseChannel) {
        Logger.debug("handleJoinEvent(event: $event, channel: ${channel.toLogString()})")
        if (channel !is GroupChannel) return
        val members = event.joinedMembers()
        if (members.isEmpty()) return
        if (channel.isSuper()) {
            event.data()?.let {
                channel.updateMemberCounts(it, event.ts())
            }
        }
        event.isPublic()?.let {
            channel.setPublic(it)
        }
        event.isDiscoverable()?.let {
            channel.setDiscoverable(it)
        }
        for (member in members) {
            if (!channel.isSuper()) {
                channel.addMember(member, event.ts())
                channel.recalculateMemberCount()
            }
            if (context.currentUser()?.userId() == member.userId()) {
                channel.setMyMemberState(MemberState.JOINED)
            }
        }
        upsertUsers(members, event.ts())
        upsertChannel(channel)
        broadcastGroupChannel { handler -> members.forEach { handler.onUserJoined(channel, it) } }
        if (channel.isMemberCountVisible()) {
            broadcastGroupChannel { it.onChannelMemberCountChanged(listOf(channel)) }
        }
    }

    /**
     * Only group channels, and the event needs the leaving member's data. Channel data in the
     * event, when present, is applied in place of local member removal or count updates. If the
     * current user left, the same reset as a self-ban applies. The left member's typing state is
     * cleared, and a typing callback is sent only when that call returns true.
     */
    private fun handleLeaveEvent(event: ChannelEvent, channel: BaseChannel) {
        Logger.debug("handleLeaveEvent(event: $event, channel: ${channel.toLogString()})")
        if (channel !is GroupChannel) return
        val memberJson = event.data() ?: return

        val leftMember = Member(context, memberJson)
        upsertUsers(listOf(leftMember), event.ts())

        val channelData = event.channelData()
        // Fresh channel data from the server is used when the event has it, so the local removal
        // and recount are skipped then.
        if (channelData != null) {
            channel.applyChannelData(channelData)
        } else {
            if (channel.isSuper()) {
                channel.updateMemberCounts(memberJson, event.ts())
            } else {
                channel.removeMember(leftMember)
                channel.recalculateMemberCount()
            }
        }

        event.isPublic()?.let {
            channel.setPublic(it)
        }
        event.isDiscoverable()?.let {
            channel.setDiscoverable(it)
        }

        if (context.currentUser()?.userId() == leftMember.userId()) {
            channel.setUnreadMessageCount(0)
            channel.setUnreadMentionCount(0)
            channel.setInvitedAt(0L)
            channel.setJoinedAt(0L)
            if (context.keepsLeftChannels()) {
                channel.setMyMemberState(MemberState.LEFT)
                if (context.cachesLeftChannels()) upsertChannel(channel)
                else channelCacheManager.updateMyMemberState(channel.channelUrl(), channel.myMemberState())
            } else {
                channel.setMyMemberState(MemberState.NONE)
                channelCacheManager.updateMyMemberState(channel.channelUrl(), channel.myMemberState())
            }
        } else upsertChannel(channel)

        val typingStatusUpdated = channel.updateTypingStatus(leftMember, false)

        broadcastGroupChannel { it.onUserLeft(channel, leftMember) }
        if (channel.isMemberCountVisible()) {
            broadcastGroupChannel { it.onChannelMemberCountChanged(listOf(channel)) }
        }
        if (typingStatusUpdated) {
            broadcastGroupChannel { it.onTypingStatusUpdated(channel) }
        }
    }

    /**
     * Open channels are skipped. For a super group channel, counts come from the payload.
     * Otherwise each invitee is added and the channel recounted. Invitees are collected only when
     * withGroupChannel returns a value. The inviter is optional and dropped from the cached users
     * when missing. The channel is saved for any non-open type, but the invitation callback goes
     * only to group channels.
     */
    private fun handleInviteEvent(event: ChannelEvent, channel: BaseChannel) {
        Logger.debug("handleInviteEvent(event: $event, channel: ${channel.toLogString()})")
        if (channel is OpenChannel) return
        if (channel is GroupChannel && channel.isSuper()) {
            event.data()?.let {
                channel.updateMemberCounts(it, event.ts())
            }
        }
        val inviter = event.inviter()
        val invitees = ArrayList<Member>()
        for (invitee in event.invitees()) {
            channel.withGroupChannel { groupChannel ->
                if (!groupChannel.isSuper()) {
                    groupChannel.addMember(invitee, event.ts())
                    groupChannel.recalculateMemberCount()
                }
                invitee
            }?.let(invitees::add)
        }
        upsertUsers(listOfNotNull(inviter) + invitees, event.ts())
        if (channel is GroupChannel) {
            event.isPublic()?.let {
                channel.setPublic(it)
            }
            event.isDiscoverable()?.let {
                channel.setDiscoverable(it)
            }
        }
        upsertChannel(channel)
        if (channel is GroupChannel) {
            broadcastGroupChannel { it.onUserReceivedInvitation(channel, inviter, invitees) }
        }
    }

    /**
     * Open channels are skipped, and the event is dropped without an invitee. Both users are
     * cached. Through withGroupChannel, the counts are refreshed from the payload for super
     * channels, or the invitee is removed and the channel recounted otherwise, and the channel is
     * saved.
     */
    private fun handleDeclineInviteEvent(event: ChannelEvent, channel: BaseChannel) {
        Logger.debug("handleDeclineInviteEvent(event: $event, channel: ${channel.toLogString()})")
        if (channel is OpenChannel) return
        val inviter = event.inviter()
        val invitee = event.invitee() ?: return
        upsertUsers(listOfNotNull(invitee, inviter), event.ts())
        channel.withGroupChannel { groupChannel ->
            if (groupChannel.isSuper()) {
                event.data()?.let { groupChannel.updateMemberCounts(it, event.ts()) }
            } else {
                groupChannel.removeMember(invitee)
                groupChannel.recalculateMemberCount()
            }
            upsertChannel(channel)
        }
        if (channel is GroupChannel) {
            broadcastGroupChannel { it.onUserDeclinedInvitation(channel, inviter, invitee) }
        }
    }

    /**
     * Acts only on open channels with user data. The participant count is set when the event
     * carries one, but the count-changed callback is sent even when it does not.
     */
    private fun handleEnterExitEvent(event: ChannelEvent, channel: BaseChannel) {
        Logger.debug("handleEnterExitEvent(event: $event, channel: ${channel.toLogString()}) participantCount: ${event.participantCount()}")
        if (channel is OpenChannel) {
            val userJson = event.data() ?: return
            val user = User(context, userJson)
            upsertUsers(listOf(user), event.ts())
            event.participantCount()?.let {
                channel.setParticipantCount(it)
            }
            if (event.category() == ChannelEventCategory.CHANNEL_ENTER) {
                broadcastOpenChannel { it.onUserEntered(channel, user) }
            } else {
                broadcastOpenChannel { it.onUserExited(channel, user) }
            }
            broadcastOpenChannel { it.onChannelParticipantCountChanged(listOf(channel)) }
        }
    }

    /**
     * If the channel was cached and the category asks for it, the channel is fetched again
     * straight from the API, skipping the cache. If that fetch fails, the event is dropped. An
     * uncached channel was already fetched by onEvent, so it is not fetched twice.
     */
    private fun handleChannelEvent(command: ChannelEventCommand, channel: BaseChannel, cacheExisted: Boolean) {
        val event = command.event()
        var channel = channel
        Logger.debug("handleChannelEvent(command: $command, category: ${event.category()}, channel: ${channel.toLogString()})")
        if (cacheExisted && event.category().useWithoutCache()) {
            try {
                channel = getChannel(
                    channel.channelType(),
                    true,
                    channel.channelUrl(),
                    false,
                    withoutCache = event.category().useWithoutCache()
                )
            } catch (e: SendbirdException) {
                // ignore
                return
            }
        }
        // Each category goes to one handler; categories not named here are ignored for a channel
        // that exists.
        when (event.category()) {
            ChannelEventCategory.CHANNEL_INVITE -> {
                handleInviteEvent(event, channel)
            }
            ChannelEventCategory.CHANNEL_DECLINE_INVITE -> {
                handleDeclineInviteEvent(event, channel)
            }
            ChannelEventCategory.CHANNEL_JOIN -> {
                handleJoinEvent(event, channel)
            }
            ChannelEventCategory.CHANNEL_LEAVE -> {
                handleLeaveEvent(event, channel)
            }
            ChannelEventCategory.TYPING_START, ChannelEventCategory.TYPING_END -> {
                handleTypingEvent(event, channel)
            }
            ChannelEventCategory.CHANNEL_ENTER, ChannelEventCategory.CHANNEL_EXIT -> {
                handleEnterExitEvent(event, channel)
            }
            ChannelEventCategory.USER_CHANNEL_MUTE, ChannelEventCategory.USER_CHANNEL_UNMUTE -> {
                handleMuteEvent(event, channel)
            }
            ChannelEventCategory.USER_CHANNEL_BAN, ChannelEventCategory.USER_CHANNEL_UNBAN -> {
                handleBanEvent(event, channel)
            }
            ChannelEventCategory.CHANNEL_FREEZE, ChannelEventCategory.CHANNEL_UNFREEZE -> {
                handleFreezeEvent(event, channel)
            }
            ChannelEventCategory.CHANNEL_PROP_CHANGED -> {
                handleChannelPropChanged(event, channel)
            }
            ChannelEventCategory.CHANNEL_META_DATA_CHANGED -> {
                handleMetaDataEvent(event, channel)
            }
            ChannelEventCategory.CHANNEL_META_COUNTERS_CHANGED -> {
                handleMetaCountersEvent(event, channel)
            }
            ChannelEventCategory.CHANNEL_PINNED_MESSAGE_UPDATED -> {
                handlePinMessageUpdatedEvent(event, channel)
            }
            ChannelEventCategory.CHANNEL_HIDDEN -> {
                handleHiddenEvent(event, channel)
            }
            ChannelEventCategory.CHANNEL_UNHIDDEN -> {
                handleUnhiddenEvent(event, channel)
            }
            ChannelEventCategory.CHANNEL_OPERATOR_CHANGED -> {
                handleOperatorChanged(event, channel)
            }
            else -> Unit
        }
    }

    /**
     * Feed channels are skipped. Meta counters are not stored on the channel here; each non-empty
     * created, updated or deleted set just sends its own callback, without the feed registry.
     */
    private fun handleMetaCountersEvent(event: ChannelEvent, channel: BaseChannel) {
        Logger.debug("handleMetaCountersEvent(event: $event, channel: ${channel.toLogString()})")
        if (channel is FeedChannel) return
        val createdMetaCounters = event.createdMetaCounters()
        val updatedMetaCounters = event.updatedMetaCounters()
        val deletedMetaCounterKeys = event.deletedMetaCounterKeys()
        if (createdMetaCounters.isNotEmpty()) {
            broadcast(false) { it.onMetaCountersCreated(channel, createdMetaCounters) }
        }
        if (updatedMetaCounters.isNotEmpty()) {
            broadcast(false) { it.onMetaCountersUpdated(channel, updatedMetaCounters) }
        }
        if (deletedMetaCounterKeys.isNotEmpty()) {
            broadcast(false) { it.onMetaCountersDeleted(channel, deletedMetaCounterKeys) }
        }
    }

    /**
     * Feed channels are skipped. Created and updated entries are both applied with the event
     * timestamp, and deleted keys are removed. The channel is saved once if any set is non-empty,
     * and then each non-empty set gets its own callback.
     */
    private fun handleMetaDataEvent(event: ChannelEvent, channel: BaseChannel) {
        Logger.debug("handleMetaDataEvent(event: $event, channel: ${channel.toLogString()})")
        if (channel is FeedChannel) return
        val createdMetaData = event.createdMetaData()
        val updatedMetaData = event.updatedMetaData()
        val deletedMetaDataKeys = event.deletedMetaDataKeys()
        channel.upsertMetaData(createdMetaData, event.ts())
        channel.upsertMetaData(updatedMetaData, event.ts())
        channel.removeMetaData(deletedMetaDataKeys, event.ts())
        if (createdMetaData.isNotEmpty() || updatedMetaData.isNotEmpty() || deletedMetaDataKeys.isNotEmpty()) {
            upsertChannel(channel)
        }
        if (createdMetaData.isNotEmpty()) {
            broadcast(false) { it.onMetaDataCreated(channel, createdMetaData) }
        }
        if (updatedMetaData.isNotEmpty()) {
            broadcast(false) { it.onMetaDataUpdated(channel, updatedMetaData) }
        }
        if (deletedMetaDataKeys.isNotEmpty()) {
            broadcast(false) { it.onMetaDataDeleted(channel, deletedMetaDataKeys) }
        }
    }

    /**
     * If a group channel has mention counting turned off, its unread mention count is reset to 0
     * and saved. onChannelChanged is sent for every channel type, feed included.
     */
    private fun handleChannelPropChanged(event: ChannelEvent, channel: BaseChannel) {
        Logger.debug("handleChannelPropChanged(event: $event, channel: ${channel.toLogString()})")
        channel.withGroupChannel { groupChannel ->
            if (!groupChannel.isMentionCountEnabled()) {
                groupChannel.setUnreadMentionCount(0)
                upsertChannel(channel)
            }
        }
        broadcast { it.onChannelChanged(channel) }
    }

    /**
     * Only group channels with user data. TYPING_START marks the user as typing and TYPING_END
     * clears it. The callback is sent without checking whether the state actually changed.
     */
    private fun handleTypingEvent(event: ChannelEvent, channel: BaseChannel) {
        Logger.debug("handleTypingEvent(event: $event, channel: ${channel.toLogString()})")
        if (channel is GroupChannel) {
            event.data()?.let {
                val user = User(context, it)
                upsertUsers(listOf(user), event.ts())
                channel.updateTypingStatus(user, event.category() == ChannelEventCategory.TYPING_START)
                broadcastGroupChannel { handler -> handler.onTypingStatusUpdated(channel) }
            }
        }
    }

    /**
     * Reaches only public open-channel handlers; internal registries are not included. This is the
     * lambda handed to the cache manager.
     */
    private fun broadcastOpenChannel(block: (OpenChannelHandler) -> Unit) {
        openChannelHandlers.broadcast(block)
    }

    /**
     * Only CHANNEL_DELETED is handled when the channel could not be resolved. The URL comes from
     * the event, an open channel is also removed from the entered set, and handlers get the URL
     * because there is no channel object.
     */
    private fun handleChannelEventCommandIfChannelNotExist(event: ChannelEvent) {
        Logger.debug("handleChannelEventCommandIfChannelNotExist(event: $event)")
        if (event.category() != ChannelEventCategory.CHANNEL_DELETED) return
        if (event.isOpenChannel()) OpenChannel.removeEnteredChannel(event.channelUrl())
        channelCacheManager.deleteChannel(event.channelUrl())
        broadcast { it.onChannelDeleted(event.channelUrl()) }
    }

    /**
     * A missing message id drops the command. Group-style channels handle the deletion themselves.
     * The cache deletes the message by id for any channel type, and every registry, feed included,
     * is notified.
     */
    private fun handleDeletedMessage(command: DeletedMessageCommand, channel: BaseChannel?) {
        Logger.debug("handleDeletedMessage(command: $command, channel: ${channel?.toLogString()})")
        if (channel == null) return
        val messageId = command.messageId() ?: return
        channel.withGroupChannel { groupChannel -> groupChannel.onMessageDeleted(command) }
        channelCacheManager.deleteMessages(channel.channelUrl(), listOf(messageId))
        broadcast { it.onMessageDeleted(channel, messageId) }
    }

    /**
     * Internal group handlers are called first, then public group handlers; open, feed and
     * internal channel handlers are not reached.
     */
    fun broadcastGroupChannel(block: (GroupChannelHandler) -> Unit) {
        internalGroupChannelHandlers.broadcast(block)
        groupChannelHandlers.broadcast(block)
    }

    /**
     * Only the message_purge_offset key is read. A value that is not a JSON object is skipped, so
     * the cache manager keeps its current purge offset.
     */
    private fun processConfigs(configs: Map<String, JsonElement>) {
        Logger.debug("processConfigs() configs = [$configs]")
        val messagePurgeOffset = configs["message_purge_offset"]
        if (messagePurgeOffset != null) {
            toJsonObjectOrNull(messagePurgeOffset)?.let {
                channelCacheManager.setMessagePurgeOffset(toMessagePurgeOffset(it))
            }
        }
    }

    /**
     * Runs only when the app info says a config sync is needed. The first request uses the last
     * stored timestamp, or none. Each page whose hasMore is true asks for the next page with its
     * token. A failed request ends the sequence, so the stored timestamp stays at the last page
     * that succeeded.
     */
    private fun updateAppConfigs() {
        Logger.debug("updateAppConfigs() configSyncNeeded=${context.appInfo()?.isConfigSyncNeeded()}")
        if (context.appInfo()?.isConfigSyncNeeded() != true) {
            return
        }
        // Left carries the stored timestamp for the first request, Right carries a page token for
        // later ones, and null means nothing was stored yet. For example, with ts 100 stored, page
        // 1 returns hasMore and a token, page 2 is fetched with that token, and then the loop
        // stops.
        val tsOrToken = KeyValueStore.getLong("KEY_CURRENT_APP_CONFIG_TS")?.let { Either.Left(it) }
        generateSequence(getAppSettings(tsOrToken)) { previous ->
            if (previous.hasMore()) getAppSettings(Either.Right(previous.nextToken())) else null
        }.forEach { appSettings ->
            processConfigs(appSettings.configs())
            KeyValueStore.putLong("KEY_CURRENT_APP_CONFIG_TS", appSettings.ts())
        }
    }

    /**
     * Blocks until the request finishes. A failure is logged and returned as null, and that null
     * ends the page sequence in updateAppConfigs.
     */
    private fun getAppSettings(tsOrToken: Either<Long, String>?): AppSettings? {
        Logger.debug("getAppSettings() tsOrToken = [$tsOrToken]")
        val response = context.requestQueue().send(GetAppSettingsRequest(tsOrToken, context.requestContext())).get()
        return when (response) {
            is Response.Success -> AppSettings(response.value())
            is Response.Failure -> {
                Logger.debug("Failed to get app settings")
                null
            }
        }
    }

    /**
     * Only block and unblock events are handled, and both users must be present. If the current
     * user is the blocker, each cached channel updates its blocked member. If the current user is
     * the blockee, each channel updates its blocking member. Changed channels are saved together
     * in one batch.
     */
    private fun handleUserEvent(command: UserEventCommand) {
        Logger.debug("handleUserEvent(command: $command)")
        when (command.userEvent().category()) {
            UserEventCategory.USER_BLOCK, UserEventCategory.USER_UNBLOCK -> {
                val blocker = command.userEvent().blocker()?.toUser() ?: return
                val blockee = command.userEvent().blockee()?.toUser() ?: return
                val isBlocked = command.userEvent().category() == UserEventCategory.USER_BLOCK
                val channels = channelCacheManager.allChannels()
                // A LinkedHashSet keeps the order in which channels were first affected and saves
                // a channel once even if both loops change it.
                val affectedChannels = LinkedHashSet<BaseChannel>()
                if (context.currentUser()?.userId() == blocker.userId()) {
                    context.currentUser()?.updateProperties(blocker)
                    for (channel in channels) {
                        channel.withGroupChannel { groupChannel ->
                            if (groupChannel.updateBlockedMember(blockee, isBlocked)) affectedChannels.add(channel)
                        }
                    }
                }
                if (context.currentUser()?.userId() == blockee.userId()) {
                    context.currentUser()?.updateProperties(blockee)
                    for (channel in channels) {
                        channel.withGroupChannel { groupChannel ->
                            if (groupChannel.updateBlockingMember(blocker, isBlocked)) affectedChannels.add(channel)
                        }
                    }
                }
                if (affectedChannels.isNotEmpty()) upsertChannels(affectedChannels.toList())
            }
            else -> Unit
        }
    }

    /**
     * Reaches every internal registry: internal group handlers, then internal channel handlers,
     * then plain internal handlers. Public handlers are not included.
     */
    fun broadcastInternal(block: (InternalHandler) -> Unit) {
        internalGroupChannelHandlers.broadcast(block)
        internalChannelHandlers.broadcast(block)
        internalHandlers.broadcast(block)
    }

    /**
     * Database setup is left entirely to the cache manager.
     */
    fun initDatabase(context: Context, handler: DatabaseHandler) {
        channelCacheManager.initDatabase(context, handler)
    }

    /**
     * Internal channel handlers and public feed handlers are called; group, open and internal
     * group registries are skipped.
     */
    fun broadcastFeedChannel(block: (BaseChannelHandler) -> Unit) {
        internalChannelHandlers.broadcast(block)
        feedChannelHandlers.broadcast(block)
    }

    /**
     * Reaches internal channel handlers only, for example the mark-as-read callback.
     */
    fun broadcastInternalChannel(block: (InternalChannelHandler) -> Unit) {
        internalChannelHandlers.broadcast(block)
    }

    /**
     * The order is internal group, internal channel, public group, open, then feed. Passing
     * includeFeed false skips the feed registry; the event handlers do this for callbacks that
     * feed channels do not receive.
     */
    fun broadcast(includeFeed: Boolean = true, block: (BaseChannelHandler) -> Unit) {
        internalGroupChannelHandlers.broadcast(block)
        internalChannelHandlers.broadcast(block)
        groupChannelHandlers.broadcast(block)
        openChannelHandlers.broadcast(block)
        if (includeFeed) {
            feedChannelHandlers.broadcast(block)
        }
    }

    /**
     * The channel is built through the cache manager and saved with MEMORY only, so nothing is
     * written to the database.
     */
    fun upsertChannelFromJsonInMemory(type: ChannelType, channelObject: JsonObject): BaseChannel {
        return upsertChannel(channelCacheManager.createChannel(type, channelObject, true), ChannelUpsertType.MEMORY)
    }

    /**
     * The channel is saved in both memory and the database. getChannel and the update calls use
     * this path for server responses.
     */
    fun upsertChannelFromJson(type: ChannelType, channelObject: JsonObject): BaseChannel {
        return upsertChannel(channelCacheManager.createChannel(type, channelObject, false), ChannelUpsertType.MEMORY_AND_DB)
    }

    /**
     * DB mode builds standalone instances with createChannelInstance; the memory modes build them
     * through the cache manager. The result is the URL of each channel that upsertChannels
     * returns, in that order.
     */
    fun upsertGroupChannels(jsonList: List<JsonObject>, channelUpsertType: ChannelUpsertType): List<String> {
        val channels = when (channelUpsertType) {
            ChannelUpsertType.DB -> jsonList.map { createChannelInstance(ChannelType.GROUP, it) }
            ChannelUpsertType.MEMORY, ChannelUpsertType.MEMORY_AND_DB -> channelCacheManager.createChannels(ChannelType.GROUP, jsonList)
        }
        return upsertChannels(channels, channelUpsertType).map { it.channelUrl() }
    }

    /**
     * Saves in memory and the database unless told otherwise, and returns the instance the cache
     * manager returns.
     */
    fun upsertChannel(
        channel: BaseChannel,
        channelUpsertType: ChannelUpsertType = ChannelUpsertType.MEMORY_AND_DB
    ): BaseChannel {
        Logger.debug("upsertChannel: ${channel.channelUrl()}, ${channel.updatedAt()}, mode: $channelUpsertType")
        return channelCacheManager.upsertChannel(channel, channelUpsertType)
    }

    fun upsertChannels(
        channels: List<BaseChannel>,
        channelUpsertType: ChannelUpsertType = ChannelUpsertType.MEMORY_AND_DB
    ): List<BaseChannel> {
        Logger.debug("upsertChannels: ${channels.size}, mode: $channelUpsertType")
        return channelCacheManager.upsertChannels(channels, channelUpsertType)
    }

    /**
     * Every user is stamped with the same timestamp. The memory cache is updated at once on the
     * caller's thread, and the database write of the same entries is queued on userWorker.
     */
    fun upsertUsers(users: List<User>, ts: Long) {
        val userCacheParamsList = users.map { UserCacheEntry(it, ts) }
        channelCacheManager.cacheUsers(userCacheParamsList, ChannelUpsertType.MEMORY)
        userWorker.safeSubmit { channelCacheManager.persistUsers(userCacheParamsList, ChannelUpsertType.DB) }
    }

    /**
     * The registry is chosen by handler type. A handler that matches none of the three types is
     * not subscribed anywhere.
     */
    fun subscribe(key: String, handler: BaseChannelHandler) {
        when (handler) {
            is OpenChannelHandler -> openChannelHandlers.subscribe(key, handler)
            is GroupChannelHandler -> groupChannelHandlers.subscribe(key, handler)
            is FeedChannelHandler -> feedChannelHandlers.subscribe(key, handler)
        }
    }

    /**
     * Collections are copied and the list is cleared before each is disposed, so no collection
     * stays in the list while it is being disposed. Then jobs are cancelled, the registries listed
     * below are emptied, and both workers are shut down with shutdownNow, which stops waiting
     * tasks from starting.
     */
    fun destroy() {
        Logger.debug("destroy")
        synchronized(collections) {
            val collectionList = collections.toList()
            collections.clear()
            collectionList.forEach { collection ->
                collection.dispose(true)
            }
        }
        channelCacheManager.cancelJobs()
        openChannelHandlers.unsubscribeAll(true)
        groupChannelHandlers.unsubscribeAll(true)
        feedChannelHandlers.unsubscribeAll(true)
        internalGroupChannelHandlers.unsubscribeAll(true)
        internalChannelHandlers.unsubscribeAll(true)
        channelWorker.shutdownNow()
        userWorker.shutdownNow()
    }

    /**
     * Internal keys are removed from all three internal registries. The internal group handler is
     * returned first, otherwise the internal channel handler. Public keys are removed from all
     * three public registries, and the first handler found is returned, in group, open, feed
     * order.
     */
    fun unsubscribe(isInternal: Boolean, key: String): BaseChannelHandler? {
        if (isInternal) {
            val internalGroupChannelHandler = internalGroupChannelHandlers.unsubscribe(key)
            val internalChannelHandler = internalChannelHandlers.unsubscribe(key)
            internalHandlers.unsubscribe(key)
            return internalGroupChannelHandler ?: internalChannelHandler
        }
        val groupChannelHandler = groupChannelHandlers.unsubscribe(key)
        val openChannelHandler = openChannelHandlers.unsubscribe(key)
        val feedChannelHandler = feedChannelHandlers.unsubscribe(key)
        return groupChannelHandler ?: openChannelHandler ?: feedChannelHandler
    }

    /**
     * Marks cached messages in this channel as read up to ts, then tells internal channel handlers
     * only.
     */
    fun markAsRead(channel: BaseChannel, ts: Long) {
        channelCacheManager.updateMessageStatus(channel.channelUrl(), ts, ReadStatusType.READ)
        broadcastInternalChannel { it.onMarkedAsRead(channel, ts) }
    }

    /**
     * The type checks run in order: an InternalGroupChannelHandler goes to the group registry, an
     * InternalChannelHandler to the channel registry, and anything else to the plain internal
     * registry.
     */
    fun subscribeInternal(key: String, handler: InternalHandler) {
        when (handler) {
            is InternalGroupChannelHandler -> internalGroupChannelHandlers.subscribe(key, handler)
            is InternalChannelHandler -> internalChannelHandlers.subscribe(key, handler)
            else -> internalHandlers.subscribe(key, handler)
        }
    }

    /**
     * Each request gets a new random id. On success, the user id comes from the response, or from
     * the current user if the response has none. The receipt is moved to the response timestamp,
     * and the unread count is replaced when the response carries one. For example, an old count of
     * 2 and a new one of 5 save the channel and send onChannelChanged. The handler gets null on
     * success or the exception on failure.
     */
    fun markAsUnread(channel: GroupChannel, messageId: Long, handler: CompletionHandler?) {
        Logger.debug("markAsUnread(channel: ${channel.channelUrl()}, messageId: $messageId)")
        val requestId = UUID.randomUUID().toString()
        requestQueue.sendAsync(MarkAsUnreadRequest(context.currentUserId(), requestId, channel.channelUrl(), messageId)) { response ->
            when (response) {
                is Response.Success -> {
                    val userId = getStringOrNull(response.value(), "user_id") ?: context.currentUserId()
                    // If the response has no ts, or no user id can be found, no receipt is updated
                    // and this part counts as no change.
                    val isChangedLastRead = userId?.let { id ->
                        getLongOrNull(response.value(), "ts")?.let { ts -> channel.updateReadReceipt(id, ts, true) }
                    } ?: false

                    val previousUnreadCount = channel.unreadMessageCount()
                    val newUnreadCount = getIntOrNull(response.value(), "unread_message_count")
                    val isChangedUnreadCount = if (newUnreadCount != null) {
                        val changed = previousUnreadCount != newUnreadCount
                        channel.setUnreadMessageCount(newUnreadCount)
                        changed
                    } else {
                        false
                    }

                    if (isChangedUnreadCount || isChangedLastRead) {
                        upsertChannel(channel)
                        broadcastGroupChannel { it.onChannelChanged(channel) }
                    }

                    // onUserMarkedUnread is sent whenever a user id is known, even when neither
                    // the receipt nor the count changed.
                    if (userId != null) {
                        broadcastGroupChannel { it.onUserMarkedUnread(channel, listOf(userId)) }
                    }
                    handler?.onResult(null)
                }
                is Response.Failure -> {
                    handler?.onResult(response.exception())
                }
            }
        }
    }

    /**
     * The collection is removed and the pruning task is queued while the lock is held. The pruning
     * itself runs later on userWorker and takes the lock again.
     */
    fun removeCollection(collection: BaseCollection) {
        Logger.debug("removeCollection. collections: ${collection.instanceId()}")
        synchronized(collections) {
            collections.remove(collection)
            removeUserCache(collection)
        }
    }

    /**
     * Only message collections prune users. The cached users removed are the senders of this
     * collection that no other registered message collection still refers to.
     */
    private fun removeUserCache(collection: BaseCollection) {
        Logger.debug("removeUserCache. collections: ${collection.instanceId()}")
        if (collection is MessageCollection) {
            userWorker.safeSubmit {
                synchronized(collections) {
                    // user ids still referenced by the other message collections stay cached
                    val otherUserIds = collections.asSequence()
                        .filterIsInstance<MessageCollection>()
                        .filterNot { collection == it }
                        .flatMap { it.messageCache().senderUserIds() }
                        .toSet()
                    val userIds = collection.messageCache().senderUserIds()
                    // Subtracting the overlap leaves this collection's own senders. For example,
                    // this {a, b, c} and others {b, d} delete a and c.
                    val removableUserIds = userIds - otherUserIds.intersect(userIds)
                    channelCacheManager.deleteUsers(removableUserIds.toList())
                }
            }
        }
    }

    /**
     * A Right cover value holds an image, so it is sent as a multipart request. Otherwise the Left
     * URL, or null, is sent in a plain request. Operators are sent as a list of user ids. On
     * success the response is saved to memory and the database, and the handler gets the saved
     * channel.
     */
    fun updateGroupChannel(
        channelUrl: String,
        params: GroupChannelUpdateParams,
        handler: (BaseChannel?, SendbirdException?) -> Unit
    ) {
        val coverUrlOrImage = params.coverUrlOrImage()
        val request: ApiRequest = when (coverUrlOrImage) {
            is Either.Right -> UpdateGroupChannelMultipartRequest(
                channelUrl, params.isPublic(), params.isDistinct(), params.isDiscoverable(), params.name(),
                coverUrlOrImage.value(), params.data(), params.customType(), params.accessCode(),
                params.messageSurvivalSeconds(), toIdList(params.operators(), null) { it.userId() }
            )
            else -> UpdateGroupChannelRequest(
                channelUrl, params.isPublic(), params.isDistinct(), params.isDiscoverable(), params.name(),
                coverUrlOrImage?.left(), params.data(), params.customType(), params.accessCode(),
                params.messageSurvivalSeconds(), toIdList(params.operators(), null) { it.userId() }
            )
        }
        requestQueue.sendAsync(request) { response ->
            when (response) {
                is Response.Success -> handler(upsertChannelFromJson(ChannelType.GROUP, response.value()), null)
                is Response.Failure -> handler(null, response.exception())
            }
        }
    }

    /**
     * An empty URL throws at once. With allowCache, a clean cached channel is returned without a
     * network call. Otherwise the thread waits for a request of the right type, and a successful
     * response is saved and returned.
     */
    fun getChannel(
        channelType: ChannelType,
        isInternal: Boolean,
        channelUrl: String,
        allowCache: Boolean,
        showMember: Boolean = false,
        withoutCache: Boolean = false
    ): BaseChannel {
        Logger.debug("getChannel url: $channelUrl internal: $isInternal, allowCache: $allowCache")
        if (channelUrl.isEmpty()) {
            val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
            Logger.warn(e.message)
            throw e
        }
        if (allowCache) {
            val cached = channelCacheManager.getChannelFromCache(channelUrl)
            // A dirty cached copy is skipped here, which makes the call fetch a fresh one; that
            // same copy can still be returned below if the request fails.
            if (cached != null && !cached.isDirty()) {
                Logger.debug("fetching channel from cache: ${cached.channelUrl()}")
                return cached
            }
        }

        val request: ApiRequest = when (channelType) {
            ChannelType.OPEN -> GetOpenChannelRequest(channelUrl, isInternal, withoutCache)
            ChannelType.GROUP -> GetGroupChannelRequest(channelUrl, isInternal, showMember, withoutCache)
            ChannelType.FEED -> GetFeedChannelRequest(channelUrl, isInternal, withoutCache)
        }

        Logger.debug("fetching channel from api: $channelUrl")

        when (val response = requestQueue.send(request).get()) {
            is Response.Success -> {
                Logger.debug("return from remote")
                return upsertChannelFromJson(channelType, response.value())
            }
            is Response.Failure -> {
                // On failure with allowCache, any cached copy, even a dirty one, is returned
                // instead of the error. Without a cached copy, or without allowCache, the
                // response's exception is thrown.
                if (allowCache) {
                    val dirtyCache = channelCacheManager.getChannelFromCache(channelUrl)
                    if (dirtyCache != null) {
                        Logger.debug("remote failed. return dirty cache " + dirtyCache.channelUrl())
                        return dirtyCache
                    }
                }
                throw response.exception()
            }
        }
    }

    /**
     * Works like updateGroupChannel but with the open-channel fields. The saved result is cast to
     * OpenChannel before it reaches the handler, and a missing handler is allowed.
     */
    fun updateOpenChannel(channelUrl: String, params: OpenChannelUpdateParams, handler: OpenChannelUpdateHandler?) {
        val coverUrlOrImage = params.coverUrlOrImage()
        val request: ApiRequest = when (coverUrlOrImage) {
            is Either.Right -> UpdateOpenChannelMultipartRequest(
                channelUrl, params.name(), coverUrlOrImage.value(), params.data(), params.customType(),
                toIdList(params.operators(), null) { it.userId() }
            )
            else -> UpdateOpenChannelRequest(
                channelUrl, params.name(), coverUrlOrImage?.left(), params.data(), params.customType(),
                toIdList(params.operators(), null) { it.userId() }
            )
        }
        requestQueue.sendAsync(request) { response ->
            when (response) {
                is Response.Success -> {
                    val channel = upsertChannelFromJson(ChannelType.OPEN, response.value()) as OpenChannel
                    handler?.onResult(channel, null)
                }
                is Response.Failure -> {
                    handler?.onResult(null, response.exception())
                }
            }
        }
    }

    /**
     * Builds one stat per message, with the type "notification", and keeps going after a failure.
     * A message without notification data adds empty tags and an empty template key. The result is
     * true only if every append worked, so an empty list returns true.
     */
    fun appendImpressionStats(action: String, messages: List<BaseMessage>, componentId: String? = null): Boolean {
        var allSuccessful = true
        for (message in messages) {
            val tags = message.notificationData()?.tags() ?: emptyList()
            val templateKey = message.notificationData()?.templateKey() ?: ""
            val stat = l_2(
                action,
                templateKey,
                message.channelUrl(),
                tags,
                message.messageId(),
                "notification",
                message.createdAt(),
                componentId,
                message.updatedAt()
            )
            // The append counts as successful only when the call returns non-null; a null is
            // logged with the message id.
            val isSuccess = statsCollectorManager.k(stat) != null
            if (!isSuccess) Logger.debug("appendImpressionStat() - [${message.messageId()}] append stat failed")
            allSuccessful = allSuccessful && isSuccess
        }
        return allSuccessful
    }
}
