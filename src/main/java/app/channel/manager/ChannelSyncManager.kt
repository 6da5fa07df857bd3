/*
 * Keeps a local channel cache filled for each channel list order by running two kinds of task on
 * single-use executors: a query task that pages back through channels, and a changelog task that
 * pulls updates and deletions. startChannelSync runs only the changelog of the fastest completed
 * order once a sync has completed; until then it starts each query task registered through
 * createChannelSync, and optionally its changelog. Query pages feed addSyncedChannels and the
 * oldest-channel snapshot, and changelog results update the token and the synced URL set. Progress
 * lives in LocalCachePrefs so restoreSyncState can reload it, and each order has its own lock
 * around oldestChannelData.
 */
package app.channel.manager

import logging.LogCategory
import logging.LogLevel
import logging.Logger
import token.TokenDataSource
import core.AppContext
import android.util.Log
import app.channel.AiAgentFilterOption
import app.channel.DeskFilterOption
import app.channel.GroupChannel
import app.channel.cache.ChannelCacheHelper
import app.groupchannel.query.ChannelListOrder
import app.groupchannel.query.GroupChannelListQuery
import app.groupchannel.query.HiddenChannelFilter
import app.message.params.ChannelListParams
import app.message.params.GroupChannelChangeLogsParams
import app.prefs.LocalCachePrefs
import app.util.IdListHelper
import app.util.randomAlphanumeric
import collection.ChannelUpdateAction
import collection.calculateUpdateAction
import com.sendbird.android.auth.stat.CacheResult
import com.sendbird.android.auth.stat.LocalCacheStat
import com.sendbird.android.auth.stat.StatManager
import com.sendbird.android.auth.stat.StatType
import com.sendbird.android.exception.SendbirdException
import connection.ConnectionHandler
import executor.ExecutorProvider
import poll.sync.ChangeLogResult
import poll.sync.ChangeLogTask
import poll.sync.ChannelSyncResult
import poll.sync.ChannelSyncTask
import java.util.concurrent.ConcurrentHashMap

/**
 * Building an instance calls restoreSyncState, so LocalCachePrefs must already be readable for the
 * current user when this is constructed.
 */
