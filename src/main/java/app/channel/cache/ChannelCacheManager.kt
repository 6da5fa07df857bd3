/*
 * Puts the message, channel and user caches and the two sync managers behind one object, passing
 * most interface calls straight to them and adding side effects around some. Loaded and saved
 * messages feed their senders into the user cache, purges also stop message sync for those
 * channels, and saved messages are followed by internal change broadcasts. Trimming takes two
 * steps: reduceDbSizeIfExceedsMaxSize measures the size, sets isEmptying and schedules
 * deleteOldestChannels on a pool thread, which deletes channels in a chosen order until the size
 * is at or below maxDbSize and then clears the flag. Instances come only from the Factory, and the
 * init block hooks a listener into the channel cache.
 */
package app.channel.cache

import android.content.Context
import app.channel.BaseChannel
import app.channel.ChannelDispatcher
import app.channel.GroupChannel
import app.channel.OpenChannel
import app.channel.manager.ChannelBroadcaster
import app.channel.manager.ChannelManager
import app.channel.manager.ChannelSyncContract
import app.channel.manager.ChannelSyncManager
import app.context.AppContext
import app.localcache.DeletionCandidate
import app.localcache.DeletionOrder
import app.log.Logger
import app.message.MessageSyncManager
import app.message.SyncManager
import app.message.params.MessageListParams
import app.message2.BaseMessage
import app.message2.SendState
import app.session.ApiRequestQueue
import app.user.ChipData
import app.util.ByteUnit
import app.util.ExecutorProvider
import app.util.TaskScheduler
import com.sendbird.android.auth.stat.StatManager
import kotlin.jvm.internal.Ref
import poll.sync.CancellableTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Combines the channel, message and user caches with the channel and message sync managers,
 * and trims the local database once it grows past the configured maximum size.
 */
