/*
 * Supplies pages of group channels for one list query, straight from the API when caching is off,
 * or from the local cache while a background channel sync fills it. load drives paging: it calls
 * loadFromCache repeatedly, merges and sorts the results, and may poll, try the API or restart the
 * sync until it has a page or gives up. loadedChannelUrls is shared state that keeps pages from
 * repeating; load, loadFromCache and applyUpdateAction read or change it, and dispose clears it.
 * requestChangeLogs runs a change-log task on this repository's own executor and reports through
 * ResultCallback.
 */
package app.channel.manager

import app.channel.GroupChannel
import app.groupchannel.query.GroupChannelListQuery
import app.message.params.GroupChannelChangeLogsParams
import collection.ChannelUpdateAction
import collection.calculateUpdateAction
import com.sendbird.android.exception.SendbirdException
import core.AppContext
import log.Logger
import poll.sync.ChangeLogResult
import poll.sync.ChangeLogTask
import token.TokenDataSource
import util.ChannelRepositoryResult
import util.ExecutorProvider
import util.TaskScheduler
import kotlin.math.min

internal class ChannelRepository(
    private val context: AppContext,
    private val channelManager: ChannelManager,
    query: GroupChannelListQuery,
    private val shouldSync: Boolean = true,
) {
    /**
     * Only this flagged copy is kept and used for paging; the constructor argument is not stored.
     */
    val query = query.copy(isRepositoryQuery = true)

    private val executor = ExecutorProvider.newExecutor("cr-clse")

    /**
     * At most one task is held; setChangeLogTask cancels the previous one before replacing it.
     */
    private var changeLogTask: ChangeLogTask? = null

    /**
     * URLs already returned to the caller, used to drop repeats from later cache pages and to
     * detect overlap with API pages.
     */
    private val loadedChannelUrls = mutableSetOf<String>()

    interface ResultCallback {
        fun onResult(result: ChannelRepositoryResult)
    }

    /**
     * The sync starts only in cache mode; API-mode loads never touch it.
     */
    init {
        Logger.debug("useCache: ${context.useCache()}")
        if (context.useCache()) {
            startChannelSync()
        }
    }

    fun dispose() {
        Logger.debug(">> ChannelRepository::dispose()")
        loadedChannelUrls.clear()
        changeLogTask?.cancel()
        setChangeLogTask(null)
        executor.shutdownNow()
    }

    /**
     * @return (hasMoreToLoad, channels)
     */
    @Synchronized
    fun load(oldest: GroupChannel?): Pair<Boolean, List<GroupChannel>> {
        // In API mode the oldest argument is unused; paging state lives in the query, and hasMore
        // comes from query.hasNext().
        val result = if (!context.useCache()) {
            Logger.debug(">> ChannelRepository::load() from API")
            query.nextBlocking(forceUpdate = true).let { channels ->
                query.hasNext() to channels
            }
        } else {
            Logger.debug(">> ChannelRepository::load() from cache")
            val loadedChannels = mutableListOf<GroupChannel>()

            var loopCount = 1
            var hasMore: Boolean
            var networkConnected: Boolean
            // Each pass reads the cache page after the oldest channel gathered so far, or after
            // the caller's oldest on the first pass.
            do {
                val oldestOfLoadedChannels = loadedChannels.lastOrNull()
                val isSyncCompleted = channelManager.cacheManager.isSyncCompleted()
                val (hasMoreLocal, channels) = loadFromCache(oldestOfLoadedChannels ?: oldest, isSyncCompleted)
                hasMore = hasMoreLocal
                loadedChannels.addAll(channels)
                // Pages arrive separately, so the merged list is re-sorted by the query order
                // after every pass.
                loadedChannels.sortWith { chA, chB -> compareChannels(chA, chB) }
                networkConnected = context.isNetworkConnected()
                // Loop only while the sync is incomplete, the page is short and the device is
                // online, e.g. limit 20, 12 gathered, sync running and online gives another pass.
                val shouldLoadNext = !isSyncCompleted && loadedChannels.size < query.getLimit() && networkConnected
                Logger.verbose("++ loop count=${++loopCount}, hasMore=$hasMore, channelsSize=${loadedChannels.size}, isSyncCompleted=$isSyncCompleted, networkConnected=$networkConnected, shouldLoadNext=$shouldLoadNext, syncRunning: ${channelManager.cacheManager.isSyncRunning(query.getOrder())}")
                if (shouldLoadNext) {
                    // With no sync running for this order, polling cannot progress, so the sync is
                    // restarted and the partial list returns with hasMore true so the caller asks
                    // again; an empty list throws 800220 instead.
                    if (!channelManager.cacheManager.isSyncRunning(query.getOrder())) {
                        Logger.debug("ChannelSyncManager is not running this order. Manually changing hasMore=true to let it load again.")
                        startChannelSync()
                        return if (loadedChannels.isNotEmpty()) {
                            true to loadedChannels
                        } else {
                            throw SendbirdException("Failed to retrieve channels.", 800220)
                        }
                    }

                    val syncedCount = channelManager.cacheManager.getSyncCount(query.getOrder())
                    // For filtered queries after at least one sync pass, an API page is accepted
                    // only when the query has no next page or it overlaps URLs already returned;
                    // otherwise it is discarded and polling continues, as it also does when the
                    // API call throws.
                    if (!query.isUnfiltered() && syncedCount > 0) {
                        Logger.debug(">> ChannelRepository::load() query has filter and channel synced more than once(count: $syncedCount). trying to fetch channels by API.")
                        try {
                            val listFromApi = query.nextBlocking(forceUpdate = true)
                            val hasOverlapType = listFromApi.map { it.url }.intersect(loadedChannelUrls)
                                .isNotEmpty()
                            if (!query.hasNext() || hasOverlapType) {
                                loadedChannelUrls.addAll(listFromApi.map { it.url })
                                return query.hasNext() to listFromApi
                            }
                        } catch (e: SendbirdException) {
                            Logger.debug("Failed to fetch channels by API. $e")
                        }
                    }

                    // Waits 500 ms between passes; loopCount is advanced only inside the verbose
                    // log message above, so it exceeds 20 after the twentieth pass, about ten
                    // seconds of polling.
                    Thread.sleep(500)
                    if (loopCount > 20) {
                        return if (loadedChannels.isNotEmpty()) {
                            true to loadedChannels
                        } else {
                            throw SendbirdException("Failed to retrieve channels ($loopCount).", 800220)
                        }
                    }
                }
            } while (shouldLoadNext)

            // Recording the returned URLs makes later loadFromCache calls skip them.
            this.loadedChannelUrls += loadedChannels.map { it.url }
            // Without a network connection there may still be more to load later.
            (!networkConnected || hasMore) to loadedChannels
        }
        return result
    }

    /**
     * Reads the cache page after oldest and drops URLs already returned. While the sync is
     * incomplete it keeps only channels the registry lists as synced for this order, and of those
     * only the ones calculateUpdateAction classes as ADD against the oldest synced sort data; with
     * no such data nothing is returned. hasMore is !syncCompleted when nothing remains, else true
     * when the cache returned at least a full limit or the sync is incomplete, e.g. limit 20, 20
     * read, 5 new gives true.
     */
    fun loadFromCache(oldest: GroupChannel?, syncCompleted: Boolean): Pair<Boolean, List<GroupChannel>> {
        Logger.debug(">> ChannelRepository::loadFromCache() oldest: (${oldest?.url}, ${oldest?.name}), syncCompleted: $syncCompleted")
        val loadedFromDb = channelManager.cacheManager.loadChannels(query, oldest)
        val filteredChannels = loadedFromDb.filter { !loadedChannelUrls.contains(it.url) }
        Logger.debug(">> ChannelRepository::loadFromCache() loadedCount: ${loadedFromDb.size}, duplicateRemoved: ${filteredChannels.size}, limit: ${query.getLimit()}")

        val changedChannels = if (!syncCompleted) {
            val syncedChannelUrls = channelManager.cacheManager.getSyncedChannelRegistry().getSyncedChannelUrls(query.getOrder())
            filteredChannels.filter { syncedChannelUrls.contains(it.url) }.apply {
                Logger.debug("duplicateRemoved: ${filteredChannels.size}, syncedChannels: ${size}")
            }.let { syncedChannels ->
                val oldestSyncedSortComparisonData = channelManager.cacheManager.getOldestSyncedSortData(query.getOrder())
                Logger.debug("oldestSyncedSortComparisonData: $oldestSyncedSortComparisonData")

                // Groups the synced channels by their update action and keeps only the ADD group.
                return@let oldestSyncedSortComparisonData?.let { syncedSortComparisonData ->
                    syncedChannels.groupBy { syncedChannel ->
                        calculateUpdateAction(SyncGroupingKey(query.getOrder(), syncedChannel, syncedSortComparisonData, true, loadedChannelUrls.isEmpty(), { syncedChannel -> query.matches(syncedChannel) }, { syncedChannel -> loadedChannelUrls.contains(syncedChannel.url) }))
                    }[ChannelUpdateAction.ADD] ?: listOf()
                } ?: run {
                    Logger.debug("oldest comparison data null")
                    emptyList()
                }
            }
        } else {
            filteredChannels
        }
        Logger.debug("++ filteredChannel size: ${changedChannels.size}, limit: ${query.getLimit()}")

        // Each channel is written back to the cache and read again; results that are not
        // GroupChannel, including null, are dropped.
        val channels = changedChannels.map {
            channelManager.cacheManager.updateChannelCache(it)
            channelManager.cacheManager.getChannelFromCache(it.url)
        }.filterIsInstance<GroupChannel>()

        return if (channels.isEmpty()) {
            !syncCompleted to emptyList()
        } else {
            // Truncates to the query limit, e.g. 25 channels with limit 20 returns the first 20.
            val limitedChannelList = channels.subList(0, min(query.getLimit(), channels.size))
            val hasMore = loadedFromDb.size >= query.getLimit() || !syncCompleted
            Logger.debug("++ limit: ${query.getLimit()} loaded size: ${loadedFromDb.size}, results.size=${limitedChannelList.size}, isSyncCompleted=$syncCompleted, hasMore=$hasMore")
            hasMore to limitedChannelList
        }
    }

    /**
     * Replaces any running change-log task with one built from the query that also includes empty
     * channels, then runs it on this repository's executor.
     */
    fun requestChangeLogs(tokenDataSource: TokenDataSource, callback: ResultCallback?) {
        Logger.debug(">> ChannelRepository::requestChangeLogs()")

        setChangeLogTask(ChangeLogTask(context, channelManager, GroupChannelChangeLogsParams.from(query).apply {
            setIncludeEmpty(true)
        }, tokenDataSource, true))

        TaskScheduler.submit(executor) { runChangeLogTask(callback) }
    }

    /**
     * Lets callers keep loadedChannelUrls in step with list changes; actions other than ADD and
     * DELETE leave it unchanged.
     */
    fun applyUpdateAction(updateAction: ChannelUpdateAction, channels: List<String>) {
        when (updateAction) {
            ChannelUpdateAction.ADD -> {
                loadedChannelUrls += channels
            }
            ChannelUpdateAction.DELETE -> {
                loadedChannelUrls -= channels
            }
            else -> {}
        }
    }

    private fun compareChannels(o1: GroupChannel, o2: GroupChannel): Int {
        return GroupChannel.compare(o1, o2, query.getOrder(), query.getOrder().getChannelSortOrder())
    }

    /**
     * Results from execute reach the callback as Success; a SendbirdException from execute is
     * logged and reported as Failure.
     */
    private fun runChangeLogTask(callback: ResultCallback?): Unit? {
        return try {
            changeLogTask?.execute { result ->
                notifyResult(callback, result)
            }
        } catch (e: SendbirdException) {
            Logger.error(e)
            callback?.onResult(ChannelRepositoryResult.Failure(e))
        }
    }

    private fun notifyResult(callback: ResultCallback?, result: ChangeLogResult) {
        callback?.onResult(ChannelRepositoryResult.Success(result))
    }

    private fun setChangeLogTask(task: ChangeLogTask?) {
        changeLogTask?.cancel()
        changeLogTask = task
    }

    /**
     * Does nothing while disabled; creates and starts an async sync only when the sync is
     * incomplete, but calls startSync(shouldSync) either way.
     */
    private fun startChannelSync() {
        Logger.debug("startChannelSync. disabled: $disabled, syncCompleted: ${channelManager.cacheManager.isSyncCompleted()}")
        if (disabled) return
        if (!channelManager.cacheManager.isSyncCompleted()) {
            channelManager.cacheManager.createChannelSync(query).apply { start(async = true) }
        }
        channelManager.cacheManager.startSync(shouldSync)
    }

    companion object {
        /**
         * Held in the companion object, so it applies to every ChannelRepository instance.
         */
        private var disabled = false
    }
}