internal class ChannelSyncManager(
    private val context: AppContext,
    private val channelManager: ChannelManager,
    private val channelDataSource: ChannelCacheHelper,
    private val statCollectorManager: StatManager
) : ChannelSyncContract {
    /**
     * The random suffix makes the id differ per instance, so registering or removing the handler
     * touches only this instance's handler.
     */
    private val connectionHandlerId: String = "CSM_CONNECTION_HANDLER_ID_" + randomAlphanumeric()

    /**
     * Floor for the page size in buildChangelogQuery: a query limit of 20 becomes 100, while 150
     * stays 150.
     */
    private val defaultLimit: Int = 100

    /**
     * At most one task of each kind per order; the executor thread removes a changelog entry when
     * its run ends, so the next start builds a new one.
     */
    private val changelogSyncs = ConcurrentHashMap<ChannelListOrder, ChangeLogTask>()
    private val querySyncs = ConcurrentHashMap<ChannelListOrder, ChannelSyncTask>()

    /**
     * URLs the back-fill has covered for each order, mirrored into prefs as a joined string so
     * that restoreSyncState can reload them after a restart.
     */
    private val syncedChannelUrls = ConcurrentHashMap<ChannelListOrder, MutableSet<String>>()
    /**
     * Snapshot of the channel that sorts last among the synced ones. It is read and written under
     * getOrderLock(order).
     */
    private val oldestChannelData =
        ConcurrentHashMap<ChannelListOrder, SyncComparisonData>()

    /**
     * One plain lock object per ChannelListOrder value, indexed by numValue in getOrderLock, so
     * every numValue must fall in 0 until the number of orders or the lookup throws.
     */
    private val orderLocks = mutableListOf<Any>()
    /**
     * A concurrent set. Executor threads remove from it in finally blocks while
     * startChannelSync reads it.
     */
    private val runningQuerySyncOrders: MutableSet<ChannelListOrder> = ConcurrentHashMap.newKeySet()

    /**
     * The locks must exist before restoreSyncState runs, because that method takes them.
     */
    init {
        ChannelListOrder.values().forEach { _ ->
            orderLocks.add(Any())
        }

        restoreSyncState()
    }

    /**
     * Builds a task from the caller's query, resuming from the saved oldest-channel token. It
     * replaces the stored task only when there is none or the stored one is not live; a live task
     * keeps running, and the new task is returned to the caller without being stored.
     */
    @Synchronized
    override fun createChannelSync(query: GroupChannelListQuery): ChannelSyncTask {
        Logger.info(LogCategory.CHANNEL_SYNC, "createChannelSync. query order: ${query.order}")
        val channelSync = ChannelSyncTask(
            context,
            channelManager,
            buildChangelogQuery(query),
            "csm_${query.order}",
            false
        )
        channelSync.setDirty(false)
        // True when no task is stored or the stored one reports not live; a null from the safe
        // call also counts as "not true".
        if (querySyncs[query.order]?.isLive() != true) {
            Logger.info(LogCategory.CHANNEL_SYNC, "set new channelSync for order: ${query.order}")
            querySyncs[query.order] = channelSync
        }
        return channelSync
    }

    /**
     * Marks the whole sync as done and records this order as the one whose changelog alone runs
     * from now on; a later call overwrites it.
     */
    fun setSyncCompleted(order: ChannelListOrder) {
        Logger.info(LogCategory.CHANNEL_SYNC, ">> ChannelSyncManager::setSyncCompleted() order=$order")
        LocalCachePrefs.putBoolean(SYNC_COMPLETE, true)
        LocalCachePrefs.putInt(FASTEST_COMPLETED_ORDER, order.numValue)
        // Once sync is complete the persisted URL sets are not read again, because
        // restoreSyncState skips loading them; the in-memory map is left as it is.
        LocalCachePrefs.remove(SYNCED_CHANNEL_URLS_BY_ALPHABETICAL)
        LocalCachePrefs.remove(SYNCED_CHANNEL_URLS_BY_LASTMESSAGE)
        LocalCachePrefs.remove(SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL)
        // This clears querySyncs from the executor thread; the finally block in startQuerySync
        // then registers a fresh task for the same query.
        stopQuerySyncs()
    }

    /**
     * A missing pref counts as not completed.
     */
    override fun isSyncCompleted(): Boolean = LocalCachePrefs.getBoolean(SYNC_COMPLETE) ?: false

    /**
     * Copies the current set, adds the new URLs and stores the copy, so a set already handed out
     * by getSyncedChannelUrls is not changed while someone reads it.
     */
    override fun addSyncedChannels(
        order: ChannelListOrder,
        syncedUrls: List<String>?,
        deletedUrls: List<String>?
    ) {
        val syncDone = isSyncCompleted()
        Logger.info(LogCategory.CHANNEL_SYNC, "syncDone: $syncDone, order : $order, added : ${syncedUrls?.size}")
        // After completion the synced sets are frozen; later pages and calls change nothing.
        if (syncDone) return

        val urls = syncedChannelUrls[order]?.toMutableSet() ?: mutableSetOf()
        urls.addAll(syncedUrls.orEmpty())

        syncedChannelUrls[order] = urls
        LocalCachePrefs.putString(
            order.getSyncedChannelUrlsKey(),
            IdListHelper.joinIds(urls)
        )

        // Recomputes the oldest channel from the full set under the order lock, so
        // getOldestChannel never sees a half-written value.
        synchronized(getOrderLock(order)) {
            setupOldestChannelData(order)
        }
    }

    override fun isSyncRunning(order: ChannelListOrder): Boolean {
        return (order in runningQuerySyncOrders).also {
            Logger.verbose("sync running in order $order : $it")
        }
    }

    override fun getOldestChannel(order: ChannelListOrder) =
        synchronized(getOrderLock(order)) {
            oldestChannelData[order]
        }

    /**
     * Skips if a task for this order is still running. Otherwise it stores the new task before
     * submitting it, so a second call made while the run is active sees it and returns.
     */
    private fun startChangelogSync(order: ChannelListOrder) {
        Logger.info(LogCategory.CHANNEL_SYNC, "ChannelChangeLogsSync start: $order")
        changelogSyncs[order]?.let {
            if (it.isRunning()) {
                Logger.info(LogCategory.CHANNEL_SYNC, "ChannelChangeLogsSync already running: $order")
                return
            }
        }
        val changelogsSync = createChangelogSync(order).also {
            changelogSyncs[order] = it
        }

        val executor = ExecutorProvider.newExecutor("csm-clse")
        try {
            // The executor is single-use: the finally block below shuts it down as soon as the
            // work is submitted.
            executor.submit {
                try {
                    changelogsSync.runSync { result ->
                        onChangelogResult(result, order)
                    }
                    Logger.info(LogCategory.CHANNEL_SYNC, "ChannelChangeLogsSync done: $order")
                } catch (e: SendbirdException) {
                    Logger.log(
                        LogCategory.CHANNEL_SYNC,
                        "ChannelChangeLogsSync interrupted: $order, e: $e")
                } finally {
                    // Dropping the entry lets the next startChangelogSync create a fresh task
                    // instead of returning early.
                    changelogSyncs.remove(order)
                }
            }
        } catch (e: Exception) {
            Logger.log(
                LogCategory.CHANNEL_SYNC,
                "submit changelogsSync for $order  error: ${Logger.stackTraceToString(e)}."
            )
            // If the submit fails, the stored task would never run, so it is removed here just as
            // a finished run would remove it.
            changelogSyncs.remove(order)
        } finally {
            executor.shutdown()
        }
    }

    /**
     * Saves the token first, so the next changelog run resumes from it even after sync completion.
     * The synced set is only changed before completion, and the stat is recorded for every result.
     */
    private fun onChangelogResult(result: ChangeLogResult, order: ChannelListOrder) {
        Logger.info(LogCategory.CHANNEL_SYNC, "channel changelogs callback. result: $result")

        result.token()?.let { token ->
            setSyncToken(order, token)
        }

        if (!isSyncCompleted()) {
            applyChangelogResult(order, result)
        }

        appendChangelogStat(result)
    }

    /**
     * Marks the order as running before submitting, so isSyncRunning reports true at once and
     * startChannelSync does not start the same order twice.
     */
    private fun startQuerySync(channelSync: ChannelSyncTask, order: ChannelListOrder) {
        Logger.info(LogCategory.CHANNEL_SYNC, ">> ChannelSyncManager::startQuerySync() order=$order. syncCompleted: ${isSyncCompleted()}")
        if (isSyncCompleted()) return

        // Makes sure the order has a set even before the first page arrives, so getSyncedChannels
        // can find an entry for it.
        if (!syncedChannelUrls.containsKey(order)) {
            syncedChannelUrls[order] = HashSet()
        }
        runningQuerySyncOrders.add(order)

        val executor = ExecutorProvider.newExecutor("csm-cse")
        try {
            executor.submit {
                try {
                    channelSync.runSync { result ->
                        onChannelSyncResult(order, channelSync, result)
                    }
                    // Reached only when runSync returns without throwing; an interrupted run
                    // leaves the sync marked as not complete.
                    setSyncCompleted(order)
                    Logger.info(LogCategory.CHANNEL_SYNC, "channelSync done: $order")
                } catch (e: SendbirdException) {
                    Logger.info(LogCategory.CHANNEL_SYNC, "channelSync interrupted: $order, e: ${Log.getStackTraceString(e)}")
                } finally {
                    // Registers a fresh task for the same query (stored only if the current one is
                    // not live) and clears the running flag, whether the run finished, failed or
                    // was cancelled.
                    createChannelSync(channelSync.query)
                    runningQuerySyncOrders.remove(order)
                }
            }
        } catch (e: Exception) {
            Logger.log(
                LogCategory.CHANNEL_SYNC,
                "submit channelSync for $order error: ${Logger.stackTraceToString(e)}."
            )
            // Same clean-up as the finally block above, for the case where the work could not be
            // submitted at all.
            createChannelSync(channelSync.query)
            runningQuerySyncOrders.remove(order)
        } finally {
            executor.shutdown()
        }
    }

    /**
     * Handles one page of query results. A non-empty page adds its URLs, saves the next-page token
     * that buildChangelogQuery later reads, and then overrides the oldest snapshot with the page's
     * last URL. An empty page only records the stat.
     */
    private fun onChannelSyncResult(
        order: ChannelListOrder,
        channelSync: ChannelSyncTask,
        result: ChannelSyncResult
    ) {
        if (result.urls().isNotEmpty()) {
            addSyncedChannels(order, result.urls(), null)
            setOldestChannelToken(order, result.nextToken())

            // to get the oldest channel in this order - it's lastly added to list on fetches.
            result.urls().lastOrNull()
                ?.let { oldestUrl ->
                    synchronized(getOrderLock(order)) {
                        // If no comparison data is stored for that URL, the value that
                        // addSyncedChannels just computed stays in place.
                        channelDataSource.loadSyncComparisonData(oldestUrl)?.let {
                            oldestChannelData[order] = it
                        }
                    }
                }
        }

        appendChannelSyncStat(order)
    }

    /**
     * Cancels and forgets every task and stops listening for reconnects; startChannelSync
     * registers the handler again.
     */
    override fun stopChannelSync() = synchronized(this) {
        Logger.info(LogCategory.CHANNEL_SYNC, ">> ChannelSyncManager::stopChannelSync(). sync done: ${isSyncCompleted()}")
        stopQuerySyncs()
        stopChangelogSyncs()
        unregisterConnectionHandler()
    }

    private fun stopChangelogSyncs() {
        Logger.info(LogCategory.CHANNEL_SYNC, ">> ChannelSyncManager::stopChangelogsSync(). sync done: ${isSyncCompleted()}")
        // Cancel each task first, then clear the map, so a later start cannot reuse a cancelled
        // task.
        changelogSyncs.values.forEach { it.cancel() }
        changelogSyncs.clear()
    }

    private fun stopQuerySyncs() {
        Logger.info(LogCategory.CHANNEL_SYNC, ">> ChannelSyncManager::stopQuerySync(). sync done: ${isSyncCompleted()}")
        querySyncs.values.forEach { it.cancel() }
        querySyncs.clear()
        // Clearing the set makes isSyncRunning return false at once, even while an executor thread
        // is still winding down.
        runningQuerySyncOrders.clear()
    }

    private fun unregisterConnectionHandler() {
        context.connectionManager.removeConnectionHandler(connectionHandlerId)
    }

    /**
     * Entry point, also invoked by the reconnect handler. It stops everything when caching is off,
     * the flag is set or no user exists, and otherwise chooses between changelog-only mode and the
     * per-order query back-fill.
     */
    @Synchronized
    override fun startChannelSync(shouldStartAlsoWithChangeLog: Boolean) {
        Logger.logStatus(
            LogCategory.CHANNEL_SYNC,
            LogLevel.DEBUG to ">> ChannelSyncManager::startChannelSync(). useCache: ${context.useCache}, userId: ${context.currentUser?.userId}",
            LogLevel.INTERNAL to ">> ChannelSyncManager::startChannelSync(). useCache: ${context.useCache}, disabled: $disabled, userId: ${context.currentUser?.userId}"
        )

        // disabled lives in the companion object, so its value is shared by every instance of this
        // class.
        if (!context.useCache || disabled) {
            stopChannelSync()

            return
        }

        if (context.isUserAbsent()) {
            Logger.info(LogCategory.CHANNEL_SYNC, "-- return (A user is not exists. Connection must be made first.)")
            stopChannelSync()
            return
        }

        registerConnectionHandler()

        val isSyncDone = isSyncCompleted()
        val fastestCompletedOrder = getFastestCompletedOrder()

        // For example, with sync done and a stored order of CHRONOLOGICAL, only that order's
        // changelog runs. If sync is done but no order was stored, control falls into the loop
        // below, where startQuerySync returns at once and only the changelogs start.
        val orderToRun = if (isSyncDone && fastestCompletedOrder != null) {
            fastestCompletedOrder
        } else null

        if (orderToRun != null) {
            if (shouldStartAlsoWithChangeLog) {
                // only changelog when channel sync done.
                startChangelogSync(orderToRun)
            }
        } else {
            // Only orders that have gone through createChannelSync are in querySyncs, so orders
            // never queried are not synced.
            querySyncs.forEach { (order, channelSync) ->
                Logger.info(LogCategory.CHANNEL_SYNC, "order: $order, channelSync running: $channelSync")

                // Starts when the order is not marked running or its task is not live, so a task
                // that is both marked and live is left alone.
                if (order !in runningQuerySyncOrders || !channelSync.isLive()) {
                    startQuerySync(channelSync, order)
                }

                if (shouldStartAlsoWithChangeLog) {
                    startChangelogSync(order)
                }
            }
        }
    }

    /**
     * Returns the stored set itself, or an empty set when the order has never been synced.
     */
    override fun getSyncedChannelUrls(order: ChannelListOrder) =
        syncedChannelUrls[order] ?: emptySet()

    override fun getQuerySyncCount(order: ChannelListOrder): Int =
        querySyncs[order]?.count() ?: 0

    /**
     * Runs under the instance monitor. It sorts the updated channels into actions, adds those
     * judged ADD to the order's synced set and removes the deleted URLs. For example, with updated
     * [a, b], a judged ADD and b not, and deleted [c], the set gains a and loses c. Updated URLs
     * missing from the local cache are dropped by findChannel before they are classified.
     */
    @Synchronized
    private fun applyChangelogResult(order: ChannelListOrder, changelog: ChangeLogResult) {
        val syncDone = isSyncCompleted()
        Logger.info(
            LogCategory.CHANNEL_SYNC,
            "syncDone: $syncDone, order : $order, updated: ${changelog.updated().size}, deleted: ${changelog.deleted().size}"
        )
        // Nothing to apply; this also skips persisting and recomputing the oldest channel.
        if (changelog.updated().isEmpty() && changelog.deleted().isEmpty()) return
        if (syncDone) return

        val updatedChannels = changelog.updated()
            .mapNotNull { updatedUrl -> findChannel(updatedUrl) }
        val oldestChannel = getOldestChannel(order)
        val groupedAffectedChannels = updatedChannels
            .groupBy {
                calculateUpdateAction(
                    ChannelUpdateActionParams(
                        order,
                        it,
                        oldestChannel,
                        isFilterSyncing = !isSyncCompleted(),
                        isTokenEmpty = getOldestChannelToken(order).isNullOrEmpty(),
                        predicateChannelFilter = { _ -> true },
                        predicateSyncFilter = { channel -> channel.url in getSyncedChannels()[order].orEmpty() }
                    )
                )
            }

        // Like addSyncedChannels, this builds a copy and replaces the map entry rather than
        // editing a set that readers may hold.
        val syncedChannelUrlSet = syncedChannelUrls[order]?.toMutableSet() ?: mutableSetOf()
        val toSync = groupedAffectedChannels[ChannelUpdateAction.ADD].orEmpty()
        syncedChannelUrlSet.addAll(toSync.map { it.url })
        syncedChannelUrlSet.removeAll(changelog.deleted().toSet())

        syncedChannelUrls[order] = syncedChannelUrlSet
        LocalCachePrefs.putString(
            order.getSyncedChannelUrlsKey(),
            IdListHelper.joinIds(syncedChannelUrlSet)
        )

        synchronized(getOrderLock(order)) {
            setupOldestChannelData(order)
        }
    }

    /**
     * Records a hit when the changelog had no changes, otherwise a miss. For example, 0 updated
     * and 0 deleted gives CACHE_HIT; 2 updated and 1 deleted gives CACHE_MISS with count 2 and
     * value "1". Nothing is recorded without a current user.
     */
    private fun appendChangelogStat(result: ChangeLogResult) {
        Logger.debug("appendChannelChangelogSyncLocalCacheEventStat(updated: ${result.updated().size}, deleted: ${result.deleted().size})")
        context.currentUser?.userId?.let {
            statCollectorManager.appendStat(
                LocalCacheStat(
                    reqId = "",
                    startTs = 0,
                    type = StatType.CHANNEL_CHANGE_LOG_SYNC,
                    result = if (result.updated().size + result.deleted().size == 0) CacheResult.CACHE_HIT else CacheResult.CACHE_MISS,
                    count = result.updated().size,
                    value = result.deleted().size.toString(),
                    useCache = context.useCache,
                    userId = it
                )
            )
        }
    }

    /**
     * The count comes from the cache settings' fetch count, not from the size of the page just
     * received.
     */
    private fun appendChannelSyncStat(order: ChannelListOrder) {
        Logger.debug("appendChannelSyncLocalCacheEventStat(order: $order, currentUser: ${context.currentUser?.userId})")
        context.currentUser?.userId?.let { userId ->
            statCollectorManager.appendStat(
                LocalCacheStat(
                    reqId = "",
                    startTs = 0,
                    type = StatType.CHANNEL_BACK_SYNC,
                    result = CacheResult.CACHE_FETCH,
                    count = context.appSettings().cacheSettings().fetchCount(),
                    value = order.value,
                    useCache = context.useCache,
                    userId = userId
                )
            )
        }
    }

    /**
     * Builds the paging query that ChannelSyncTask runs. It includes empty and hidden channels,
     * uses at least defaultLimit per page, and starts from the saved oldest-channel token, or an
     * empty token if none was saved.
     */
    private fun buildChangelogQuery(query: GroupChannelListQuery): GroupChannelListQuery {
        val syncToken = getOldestChannelToken(query.order).orEmpty()

        val params = ChannelListParams(
            order = query.order,
            includeEmpty = true,
            hiddenChannelFilter = HiddenChannelFilter.ALL,
            limit = maxOf(query.limit, defaultLimit)
        ).apply {
            // Only these two orders get extra parameters: the stored notification flag, or the
            // query's metadata key.
            when (query.order) {
                ChannelListOrder.LATEST_LAST_MESSAGE -> {
                    val savedChangelogIncludeChatNotification =
                        LocalCachePrefs.getBoolean(CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS)
                    includeChatNotification = savedChangelogIncludeChatNotification ?: false
                }
                ChannelListOrder.METADATA_VALUE_ALPHABETICAL -> {
                    metaDataOrderKey = query.metaDataOrderKeyFilter
                }
                else -> {}
            }
            aiAgentChannelFilter = AiAgentFilterOption.INCLUDE
            deskChannelFilter = DeskFilterOption.INCLUDE
        }

        return GroupChannelListQuery(context, channelManager, params).also {
            it.setToken(syncToken)
        }
    }

    /**
     * Builds a changelog task whose token source reads and writes the per-order changelog token in
     * prefs, and whose timestamp comes from context.lastSyncedAt.
     */
    private fun createChangelogSync(order: ChannelListOrder) =
        ChangeLogTask(
            context,
            channelManager,
            GroupChannelChangeLogsParams().apply {
                includeEmpty = true
                includeFrozen = true
                includeChatNotification =
                    LocalCachePrefs.getBoolean(CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS) ?: false
                aiAgentChannelFilter = AiAgentFilterOption.INCLUDE
                deskChannelFilter = DeskFilterOption.INCLUDE
            },
            object : TokenDataSource {
                override fun timestamp(): Long? =
                    context.lastSyncedAt()

                override fun token(): String? =
                    getSyncToken(order)?.also {
                        Logger.info(LogCategory.CHANNEL_SYNC, "lastToken order: $order, $it, syncCompleted: ${isSyncCompleted()}")
                    }

                // reset writes an empty token for this order, so the next call to token() returns
                // that value instead of the previous token.
                override fun reset() {
                    Logger.info(LogCategory.CHANNEL_SYNC, "isChannelSyncCompleted: ${isSyncCompleted()}")
                    setSyncToken(order, "")
                }
            },
            false
        ).apply {
            setDirty(false)
        }

    // Prefs
    private fun getSyncToken(order: ChannelListOrder): String? =
        LocalCachePrefs.getString(order.getChangelogsSyncTokenKey())

    private fun setSyncToken(order: ChannelListOrder, token: String) =
        LocalCachePrefs.putString(order.getChangelogsSyncTokenKey(), token)

    private fun getOldestChannelToken(order: ChannelListOrder): String? =
        LocalCachePrefs.getString(order.getLastSyncedTokenKey())

    private fun setOldestChannelToken(order: ChannelListOrder, token: String) =
        LocalCachePrefs.putString(order.getLastSyncedTokenKey(), token)
    // Prefs end

    private fun findChannel(channelUrl: String) =
        channelDataSource.getChannelByUrl(channelUrl) as? GroupChannel

    /**
     * Returns the lock for the order's numValue; see orderLocks for the range this depends on.
     */
    private fun getOrderLock(order: ChannelListOrder): Any =
        orderLocks[order.numValue]

    /**
     * Returns null when no completed order has been stored yet.
     */
    private fun getFastestCompletedOrder(): ChannelListOrder? =
        LocalCachePrefs.getInt(FASTEST_COMPLETED_ORDER)?.let { ChannelListOrder.fromValue(it) }

    /**
     * Returns the live concurrent map, not a copy, so its contents can change while a caller reads
     * it.
     */
    fun getSyncedChannels(): Map<ChannelListOrder, MutableSet<String>> =
        syncedChannelUrls

    /**
     * Reloads the persisted URL sets for three orders and rebuilds their oldest snapshots, but
     * only while sync is incomplete. Empty strings are skipped, so no set ends up holding a single
     * blank URL, and splitting on commas must match the separator that IdListHelper.joinIds
     * writes.
     */
    private fun restoreSyncState() {
        if (!isSyncCompleted()) {
            LocalCachePrefs.getString(SYNCED_CHANNEL_URLS_BY_LASTMESSAGE)
                ?.takeIf { it.isNotEmpty() }
                ?.split(",")
                ?.let {
                    Logger.log(LogCategory.CHANNEL_SYNC, "last message : ${it.joinToString(prefix = "[", postfix = "]")}")
                    syncedChannelUrls[ChannelListOrder.LATEST_LAST_MESSAGE] = it.toHashSet()
                }
            LocalCachePrefs.getString(SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL)
                ?.takeIf { it.isNotEmpty() }
                ?.split(",")
                ?.let {
                    Logger.log(LogCategory.CHANNEL_SYNC, "chronological : ${it.joinToString(prefix = "[", postfix = "]")}")
                    syncedChannelUrls[ChannelListOrder.CHRONOLOGICAL] = it.toHashSet()
                }
            LocalCachePrefs.getString(SYNCED_CHANNEL_URLS_BY_ALPHABETICAL)
                ?.takeIf { it.isNotEmpty() }
                ?.split(",")
                ?.let {
                    Logger.log(LogCategory.CHANNEL_SYNC, "alpha: ${it.joinToString(prefix = "[", postfix = "]")}")
                    syncedChannelUrls[ChannelListOrder.CHANNEL_NAME_ALPHABETICAL] = it.toHashSet()
                }
            synchronized(getOrderLock(ChannelListOrder.LATEST_LAST_MESSAGE)) {
                setupOldestChannelData(ChannelListOrder.LATEST_LAST_MESSAGE)
            }
            synchronized(getOrderLock(ChannelListOrder.CHRONOLOGICAL)) {
                setupOldestChannelData(ChannelListOrder.CHRONOLOGICAL)
            }
            synchronized(getOrderLock(ChannelListOrder.CHANNEL_NAME_ALPHABETICAL)) {
                setupOldestChannelData(ChannelListOrder.CHANNEL_NAME_ALPHABETICAL)
            }
        } else {
            Logger.info(LogCategory.CHANNEL_SYNC, "Not loading any synced channel urls. sync is already complete.")
        }
    }

    /**
     * Of the callbacks, only a successful reconnect does anything: it calls startChannelSync with
     * its default argument.
     */
    private fun registerConnectionHandler() {
        context.connectionManager.addConnectionHandler(
            connectionHandlerId,
            object : ConnectionHandler {
                override fun onConnected() {}

                override fun onReconnectStarted() {}

                override fun onUserConnected(userId: String) {}

                override fun onReconnectSucceeded() =
                    startChannelSync()

                override fun onUserDisconnected(userId: String) {}
            },
            true
        )
    }

    /**
     * Resolves the order's synced URLs to cached channels, sorts them with GroupChannel.compare
     * for that order, and stores the last one as the oldest snapshot. If none of the URLs is in
     * the cache, the previous snapshot is kept. Callers in this class hold the order lock.
     */
    fun setupOldestChannelData(order: ChannelListOrder) {
        Logger.debug("setupOldestChannelData: $order, syncCompleted: ${isSyncCompleted()}")
        if (isSyncCompleted()) return

        syncedChannelUrls[order]
            ?.mapNotNull { url -> findChannel(url) }
            ?.sortedWith { p1, p2 ->
                GroupChannel.compare(p1, p2, order, order.channelSortOrder)
            }
            ?.lastOrNull()
            ?.also { oldest ->
                this.oldestChannelData[order] = SyncComparisonData.from(oldest)
                Logger.verbose("new oldest data for $order = ${oldestChannelData[order]}")
            }
    }

    /**
     * Pref keys shared by every instance; the per-order token and URL keys come from
     * ChannelListOrder extension functions.
     */
    companion object {
        private const val CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS = "KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS"
        private const val SYNC_COMPLETE = "KEY_CHANNEL_SYNC_COMPLETE"
        private const val SYNCED_CHANNEL_URLS_BY_LASTMESSAGE = "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE"
        private const val SYNCED_CHANNEL_URLS_BY_ALPHABETICAL = "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL"
        private const val SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL = "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL"
        private const val FASTEST_COMPLETED_ORDER = "KEY_FASTEST_COMPLETED_ORDER"

        /**
         * Not assigned anywhere in this class, so it keeps its initial false unless changed
         * elsewhere.
         */
        private var disabled = false
    }
}