internal class ChannelCacheManager private constructor(
    private val context: AppContext,
    private val requestQueue: ApiRequestQueue,
    private val channelManager: ChannelManager,
    private val db: DbProvider,
    statsCollectorManager: StatManager,
    private val internalBroadcaster: (ChannelBroadcaster.() -> Unit) -> Unit,
    private val messageManager: MessageDataSourceApi = MessageDataSource(context, db),
    private val channelDelegate: ChannelCacheHelper = ChannelDataSource(context, db, channelManager::createChannelInstance),
    private val userCache: UserCacheApi = UserDataSource(context, db),
    private val readCache: ChannelSyncContract = ChannelSyncManager(context, channelManager, channelDelegate, statsCollectorManager),
    private val store: SyncManager = MessageSyncManager(context, channelManager, statsCollectorManager),
) : MessageDataSourceApi by messageManager,
    ChannelCacheHelper by channelDelegate,
    UserCacheApi by userCache,
    ChannelSyncContract by readCache,
    SyncManager by store {
    /**
     * Limit in bytes, converted by ByteUnit from the configured maxSize, which the trimming log
     * reports in megabytes.
     */
    private var maxDbSize = ByteUnit.MEGABYTE.toByte(context.options.localCacheConfig.maxSize)
    /**
     * Default deletion order, used for MESSAGE_COLLECTION_ACCESSED_AT and as the fallback for
     * CUSTOM; candidates that sort first are deleted first.
     */
    private val deletionOrder = Comparator<DeletionCandidate> { a, b -> compareChannels(a, b) }
    /**
     * Ignores channel changes; on the chunk-reset callback it removes that channel from message
     * sync.
     */
    private val cacheListener =
        object : ChannelListener {
            override fun onChannelChanged(channel: BaseChannel) {}

            override fun onBeforeResetMessageChunk(channel: BaseChannel) {
                Logger.d("onBeforeResetMessageChunk ${channel.url}.")
                store.removeChannels(listOf(channel.url))
            }
        }
    /**
     * True from the moment a trim is scheduled until deleteOldestChannels finishes; while set,
     * reduceDbSizeIfExceedsMaxSize returns early instead of queueing another trim.
     */
    private val isEmptying = AtomicBoolean()

    init {
        // Registered in the constructor, so chunk resets are seen from the first use of the
        // instance.
        channelDelegate.registerListener(cacheListener)
    }

    /**
     * Forwards to the message cache; saveMessages and broadcastMessage reach the message cache
     * through this method.
     */
    override fun upsertMessages(
        channel: BaseChannel,
        messages: List<BaseMessage>,
    ): Pair<Boolean, List<ChannelEvent>> = messageManager.upsertMessages(channel, messages)

    /**
     * A found message has its sender upserted into the user cache; a null result adds nothing,
     * because listOfNotNull gives an empty list.
     */
    override fun loadMessage(
        channelUrl: String,
        messageId: Long,
        useCache: Boolean,
    ): BaseMessage? =
        messageManager
            .loadMessage(channelUrl, messageId, useCache)
            .also { broadcastMessageChanges(listOfNotNull(it)) }

    /**
     * Every loaded message with a sender refreshes that user in the user cache before the list is
     * returned.
     */
    override fun loadMessages(
        timestamp: Long,
        channel: BaseChannel,
        params: MessageListParams,
        inclusive: Boolean,
    ): List<BaseMessage> =
        messageManager
            .loadMessages(timestamp, channel, params, inclusive)
            .also { broadcastMessageChanges(it) }

    /**
     * Both user upsert methods forward to the user cache unchanged.
     */
    override fun upsertUsers(
        userCacheParamsList: List<UserCacheParams>,
        userUpsertType: ChannelUpsertType,
    ): List<ChipData> = userCache.upsertUsers(userCacheParamsList, userUpsertType)

    override fun upsertUserCacheParams(
        userCacheParamsList: List<UserCacheParams>,
        userUpsertType: ChannelUpsertType,
    ): List<ChipData> = userCache.upsertUserCacheParams(userCacheParamsList, userUpsertType)

    /**
     * Returns null with no lookup when user lookup is turned off. Otherwise the member is looked
     * up in the cached channel, and getUser is the fallback when no channel is found or the
     * dispatcher yields no member.
     */
    fun getUserOfChannel(
        channelUrl: String,
        userId: String,
    ): ChipData? =
        if (context.appInfo.isUserLookupEnabled) {
            getChannelByUrl(channelUrl, false)
                ?.let { channel ->
                    ChannelDispatcher.withChannel(channel) { groupChannel -> groupChannel.findMemberByUserId(userId) }
                }
                ?: getUser(userId)
        } else {
            null
        }

    override fun updatePurgeOffsets(messagePurgeOffset: Map<String, Long>) = channelDelegate.updatePurgeOffsets(messagePurgeOffset)

    /**
     * Single-channel form of purgeChannels; resetChannel defaults to false.
     */
    fun purgeChannelByUrl(
        channelUrl: String,
        resetChannel: Boolean = false,
    ): Int = purgeChannels(listOf(channelUrl), resetChannel)

    /**
     * Message sync is stopped for the URLs, then getDbSizeOfChannels drops them from the channel
     * cache and deletes their messages, with its freed-size result unused; the channel cache's
     * purge result is what is returned.
     */
    override fun purgeChannels(
        channelUrls: List<String>,
        resetChannel: Boolean,
    ): Int {
        store.removeChannels(channelUrls)
        getDbSizeOfChannels(channelUrls)
        return channelDelegate.purgeChannels(channelUrls, resetChannel)
    }

    /**
     * Clears the three caches and the OpenChannel class-level cache; the sync managers are left as
     * they are.
     */
    override fun clearAll() {
        channelDelegate.clearAll()
        messageManager.clearAll()
        userCache.clearAll()
        OpenChannel.clearCache()
    }

    /**
     * All three checks run before they are combined, so none is skipped by short-circuiting; the
     * result is true only when each cache reports ready.
     */
    override fun isReady(): Boolean {
        val channelsReady = channelDelegate.isReady()
        val messagesReady = messageManager.isReady()
        val usersReady = userCache.isReady()
        return channelsReady && messagesReady && usersReady
    }

    /**
     * Builds an instance with the default cache and sync implementations, since the constructor is
     * private.
     */
    companion object Factory {
        fun create(
            context: AppContext,
            requestQueue: ApiRequestQueue,
            channelManager: ChannelManager,
            db: DbProvider,
            statsCollectorManager: StatManager,
            internalBroadcaster: (ChannelBroadcaster.() -> Unit) -> Unit,
        ) = ChannelCacheManager(context, requestQueue, channelManager, db, statsCollectorManager, internalBroadcaster)
    }

    /**
     * Channel sync queries are paused first, then message sync is stopped.
     */
    fun stopSyncManagers() {
        Logger.e("stopSyncManagers() called")
        readCache.pauseQueries()
        store.stopSync()
    }

    /**
     * Removes the channels from the message sync and the channel cache, deletes their messages
     * and returns the size that was freed.
     */
    fun getDbSizeOfChannels(
        channelUrls: List<String>,
        currentState: SendState? = null,
    ): Long {
        store.removeChannels(channelUrls)
        channelDelegate.removeChannelsByUrls(channelUrls)
        // The second element of the delete result is the freed size; currentState is passed
        // through, with deleteOldestChannels passing SUCCEEDED and purgeChannels the default null.
        return messageManager.deleteMessagesOfChannels(channelUrls, currentState).second.toLong()
    }

    /**
     * Its only effect is an upsertUsers call without an upsert type, one entry per message with a
     * sender, stamped with the later of createdAt and updatedAt: created 100 and updated 250 gives
     * 250.
     */
    private fun broadcastMessageChanges(messages: List<BaseMessage>) {
        messages
            .mapNotNull { msg -> msg.sender?.let { user -> UserCacheParams(user, msg.createdAt.coerceAtLeast(msg.updatedAt)) } }
            .also { upsertUsers(it) }
    }

    /**
     * Delete old channels until the size of the channels is equal or lower than max db size.
     */
    private fun deleteOldestChannels(dbSize: Ref.LongRef) {
        userCache.isReady()
        // getAllMessages supplies the channels here, and only GroupChannel entries become deletion
        // candidates.
        val channels = getAllMessages().filterIsInstance<GroupChannel>()
        val st = context.options.localCacheConfig
        Logger.d("emptying the db. currentSize: ${dbSize.element}, maxSize set: ${st.maxSize}MB, order: ${st.clearOrder}")
        try {
            // CUSTOM uses the configured comparator, falling back to the default order when none
            // is set.
            val deletionOrder =
                when (st.clearOrder) {
                    DeletionOrder.MESSAGE_COLLECTION_ACCESSED_AT -> this.deletionOrder
                    DeletionOrder.CUSTOM -> st.customClearOrderComparator ?: this.deletionOrder
                }
            // Each group channel is paired with its count of SUCCEEDED messages, and channels with
            // a count of zero are dropped.
            val deletionCandidates =
                channels
                    .map { DeletionCandidate(it, messageManager.getMessageCount(it.url, SendState.SUCCEEDED)) }
                    .filter { it.messageCount > 0 }
                    .sortedWith(deletionOrder)
                    .toMutableList()
            Logger.d("total channels: ${channels.size}, channels sorted to deletion: ${deletionCandidates.size}")
            // This return is inside try, so the finally block still clears the flag and calls
            // commitPending.
            if (deletionCandidates.isEmpty()) return
            val deletedChannels = mutableListOf<DeletionCandidate>()
            // Ends when the size is at or below the limit or when candidates run out, so the limit
            // can still be exceeded afterwards.
            while (dbSize.element > maxDbSize && deletionCandidates.isNotEmpty()) {
                val candidate = deletionCandidates.removeFirstOrNull() ?: continue
                Logger.d("deleting messages in channel: ${candidate.channel.url}. messageCount: ${candidate.messageCount}")
                deletedChannels.add(candidate)
                // Deletes only SUCCEEDED messages, after removing the channel from message sync
                // and the channel cache.
                val deletedSize = getDbSizeOfChannels(listOf(candidate.channel.url), SendState.SUCCEEDED)
                // With the message cache enabled the size is measured again; otherwise it is
                // estimated: 120 with 50 freed gives 70, and 30 with 50 freed is clamped to 0.
                dbSize.element =
                    if (messageManager.isMessageCacheEnabled()) {
                        SyncGroupingKey.getDbSize(context.applicationContext)
                    } else {
                        val estimatedReducedSize = dbSize.element - deletedSize
                        Logger.d("deletedSize: $deletedSize, estimatedReducedSize: $estimatedReducedSize")
                        if (estimatedReducedSize < 0) 0 else estimatedReducedSize
                    }
                Logger.d("dbSize after deleting channel ${candidate.channel.url}: ${dbSize.element}")
            }
            Logger.d(
                "dbSize after all deletion: ${SyncGroupingKey.getDbSize(context.applicationContext)}B" +
                    ", deleted channels(${deletedChannels.size}): ${deletedChannels}",
            )
        } finally {
            // Runs on normal exit, early return or exception, so a later reduce call can schedule
            // a new trim.
            isEmptying.set(false)
            commitPending()
        }
    }

    /**
     * Ascending, so fewer joined members come first and are deleted first: counts 2 and 5 put the
     * 2-member channel ahead. On a tie the earlier last-message createdAt comes first, and a
     * channel with no active last message sorts before one that has one. Pairs that are not both
     * groups compare equal.
     */
    private fun compareChannels(
        a: DeletionCandidate,
        b: DeletionCandidate,
    ): Int {
        if (a.channel.isGroup() && b.channel.isGroup()) {
            val aGroup = a.channel as GroupChannel
            val bGroup = b.channel as GroupChannel
            if (aGroup.joinedMemberCount != bGroup.joinedMemberCount) return aGroup.joinedMemberCount.compareTo(bGroup.joinedMemberCount)
            val aLastMessageTs = aGroup.activeLastMessage?.createdAt
            val bLastMessageTs = bGroup.activeLastMessage?.createdAt
            return if (aLastMessageTs != null && bLastMessageTs != null) {
                aLastMessageTs.compareTo(bLastMessageTs)
            } else if (aLastMessageTs == null) {
                if (bLastMessageTs == null) 0 else -1
            } else {
                1
            }
        } else {
            return 0
        }
    }

    /**
     * Synchronized, so two callers cannot both pass the flag check before it is set; the measured
     * size goes to the scheduled trim through a shared LongRef.
     */
    @Synchronized
    fun reduceDbSizeIfExceedsMaxSize() {
        val dbSize = Ref.LongRef()
        dbSize.element = SyncGroupingKey.getDbSize(context.applicationContext)
        Logger.d("reduceDbSizeIfExceedsMaxSize. dbSize: ${dbSize.element}, maxDbSizeB: $maxDbSize, emptying: ${isEmptying.get()}")
        if (isEmptying.get()) return

        // Strictly greater: a size equal to the limit schedules nothing.
        if (dbSize.element > maxDbSize) {
            isEmptying.set(true)
            TaskScheduler.schedule(
                ExecutorProvider.DefaultThreadPools,
                "ccm-rdsiems",
            ) { deleteOldestChannels(dbSize) }
        }
    }

    override fun updateChannelOffsets(channelUrlsToOffset: List<Pair<String, Long>>): Int = messageManager.updateChannelOffsets(channelUrlsToOffset)

    /**
     * Each cached channel takes the offset for its customType, or else the "global" entry, or
     * keeps its offset when neither exists. With {"support" to 10, "global" to 5}, a support
     * channel gets 10 and any other gets 5.
     */
    @Synchronized
    fun updateMessageOffset(messagePurgeOffsetMap: Map<String, Long>) {
        Logger.e("updateMessageOffset() messagePurgeOffsetMap: $messagePurgeOffsetMap")
        getCachedChannels().forEach { channel ->
            ChannelDispatcher.withChannel(channel) { groupChannel ->
                val customOffset = messagePurgeOffsetMap[groupChannel.customType]
                val offset =
                    if (customOffset != null) {
                        customOffset
                    } else {
                        val globalOffset = messagePurgeOffsetMap["global"]
                        globalOffset
                    }
                offset?.let {
                    // Only purgeOffset changes, in a copy of the channel's current message offset,
                    // which is then applied to the channel.
                    groupChannel.parseMessageOffsetDefault(groupChannel.messageOffset.copy(purgeOffset = offset))
                }
            }
        }

        // With local cache on, the offsets are stored and also applied to stored channels of
        // matching custom types that are not cached in memory. Each pair holds URL and custom
        // type, with the same fallback to "global".
        if (context.useLocalCache) {
            updatePurgeOffsets(messagePurgeOffsetMap)
            filterByCustomType(messagePurgeOffsetMap.keys.toList())
                .filter { channelUrl -> channelUrl.first !in getCachedChannels().map { it.url } }
                .mapNotNull { pair -> messagePurgeOffsetMap[pair.second]?.let { pair.first to it } ?: messagePurgeOffsetMap["global"]?.let { pair.first to it } }
                .also { updateChannelOffsets(it) }
        }
    }

    override fun registerListener(listener: ChannelListener) = channelDelegate.registerListener(listener)

    override fun addKeyedListener(
        key: String,
        listener: ChannelListener,
        useCache: Boolean,
    ) = channelDelegate.addKeyedListener(key, listener, useCache)

    /**
     * Registers the handler with the database provider, using the Android context passed in here,
     * not the AppContext field.
     */
    fun registerHandler(
        context: Context,
        handler: CancellableTask.SyncObserver,
    ) = db.register(context, handler)

    /**
     * Stores the message in its cached channel, if there is one, and hands it to the internal handlers.
     */
    fun broadcastMessage(message: BaseMessage) {
        channelDelegate
            .getChannelByUrl(message.channelUrl)
            ?.also { cached ->
                upsertMessages(cached, listOf(message))
            }
        // The internal broadcast happens whether or not the channel was found in the cache.
        channelManager.broadcastInternal {
            broadcast(message)
        }
    }

    /**
     * Senders are upserted to memory before the change events are broadcast, so listeners see
     * updated users, and are written to the database afterwards; only the success flag is
     * returned.
     */
    fun saveMessages(
        channel: BaseChannel,
        messages: List<BaseMessage>,
    ): Boolean {
        val (success, events) = upsertMessages(channel, messages)
        val senders =
            messages
                .mapNotNull { msg -> msg.sender?.let { user -> UserCacheParams(user, msg.createdAt.coerceAtLeast(msg.updatedAt)) } }
                .also { upsertUsers(it, ChannelUpsertType.MEMORY) }
        internalBroadcaster {
            events.forEach { broadcastChange(it) }
        }
        senders.also { upsertUsers(it, ChannelUpsertType.DB) }
        return success
    }

    /**
     * Returns the live flag itself, so a caller that changes it also changes whether
     * reduceDbSizeIfExceedsMaxSize schedules a trim.
     */
    fun getEmptyingFlag(): AtomicBoolean = isEmptying

    fun getStore(): SyncManager = store

    fun getReadCache(): ChannelSyncContract = readCache
}
