package app.channel.cache

import app.channel.BaseChannel
import app.channel.ChannelDispatcher
import app.channel.ChannelType
import app.channel.GroupChannel
import app.channel.manager.GroupChannelSortData
import app.groupchannel.query.GroupChannelListQuery
import app.listeners.ChannelDataSourceApi
import app.listeners.ListenerRegistry
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import core.AppContext
import dao.ChannelDao
import json.getBooleanOrDefault
import json.getStringOrDefault
import logging.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * In-memory cache layer for [BaseChannel] instances, backed by [BaseDataSource] for database persistence.
 *
 * Combines:
 * - A [ConcurrentHashMap]-based memory cache
 * - A [BaseDataSource] backed database layer
 * - A [ListenerRegistry] that broadcasts channel change events to registered listeners
 *
 * Thread safety: The [channelCache] is a [ConcurrentHashMap]. Write-path operations ([upsertChannel],
 * [upsertChannels], [createOrUpdateChannel], [createChannels]) use [lock] ([ReentrantLock]) to serialize
 * compound operations (cache write + dirty-flag update).
 */
internal class ChannelDataSource(
    override val context: AppContext,
    override val db: ChannelDatabase,
    private val createChannelInstance: (ChannelType, JsonObject) -> BaseChannel,
    private val broadcaster: ListenerRegistry = ListenerRegistry()
) : BaseDataSource<ChannelDao>(context, db, null), ChannelDataSourceApi, ChannelCacheHelper {
    override val dao: ChannelDao get() = db.channelDao()

    /**
     * Cache for storing key: channel_url, value: channel instance.
     */
    private val channelCache: MutableMap<String, BaseChannel> = ConcurrentHashMap()

    /**
     * Reentrant lock for write-path operations ([upsertChannel], [upsertChannels],
     * [createOrUpdateChannel], [createChannels]). Allows reentrant calls within the same thread
     * (e.g., [upsertChannels] calls [cacheChannel] while holding the lock). Serializes
     * compound operations (multi-step cache write + dirty-flag update).
     */
    private val lock = ReentrantLock()

    fun resetAllMessageChunk() {
        Logger.debug(">> ChannelDataSource::resetAllMessageChunk()")
        // A snapshot of the cache is taken so the loop is not affected by concurrent changes to
        // the cache.
        val channels = ArrayList(channelCache.values)

        for (channel in channels) {
            // Listeners are told before each chunk is reset; the whole batch is then written back
            // through upsertChannels with its default type.
            broadcaster.broadcast { onMessageChunkReset(channel) }
            ChannelDispatcher.withChannel(channel) { groupChannel -> groupChannel.resetMessageChunkDefault() }
        }
        upsertChannels(channels)
    }

    fun registerListener(listener: ChannelListener) {
        broadcaster.register(listener)
    }

    fun registerKeyedListener(key: String, listener: ChannelListener, mainThread: Boolean) {
        broadcaster.store(key, listener, mainThread)
    }

    override fun getGroupChannels(): List<GroupChannel> = channelCache.values.filterIsInstance<GroupChannel>()

    /**
     * Creates a new channel or updates an existing channel in the cache.
     *
     * - If the channel isn't found: Creates a new [BaseChannel] with [createChannelInstance]
     * - If the channel exists: Updates it with the given payload
     *
     * @param type The type of channel being created or updated.
     * @param obj The JSON object containing channel data including channel_url.
     * @param dirty Whether the payload is marked as modified.
     * @return The newly created or existing [BaseChannel] instance.
     */
    override fun createOrUpdateChannel(type: ChannelType, obj: JsonObject, dirty: Boolean): BaseChannel {
        // Serialize compound create-or-update (cache lookup + instantiation + dirty-flag set).
        return lock.withLock {
            val channelUrl = obj.getStringOrDefault("channel_url")

            Logger.debug(">> LocalCacheManager::createOrUpdateChannel() channel type=$type, channel url=$channelUrl, dirty=$dirty")

            // This uses the default lookup arguments of getChannel, so whether the database is
            // also checked depends on those defaults.
            var channel = getChannel(channelUrl)
            if (channel == null) {
                channel = createChannelInstance(type, obj)
            } else {
                updateChannelPayload(channel, obj, dirty)
            }
            channel
        }
    }

    /**
     * Creates or updates multiple channel instances from their JSON payloads.
     *
     * The method continues processing even if individual channel creation fails.
     *
     * @param type The type of channels being created.
     * @param channelObjects List of JSON objects containing channel data.
     * @return List of successfully created [BaseChannel] instances. May be smaller than
     *   the input list if some channels failed to create.
     */
    override fun createChannels(type: ChannelType, channelObjects: List<JsonObject>): List<BaseChannel> {
        return lock.withLock {
            // createOrUpdateChannel takes the same reentrant lock again, which is allowed. A
            // SendbirdException only drops that payload from the result; any other exception ends
            // the whole call.
            channelObjects.mapNotNull { payload ->
                try {
                    // Created channels are only returned here, not put into the cache, and dirty
                    // is false, so an existing channel takes the payload unless that channel is
                    // itself dirty.
                    createOrUpdateChannel(type, payload, false)
                } catch (e: SendbirdException) {
                    Logger.error(">> LocalCacheManager::createChannels() failed to create channel")
                    null
                }
            }
        }
    }

    // ================== Query ==================

    /**
     * Indicates whether a channel with given [channelUrl] exists in the memory cache or the database.
     *
     * @return Return `true` if the channel exists. Otherwise, return `false`.
     */
    override fun hasChannel(channelUrl: String): Boolean {
        if (channelUrl.isEmpty()) {
            return false
        }
        // An empty url never matches. A database lookup that fails to run falls back to false.
        return channelCache.containsKey(channelUrl) || addDbJobInline(false) { containsChannelUrl(channelUrl, it) } as Boolean
    }

    /**
     * Loads the channel having the given [channelUrl] from the database.
     *
     * @param channelUrl The URL of the channel to retrieve.
     * @return the stored channel or `null`.
     */
    override fun getCachedChannel(channelUrl: String): BaseChannel? {
        return loadChannelFromDao(channelUrl)
    }

    /**
     * Gets the channel from the memory cache. If it isn't there and [withDatabase] is set,
     * it is loaded from the database and, if [withReCaching] is set, put into the memory cache.
     */
    override fun getChannel(channelUrl: String, withDatabase: Boolean, withReCaching: Boolean): BaseChannel? {
        var channel = channelCache[channelUrl]
        // Without a database lookup, or with local caching off, a cache miss returns null straight
        // away.
        if (channel != null || !withDatabase || !context.useLocalCaching()) {
            return channel
        }

        // Look up again under the lock before loading from the database.
        return lock.withLock {
            // Another thread may have loaded and cached the channel between the unlocked read and
            // taking the lock.
            channel = channelCache[channelUrl]
            if (channel == null) {
                channel = loadChannelFromDao(channelUrl)
                if (channel != null && withReCaching) {
                    // Loaded through cacheChannel so that a concurrent insert still leaves a
                    // single instance per url.
                    cacheChannel(channel!!)
                }
            }
            channel
        }
    }

    /**
     * Gets all channels cached locally.
     *
     * Returns a snapshot copy of the currently cached channels for thread safety.
     *
     * @return List of all cached [BaseChannel] instances.
     */
    override fun getAllChannels(): List<BaseChannel> {
        return ArrayList(channelCache.values)
    }

    /**
     * Caches the given [channel] to the in-memory cache.
     *
     * If another instance with the same url is already cached, that instance is updated
     * with the data of [channel] and returned.
     *
     * @param channel the [BaseChannel] instance.
     */
    override fun cacheChannel(channel: BaseChannel): BaseChannel {
        // With the memory cache off, the caller's instance comes back unchanged and nothing is
        // stored.
        if (context.isMemoryCacheDisabled()) {
            return channel
        }

        // The lock-free read covers the common case; getOrPut under the lock keeps two threads
        // from caching different instances for the same url, so the first one stored wins.
        val existingChannel = channelCache[channel.url] ?: lock.withLock {
            // Look up again under the lock so that only one instance is cached per url.
            channelCache.getOrPut(channel.url) { channel }
        }
        val instHash1 = System.identityHashCode(existingChannel)
        val instHash2 = System.identityHashCode(channel)
        Logger.debug("channel: ${existingChannel.url}, previous: $instHash1, new: $instHash2")

        // Identity, not equality, decides here: when the caller passed a different object than the
        // cached one, its data is merged into the cached instance so every holder of that instance
        // sees the update.
        if (instHash1 != instHash2) {
            Logger.debug("different instance case: (${channel.url}, ${channel.name})")
            updateChannelPayload(existingChannel, channel.toJson(), channel.isDirty)
        }
        return existingChannel
    }

    /**
     * Stores the given [channels] in memory, in the database, or both, depending on [channelUpsertType].
     *
     * With [ChannelUpsertType.DB], channels already in memory are merged into the cached instances first.
     *
     * @return the list of cached or uncached [BaseChannel] instances.
     */
    override fun upsertChannels(channels: List<BaseChannel>, channelUpsertType: ChannelUpsertType): List<BaseChannel> {

        return lock.withLock {
            Logger.debug(">> ChannelDataSource::upsertChannels() ${channels.size}, ${channels.map { System.identityHashCode(it) }}")

            when (channelUpsertType) {
                ChannelUpsertType.MEMORY -> {
                    channels.map { cacheChannel(it) }
                }

                ChannelUpsertType.DB -> {
                    val cachedChannels = channels.map {
                        // Only channels already in memory are merged into their cached instance;
                        // the rest are saved as given, so the DB type never adds new entries to
                        // memory.
                        val hasCache = channelCache[it.url] != null
                        if (hasCache) {
                            cacheChannel(it)
                        } else {
                            it
                        }
                    }
                    addDbJobInline(true) { saveCachedChannels(cachedChannels, it) }
                    cachedChannels
                }

                ChannelUpsertType.MEMORY_AND_DB -> {
                    val cachedChannels = channels.map { cacheChannel(it) }
                    addDbJobInline(true) { saveCachedChannels(cachedChannels, it) }
                    cachedChannels
                }
            }
        }
    }

    /**
     * Stores the given [channel] in memory, in the database, or both, depending on [channelUpsertType].
     *
     * @param channel the channel to store.
     * @param channelUpsertType where the channel is stored.
     * @return the cached instance, or [channel] if it wasn't cached in memory.
     */
    override fun upsertChannel(channel: BaseChannel, channelUpsertType: ChannelUpsertType): BaseChannel {
        val cachedChannel = lock.withLock {
            Logger.debug(">> ChannelDataSource::upsertChannel(), channel url: ${channel.url}, type: ${channel.channelType}, upsertType: $channelUpsertType")
            when (channelUpsertType) {
                ChannelUpsertType.MEMORY -> {
                    cacheChannel(channel)
                }

                ChannelUpsertType.DB -> {
                    var channelToSave = channel
                    val hasCache = channelCache[channel.url] != null
                    if (hasCache) {
                        channelToSave = cacheChannel(channelToSave)
                    }
                    // Same persistence rule as saveCachedChannels: only group or feed channels,
                    // only with local caching on.
                    if (channelToSave.isGroupOrFeed && context.useLocalCaching()) {
                        addDbJobInline(true) { dao ->
                            dao.upsert(channelToSave)
                        }
                    }
                    channelToSave
                }

                ChannelUpsertType.MEMORY_AND_DB -> {
                    val cachedChannel = cacheChannel(channel)
                    if (cachedChannel.isGroupOrFeed && context.useLocalCaching()) {
                        addDbJobInline(true) { dao ->
                            dao.upsert(cachedChannel)
                        }
                    }
                    cachedChannel
                }
            }
        }
        return cachedChannel
    }

    override fun clearCache() {
        Logger.debug(">> ChannelDataSource::clearCache()")
        channelCache.clear()
    }

    override fun clearDb(): Boolean {
        Logger.debug(">> ChannelDataSource::clearDb()")
        resetAllMessageChunk()
        // Message chunks are reset and saved before the table is cleared. The memory cache is left
        // as it is; clearCache empties it separately.
        return addDbJobForced(true, true) { clearChannelDao(it) } as Boolean
    }

    private fun saveCachedChannels(channels: List<BaseChannel>, dao: ChannelDao): Boolean {
        // Only group or feed channels are persisted, and only while local caching is on; open
        // channels never reach the database.
        val groupChannelList = channels.filter { it.isGroupOrFeed && context.useLocalCaching() }
        return dao.upsertAll(groupChannelList)
    }

    private fun containsChannelUrl(channelUrl: String, dao: ChannelDao): Boolean {
        return dao.exists(channelUrl)
    }

    private fun loadAllChannelsFromDao(dao: ChannelDao): List<GroupChannel> {
        return dao.fetchAll()
    }

    private fun loadChannelFromDao(channelUrl: String): BaseChannel? {
        return addDbJobInline(null) { dao ->
            findChannelByUrl(channelUrl, dao)
        } as BaseChannel?
    }

    private fun clearChannelDao(dao: ChannelDao): Boolean {
        dao.clear()
        return true
    }

    override fun loadAllChannelsWithoutMemCache(): List<BaseChannel> {
        Logger.debug(">> ChannelDataSource::loadAllChannelsWithoutMemCache()")
        val cachedChannels = addDbJobInline(emptyList<BaseChannel>()) { dao -> loadAllChannelsFromDao(dao) } as List<BaseChannel>
        return cachedChannels
    }

    override fun loadChannelsWithoutCache(query: GroupChannelListQuery, base: GroupChannel?): List<GroupChannel> {
        Logger.debug(">> ChannelDataSource::loadChannelsWithoutCache(${query.order}, count=${query.limit}, base=${base})")

        val offsetKey: SortKey? = if (base != null) CursorFactory.create(base, query) else null
        val cachedChannels = addDbJobInline(emptyList<GroupChannel>()) { dao -> queryChannels(offsetKey, query, dao) } as List<GroupChannel>

        Logger.debug("total channels count: ${cachedChannels.size}")
        return cachedChannels
    }

    private fun queryChannels(offsetKey: SortKey?, query: GroupChannelListQuery, dao: ChannelDao): List<GroupChannel> {
        var key = offsetKey
        val channels = ArrayList<GroupChannel>()
        do {
            try {
                val newChannels = dao.fetchChannels(query, key)
                if (newChannels.isEmpty()) break
                // A full page means more rows may follow; a short page is the last one. For
                // example, with limit 20, a fetch of 20 rows keeps paging, while a fetch of 12
                // rows stops unless its filtered rows are still needed.
                val hasNext = newChannels.size >= query.limit
                val filteredChannels = newChannels.filter { query.matches(it) }

                Logger.debug("loaded count: ${newChannels.size}, filtered count: ${filteredChannels.size}, limit: ${query.limit}")

                // A final page with no match ends the loop. A full page with no match keeps paging
                // from its last row, because later rows may still match.
                if (!hasNext && filteredChannels.isEmpty()) break
                channels += filteredChannels
                // The cursor moves on from the last unfiltered row, so rows dropped by
                // query.matches are not fetched again.
                key = newChannels.lastOrNull()?.let { CursorFactory.create(it, query) } ?: break

            } catch (e: SendbirdException) {
                Logger.warning("Query load validation failed $e. query: $query")
                break
            }
        } while (channels.size < query.limit)
        // Paging can overshoot, so the result is trimmed to at most query.limit. For example, with
        // limit 20, pages giving 15 and then 10 matches return the first 20 of 25.
        return channels.subList(0, minOf(query.limit, channels.size))
    }

    private fun updateChannelPayload(channel: BaseChannel, payload: JsonObject, dirty: Boolean) {
        Logger.debug("updateChannelPayload. channel dirty: ${channel.isDirty}, payload dirty: ${dirty}")
        // A dirty payload doesn't overwrite a channel that isn't dirty.
        if (dirty && !channel.isDirty) {
            return
        }

        when (channel.channelType) {
            ChannelType.GROUP -> {
                if (!channel.isGroup) {
                    return
                }

                val groupChannel = channel as GroupChannel
                // For ephemeral channels, keep the locally known last message and unread counts.
                if (payload.getBooleanOrDefault("is_ephemeral", false) && !dirty) {
                    groupChannel.getActiveLastMessage()?.let { payload.add("last_message", it.toJson()) }
                    payload.addProperty("unread_message_count", groupChannel.getUnreadMessageCount())
                    payload.addProperty("unread_mention_count", groupChannel.getUnreadMentionCount())
                }

                groupChannel.updateDefaults(payload)
                groupChannel.setDirty(dirty)
            }

            ChannelType.OPEN -> {
                if (channel.isOpen) {
                    channel.updateDefaults(payload)
                    channel.setDirty(dirty)
                }
            }

            ChannelType.FEED -> {
                if (channel.isFeed) {
                    channel.updateDefaults(payload)
                    channel.setDirty(dirty)
                }
            }

            else -> {}
        }
    }

    override fun resetMessageChunk(channelUrls: List<String>) {
        Logger.debug(">> ChannelDataSource::resetMessageChunk(). channels size: ${channelUrls.size}")
        // Urls not in the memory cache are skipped; database-only channels keep their chunks.
        val channels = channelUrls.mapNotNull { channelCache[it] }

        for (channel in channels) {
            ChannelDispatcher.withChannel(channel) { groupChannel ->
                broadcaster.broadcast { onMessageChunkReset(channel) }
                groupChannel.resetMessageChunkDefault()
            }
        }
        upsertChannels(channels)
    }

    /**
     * Updates [BaseChannel.setMessageCollectionLastAccessedAt] and notifies listeners.
     */
    override fun updateMessageCollectionLastAccessedAt(channelUrl: String) {
        Logger.debug("updateMessageCollectionLastAccessedAt: $channelUrl")
        channelCache[channelUrl]?.let { channel ->
            channel.setMessageCollectionLastAccessedAt(System.currentTimeMillis())
            // The listeners get the instance returned by upsertChannel, which may differ from the
            // one just changed.
            val channelSnapshot = upsertChannel(channel)
            broadcaster.broadcast { onChannelUpdated(channelSnapshot) }
        }
    }

    /**
     * Deletes the channels having the given [channelUrls] from the database.
     *
     * Unless [keepMemCache] is set, the channels are also removed from the in-memory cache
     * and their message chunks are reset. Only channels that are found get deleted.
     *
     * @param channelUrls the list of channel URLs to delete.
     * @param keepMemCache whether to keep the memory cache or not.
     *
     * @return the number of channels that were deleted from the database.
     */
    override fun deleteChannels(channelUrls: List<String>, keepMemCache: Boolean): Int {
        Logger.debug(">> ChannelDataSource::deleteChannels() channel urls=$channelUrls, keepMemCache=$keepMemCache")
        val validChannelUrls = channelUrls.mapNotNull { channelUrl ->
            val channel = if (keepMemCache) getChannel(channelUrl) else removeCachedChannel(channelUrl)
            channel?.url
        }
        // If no url resolved to a channel, no database job is queued and 0 is returned.
        return if (validChannelUrls.isNotEmpty()) {
            addDbJobForced(0, false) { deleteChannelsByUrls(validChannelUrls, it) }
        } else {
            0
        }
    }

    private fun deleteChannelsByUrls(channelUrls: List<String>, dao: ChannelDao): Int {
        return dao.deleteAll(channelUrls)
    }

    override fun addKeyedListener(key: String, listener: Any, mainThread: Boolean) {
        registerKeyedListener(key, listener as ChannelListener, mainThread)
    }

    override fun addListener(listener: Any) {
        registerListener(listener as ChannelListener)
    }

    override fun resetLastMessage(messagePurgeOffset: Map<String, Long>) {
        Logger.debug(">> ChannelDataSource::resetLastMessage(), messagePurgeOffset: $messagePurgeOffset")
        addDbJobInline(null) { resetLastMessages(messagePurgeOffset, it) }
    }

    private fun resetLastMessages(messagePurgeOffset: Map<String, Long>, dao: ChannelDao) {
        return dao.resetLastMessage(messagePurgeOffset)
    }

    override fun loadChannelUrls(customTypes: List<String>): List<String> {
        Logger.debug(">> ChannelDataSource::loadChannelUrls(), customTypes: $customTypes")
        return addDbJobInline(emptyList<String>()) { loadChannelUrlsByCustomTypes(customTypes, it) } as List<String>
    }

    private fun loadChannelUrlsByCustomTypes(customTypes: List<String>, dao: ChannelDao): List<String> {
        return dao.getChannelUrls(customTypes)
    }

    private fun findChannelByUrl(channelUrl: String, dao: ChannelDao): BaseChannel? = dao.getChannel(channelUrl)

    private fun findChannelForUrl(channelUrl: String, dao: ChannelDao): BaseChannel? = dao.getChannel(channelUrl)

    override fun getChannelSnapshot(channelUrl: String): GroupChannelSortData? {
        // Read from the database only; a non-group channel or a missing row gives null.
        val channel = (addDbJobInline(null) { findChannelForUrl(channelUrl, it) } as BaseChannel?) as? GroupChannel
        return if (channel != null) GroupChannelSortData.from(channel) else null
    }

    private fun removeCachedChannel(channelUrl: String): BaseChannel? {
        // A removed channel gets its message chunk reset, so a stale chunk is not reused if the
        // same instance is cached again.
        val channel = channelCache.remove(channelUrl)
        channel?.let { ChannelDispatcher.withChannel(it) { it.resetMessageChunkDefault() } }
        return channel
    }
}
