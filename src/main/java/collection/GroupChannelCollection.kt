/*
 * Keeps an in-memory, sorted set of group channels that match a query. It is filled page by page
 * through loadMore and kept current by changelog fetches and by channel events from the base
 * collection. Every path ends in the helpers that change the channels set under its own monitor
 * and recompute lastSnapshot, which upsertChannels reads when it classifies incoming channels.
 * Page loads and event handling are queued on one shared executor. The first finished loadMore
 * moves the lifecycle from CREATED to INITIALIZED and runs an initial changelog fetch. Results
 * reach callers through LoadMoreCallback, the collection handler and eventDispatcher.
 */
package collection

import app.handler.GroupChannelCollectionHandler
import app.handler.LoadMoreCallback
import app.lifecycle.LifecycleState
import app.changelog.TokenDataSource
import app.log.Logger
import app.context.AppContext
import app.channel.BaseChannel
import app.channel.ChannelType
import app.channel.GroupChannel
import app.channel.manager.ChannelManager
import app.channel.manager.ChannelRepository
import app.channel.manager.ChannelSortEntry
import app.channel.manager.GroupChannelSortData
import app.groupchannel.query.ChannelListOrder
import app.groupchannel.query.GroupChannelListQuery
import app.prefs.LocalCachePrefs
import app.util.TimestampTracker
import app.util.runAndRethrowWithStack
import com.sendbird.android.auth.stat.k_2
import com.sendbird.android.auth.stat.t_2
import com.sendbird.android.exception.SendbirdException
import app.task.ChannelRepositoryResult
import app.task.SerialExecutor
import app.task.TaskScheduler
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * 채널 컬렉션
 */
class GroupChannelCollection internal constructor(
    context: AppContext,
    channelManager: ChannelManager,
    statCollectorManager: t_2,
    withEventDispatcher: (Any?) -> Unit,
    userId: String,
    private val query: GroupChannelListQuery,
    private val fetchChanges: Boolean
): BaseCollection(context, channelManager, statCollectorManager, withEventDispatcher, userId, null) {

    /**
     * Builds the comparators that define the collection's sort order.
     */
    companion object ComparatorFactory {

        /**
         * Delegates to GroupChannel.compare, passing the query order together with that order's
         * own channelSortOrder.
         */
        private fun compareChannels(
            groupChannelListQueryOrder: ChannelListOrder,
            first: GroupChannel,
            second: GroupChannel
        ): Int {
            return GroupChannel.compare(
                first,
                second,
                groupChannelListQueryOrder,
                groupChannelListQueryOrder.channelSortOrder
            )
        }

        /**
         * The returned comparator captures the order once. It is used both by sortedChannels and
         * to re-sort loaded pages in finishLoadMore, so both lists follow the same order.
         */
        fun comparatorFor(groupChannelListQueryOrder: ChannelListOrder): Comparator<GroupChannel> {
            return Comparator { first, second ->
                compareChannels(
                    groupChannelListQueryOrder,
                    first,
                    second
                )
            }
        }
    }

    /**
     * Called after each changelog fetch, with null on success or with the failure's error. Calls
     * go through runAndRethrowWithStack.
     */
    private var eventDispatcher: ((Any?) -> Unit)? = null
    /**
     * Receives added, updated and deleted notifications. setCollectionHandler refuses a non-null
     * handler once the collection is disposed, and dispose clears it.
     */
    private var handler: GroupChannelCollectionHandler? = null

    /**
     * Sort data of the last channel in sorted order, or null when the set is empty. It is
     * recomputed after every change to the set and passed into ChannelSortEntry.
     */
    private var lastSnapshot: GroupChannelSortData? = null

    /**
     * Loads pages, fetches changelogs and records update actions for this query. It is disposed
     * together with the collection.
     */
    private val changelogManager = ChannelRepository(context, channelManager, query)

    private val executor = SerialExecutor.create("gcc-w")

    /**
     * 채널 목록 모두 불러오기 완료되기 전엔 true 입니다.
     */
    private val hasMore = AtomicBoolean(true)
    /**
     * changelog API에서 사용된다.
     */
    private val changelogToken = AtomicReference("")

    /**
     * Base timestamp handed to changelog requests through defaultTimestamp(). It starts at 0 and
     * is set by updateChangelogBaseTimestamp after each loadMore.
     */
    private val timestampTracker = TimestampTracker(0L)

    /**
     * Membership uses GroupChannel equality and hashing, so a newer instance of the same channel
     * counts as already present. Changes to the set synchronize on the set itself.
     */
    private val channels = hashSetOf<GroupChannel>()
    private val comparator = comparatorFor(query.order)
    /**
     * Set when a load finished with more pages available but an empty set. checkChanges consumes
     * the flag to request another page.
     */
    private val needMore = AtomicBoolean()


    /**
     * True from the start of a changelog request until its result has been handled, on success or
     * on failure.
     */
    private val changelogRequested = AtomicBoolean(false)




    init {
        // Handlers are registered during construction, so events can arrive before the first
        // loadMore. Notifications stay gated on isInitialized until then.
        lifecycle = LifecycleState.CREATED
        registerChannelHandlers()
    }

    /**
     * A channel already present is replaced rather than ignored. removeAll runs first because
     * HashSet.addAll keeps the existing equal element.
     */
    private fun addChannels(list: List<GroupChannel>)  {
        Logger.d("adding channels: ${list.size}")
        if (list.isEmpty()) {
            return
        }

        synchronized(channels) {
            this.channels.removeAll(list)
            this.channels.addAll(list)
            // sortedChannels takes the same monitor again, which is allowed because JVM monitors
            // are reentrant.
            this.lastSnapshot = sortedChannels.lastOrNull()?.let {
                GroupChannelSortData.fromChannel(it)
            }
        }
    }

    /**
     * Runs on refresh. If a load left needMore set, it loads one more page and then always fetches
     * changelogs.
     */
    private fun checkChanges() {
        Logger.d("++ GroupChannelCollection::checkChanges(). needMore: ${needMore.get()}")

        if (!isInitialized) {
            return
        }

        // getAndSet clears the flag in the same step that reads it, so only one caller triggers
        // the extra page.
        val requestedMore = needMore.getAndSet(false)

        if (requestedMore) {
            loadMore { list, e ->
                notifyChangelogError(list, e)
            }
        }

        requestChangeLogs()
    }

    /**
     * Passes the loaded list to the handler as added with source CHANNEL_CHANGELOG. The error
     * argument is not read, and a null list sends nothing.
     */
    private fun notifyChangelogError(list: List<GroupChannel>?, e: SendbirdException?) {
        list?.let {
            runAndRethrowWithStack(handler) {
                it.onChannelsAdded(GroupChannelContext(CollectionEventSource.CHANNEL_CHANGELOG, EventDetail.DEFAULT), list)
            }
        }
    }

    /**
     * Returns the channels actually dropped from memory. The URLs are removed from the cache even
     * when none of them is loaded here.
     */
    private fun removeChannels(urls: List<String>): List<GroupChannel> {
        Logger.d("deleting channels: ${urls.size}")

        if (urls.isEmpty()) {
            return emptyList()
        }

        channelManager.cacheManager.removeChannels(urls)

        synchronized(channels) {
            val deleted = channels.filter { urls.contains(it.url) }
            if (deleted.isNotEmpty()) {
                channels.removeAll(deleted)
                // The snapshot is recomputed only when something was removed, because otherwise
                // the last channel cannot have changed.
                lastSnapshot = sortedChannels.lastOrNull()?.let {
                    GroupChannelSortData.fromChannel(it)
                }

                return deleted
            }
        }
        return emptyList()
    }

    /**
     * Returns whether the in-memory set changed. onChannelLeft uses that result to decide whether
     * to notify.
     */
    private fun removeChannelsFromCache(list: List<GroupChannel>): Boolean {
        Logger.d("deleting channels: ${list.size}")

        if (list.isEmpty()) {
            return false
        }

        val cacheManager = channelManager.cacheManager
        cacheManager.removeChannels(list.map { it.url })

        return synchronized(channels) {
            val removed = channels.removeAll(list)
            lastSnapshot = sortedChannels.lastOrNull()?.let {
                GroupChannelSortData.fromChannel(it)
            }

            removed
        }
    }

    /**
     * 변화 통지 범위 요청을 위한 Timestamp값을 갱신한다.
     */
    private fun updateChangelogBaseTimestamp(list: List<GroupChannel>) {
        // Example: with order LATEST_LAST_MESSAGE and the first loaded channel's last message
        // created at 1000, the tracker becomes 1000. Without a last message, or under another
        // order, the first channel's createdAt is used.
        if (list.isNotEmpty()) {
            val firstChannel = list[0]

            if (query.order == ChannelListOrder.LATEST_LAST_MESSAGE) {
                val lastMessage = firstChannel.activeLastMessage
                if (lastMessage != null) {
                    Logger.i("===== last message=${lastMessage.message}, createdAt=${lastMessage.createdAt}")
                    timestampTracker.set(lastMessage.createdAt)
                    return
                }
            }
            timestampTracker.set(firstChannel.createdAt)
        } else {
            // An empty page falls back to the persisted KEY_CHANGELOG_BASE_TS. A null or 0 value
            // leaves the tracker unchanged, so it stays 0 on a fresh collection.
            val changelogBaseTs = LocalCachePrefs.instance.getLong("KEY_CHANGELOG_BASE_TS")
            Logger.i("changelogBaseTs=%s", changelogBaseTs)
            if (changelogBaseTs != null && changelogBaseTs != 0L) {
                timestampTracker.set(changelogBaseTs)
            }
        }
    }

    /**
     * Nothing is added when none of the list is present yet, because removeAll then returns false.
     * When at least one is present, the whole list is added.
     */
    private fun updateChannels(list: List<GroupChannel>) {
        Logger.d("updating channels: ${list.size}")

        if (list.isEmpty()) {
            return
        }


        synchronized(channels) {
            if (channels.removeAll(list)) {
                channels.addAll(list)
            }
            lastSnapshot = sortedChannels.lastOrNull()?.let {
                GroupChannelSortData.fromChannel(it)
            }
        }
    }

    /**
     * @param source changelog, event type
     * @return 삽입, 갱신, 삭제 결과가 들어있는 결과 객체.
     */
    private fun upsertChannels(
        source: CollectionEventSource,
        detail: EventDetail,
        list: List<GroupChannel>
    ): ChannelUpsertResult {
        Logger.i("source: $source, detail: $detail, channels: ${list.size}")
        if (list.isEmpty()) {
            return ChannelUpsertResult(source, detail)
        }

        // Every channel is classified against the same lastSnapshot and hasMoreChannels() value,
        // because the set is changed only after the loop finishes.
        val mapByState = mutableMapOf<ChannelUpdateAction, MutableList<GroupChannel>>()
        list.forEach { channel ->
            val state = calculateUpdateAction2(
                ChannelSortEntry(
                    query.order,
                    channel,
                    lastSnapshot,
                    hasMoreChannels(),
                    channels.isEmpty(),
                    { query.matches(it) },
                    { synchronized(channels) { channels.contains(it) } }
                )
            )

            // Example: three incoming channels classified ADD, ADD and DELETE give addList of size
            // 2, updateList empty and deleteList of size 1.
            mapByState.getOrPut(state) { mutableListOf() }.add(channel)
        }

        val addList = mapByState[ChannelUpdateAction.ADD] ?: emptyList()
        val updateList = mapByState[ChannelUpdateAction.UPDATE] ?: emptyList()
        val deleteList = mapByState[ChannelUpdateAction.DELETE] ?: emptyList()


        // Skipped while the cache reports a pending sync. Updated channels are passed as added so
        // the cache can reorder them.
        if (!channelManager.cacheManager.hasPendingSync) {
            channelManager.cacheManager.updateOrder(
                query.order,
                added = (addList + updateList).map { it.url },
                deleted = deleteList.map { it.url }
            )
        }

        // The repository gets every action group, including actions other than ADD, UPDATE and
        // DELETE, which the set itself ignores.
        mapByState.forEach { (state, channelList) ->
            changelogManager.applyUpdate(state, channelList.map { it.url })
        }

        // Adds run first, then updates, then deletes. Each step refreshes lastSnapshot.
        addChannels(addList)
        updateChannels(updateList)
        removeChannelsFromCache(deleteList)

        val result = ChannelUpsertResult(source, detail, addList, updateList, deleteList)

        Logger.i("upsert result when last channel is not included: $result")

        return result
    }

    /**
     * loadMore 가 호출될때의 채널리스트 로컬 캐시 결과를 전달함으로서 changelogs api를 호출함으로서 정합성을 맞춰준다.
     */
    private fun finishLoadMore(loaded: MutableList<GroupChannel>, callback: LoadMoreCallback, error: SendbirdException?) {
        // Runs on the executor after every load, including failed ones, because loadMore calls it
        // from finally.
        updateChangelogBaseTimestamp(loaded)
        // Example: if a page reports more pages but every channel was filtered out and the set is
        // still empty, needMore becomes true.
        needMore.set(hasMore.get() && channels.isEmpty())
        // Only the first finished load takes this branch, whether or not it failed.
        if (lifecycle === LifecycleState.CREATED) {
            lifecycle = LifecycleState.INITIALIZED

            Logger.d("is initial loadMore()")

            val statLocalCache = k_2(
                context.useLocalCache,
                k_2.a_2(true)
            )
            statistics.k(statLocalCache)

            Logger.d("Calling changelogs after loadMore. fetchChanges=${fetchChanges}")
            // With fetchChanges true, requestChangeLogs skips handler events and passes its result
            // to the callback, which releases the latch. With fetchChanges false the wait is
            // skipped.
            val latch = CountDownLatch(1)
            var cacheUpsertResults: ChannelUpsertResult? = null
            requestChangeLogs(fetchChanges) { result ->
                cacheUpsertResults = result as ChannelUpsertResult?
                latch.countDown()
            }


            if (fetchChanges) {
                try {
                    // Waits at most 10 seconds. An interruption is logged, and the code then goes
                    // on with whatever result has arrived.
                    Logger.i("fetch changelogs result: ${latch.await(10, TimeUnit.SECONDS)}, cacheUpsertResults: ${cacheUpsertResults}")
                } catch (e: Exception) {
                    Logger.d("waiting changelogs interrupted")
                }
                // Changelog additions are merged into the page and re-sorted with the collection
                // comparator, and changelog deletions are dropped from it.
                cacheUpsertResults?.let { it ->
                    if (it.added.isNotEmpty()) {
                        loaded.addAll(it.added)
                        loaded.sortWith(comparator)
                    }
                    loaded.removeAll(it.deleted)
                }
            }
        }
        // On error the callback receives only the error. Otherwise it receives the page of
        // channels that were new to the set.
        runAndRethrowWithStack(callback) {
            if (error != null) {
                it.onResult(null, error)
            } else {
                it.onResult(loaded, null)
                notifyChanged()
            }
        }
    }

    /**
     * Each non-empty list is sent to the handler on its own. Deletions are sent as URLs. Nothing
     * is sent before initialization or without a handler.
     */
    private fun notifyCacheApplyResults(result: ChannelUpsertResult) {
        Logger.i("notifyCacheApplyResults(result: ${result}) isLive=${isInitialized}, handler=${handler}")

        if (!isInitialized || handler == null) return

        if (result.added.isNotEmpty()) {
            Logger.v("notify added[${result.context.source}]: ${result.added.size}")
            runAndRethrowWithStack(handler) {
                it.onChannelsAdded(result.context, result.added)
            }
        }

        if (result.updated.isNotEmpty()) {
            Logger.v("notify updated[${result.context.source}]: ${result.updated.size}")
            runAndRethrowWithStack(handler) {
                it.onChannelsUpdated(result.context, result.updated)
            }
        }

        if (result.deleted.isNotEmpty()) {
            Logger.v("notify deleted[${result.context.source}]: ${result.deleted.size}")
            notifyChannelsDeleted(result.context, result.deleted.map { it.url })
        }

        if (result.requiresNotify) {
            notifyChanged()
        }
    }

    /**
     * Sends the deleted channel URLs to the handler only once the collection is initialized.
     */
    private fun notifyChannelsDeleted(
        eventContext: GroupChannelContext,
        list: List<String>
    ) {
        if (!isInitialized) return

        runAndRethrowWithStack(handler) {
            it.onChannelsDeleted(eventContext, list)
        }
    }

    private fun notifyChanged() {
    }

    /**
     * 현재까지 내려받아진 채널목록을 리턴한다.
     */
    val sortedChannels: List<GroupChannel>
        get() {
            if (isDisposed) {
                return emptyList()
            }

            val list = synchronized(channels) { channels.toList() }
            return list.sortedWith(comparator)
        }

    /**
     * Returns false after disposal, whatever the hasMore flag holds.
     */
    fun hasMoreChannels(): Boolean {
        if (isDisposed) {
            return false
        }

        return hasMore.get()
    }

    /**
     * If the collection is disposed or no pages remain, the callback runs at once on the calling
     * thread, with error 800600 or an empty list.
     */
    fun loadMore(callback: LoadMoreCallback) {
        Logger.d(">> GroupChannelCollection::loadMore($instanceId). hasMore: ${hasMoreChannels()}, disposed: $isDisposed, first: ${synchronized(channels) { channels.firstOrNull() }?.let { it.name to it.url }}, last: ${synchronized(channels) { channels.lastOrNull() }?.let { it.name to it.url }}")

        if (!hasMoreChannels() || isDisposed) {
            runAndRethrowWithStack(callback) {
                if (isDisposed) {
                    it.onResult(null, SendbirdException("Collection has been disposed.", 800600))
                } else {
                    it.onResult(emptyList(), null)
                }
            }
            return
        }


        TaskScheduler.execute(executor) {
            val loaded = mutableListOf<GroupChannel>()
            var error: SendbirdException? = null

            try {
                // Disposal is checked again because it may happen while the task waits on the
                // executor.
                if (isDisposed) {
                    throw SendbirdException("Collection has been disposed.", 800600)
                } else if (hasMore.get()) {
                    Logger.d(">> GroupChannelCollection::loadMore($instanceId) hasMore=${hasMore.get()}")

                    // Keeps paging while more pages exist, this call has found nothing new and
                    // context.shouldLoadMore allows it. Example: a page of 20 channels that are
                    // all present leaves loaded empty, so the next page is fetched.
                    do {
                        // The cursor is the current last channel in sorted order, or null for the
                        // first page.
                        val page = changelogManager.loadNextPage(sortedChannels.lastOrNull())

                        hasMore.set(page.first)
                        val list = page.second
                        // keep only channels not already in the collection
                        val collection = synchronized(channels) {
                            list.filter {
                                !channels.contains(it)
                            }
                        }
                        loaded.addAll(collection)

                        if (list.isNotEmpty()) {
                            // The full page is stored, not only the new channels, so
                            // already-present channels are replaced with the fetched instances.
                            addChannels(list)
                        }

                        Logger.d("++ load next result($instanceId) hasMore=$hasMore, result size=${list.size}, filteredSize=${loaded.size}, limit=${query.limit}")
                    } while(hasMore.get() && loaded.isEmpty() && context.shouldLoadMore)
                }
            } catch(e: Exception) {
                // Any exception is wrapped, and the finally block then reports it through
                // finishLoadMore.
                error = SendbirdException(e)
            } finally {
                finishLoadMore(loaded, callback, error)
            }
        }
    }

    /**
     * Runs under the base lock. It stops and shuts down the executor, so queued page loads and
     * event tasks do not run.
     */
    override fun dispose(closeConnection: Boolean) {
        synchronized(lock) {
            Logger.d(">> GroupChannelCollection::cleanUp($closeConnection)")

            super.dispose(closeConnection)

            // Passing null is accepted after disposal, because setCollectionHandler rejects only a
            // non-null handler then.
            setCollectionHandler(null)
            executor.stop(true)
            executor.shutdown()
            changelogManager.dispose()
            hasMore.set(false)
        }
    }

    fun dispose() {
        Logger.v(">> GroupChannelCollection::dispose()")
        dispose(false)
    }

    /**
     * 그룹 채널 목록에 대한 변화통지(changelog)를 가져온다.
     */
    fun requestChangeLogs(ignoreEvent: Boolean = false, callback: ((Any?) -> Unit)? = null) {

        // ignoreEvent sends the result to the callback instead of the handler. finishLoadMore uses
        // this to merge changelogs into its first page.
        Logger.d("++ GroupChannelCollection::requestChangeLogs(), ignoreEvent: $ignoreEvent")
        changelogRequested.set(true)

        changelogManager.fetchChangelogs(
            object : TokenDataSource {
                override fun defaultTimestamp(): Long? {
                    val ts = timestampTracker.get()
                    Logger.i(">> GroupChannelCollection::getDefaultTimestamp() ts=$ts")
                    return ts
                }

                override fun token(): String? {
                    return changelogToken.get()
                }

                // Sets the token to null. Until the next successful response, token() then returns
                // null.
                override fun clearToken() {
                    changelogToken.set(null)
                }
            },
            requestSyncCompleted@{ result ->
                Logger.i("++ result: $result")

                when (result) {
                    is ChannelRepositoryResult.Success -> {
                        val response = result.value
                        // The response token is stored first, so the next request continues from
                        // this point.
                        changelogToken.set(response.token)

                        val upsertResult = upsertChannels(CollectionEventSource.CHANNEL_CHANGELOG, EventDetail.DEFAULT, response.channels)
                        // Deleted URLs from the response are removed separately and merged into
                        // the same result, so one notification covers both.
                        upsertResult.addDeleted(removeChannels(response.deleted))

                        // The cache order is updated again from the merged result, which now
                        // includes the removed URLs. As before, this is skipped while a sync is
                        // pending.
                        if (!channelManager.cacheManager.hasPendingSync) {
                            channelManager.cacheManager.updateOrder(query.order, upsertResult.added.map { it.url }, upsertResult.deleted.map { it.url })
                        }

                        if (ignoreEvent) {
                            if (callback != null) {
                                callback(upsertResult)
                            }
                        } else {
                            notifyCacheApplyResults(upsertResult)
                        }
                        changelogRequested.set(false)

                        runAndRethrowWithStack(eventDispatcher) {
                            it(null)
                        }
                    }
                    is ChannelRepositoryResult.Failure -> {
                        // Invoking the callback with null on failure releases the latch in
                        // finishLoadMore without waiting for the timeout.
                        if (ignoreEvent) {
                            callback?.invoke(null)
                        }
                        changelogRequested.set(false)
                        runAndRethrowWithStack(eventDispatcher) {
                            it(result.error)
                        }
                    }
                }
            }
        )
    }

    /**
     * Setting a handler after disposal is rejected with a warning. Clearing it is always allowed.
     */
    fun setCollectionHandler(handler: GroupChannelCollectionHandler?) {
        if (handler != null && isDisposed) {
            Logger.w("GroupChannelCollectionHandler is not set because collection has been disposed")
            return
        }

        this.handler = handler
    }

    /**
     * Refreshing only runs checkChanges, which does nothing until the collection is initialized.
     */
    override fun refresh() {
        Logger.v(">> GroupChannelCollection::onAuthenticated()")
        checkChanges()
    }

    /**
     * Only logs, and the collection state is not changed.
     */
    override fun setSyncing(isSyncing: Boolean) {
        Logger.v(">> GroupChannelCollection::onAuthenticating().")
    }

    /**
     * Ignores channels that are not group channels. On the executor, it updates the cache order
     * and removes the channel, notifying only if it was actually loaded here.
     */
    override fun onChannelLeft(
        collectionEventSource: CollectionEventSource,
        eventDetail: EventDetail,
        channel: BaseChannel
    ) {
        if (!channel.isGroup) return

        TaskScheduler.execute(executor) {
            val ch = channel as GroupChannel
            Logger.v(">> GroupChannelCollection::onChannelDeleted() source : $collectionEventSource, detail: $eventDetail")

            if (!channelManager.cacheManager.hasPendingSync) {
                channelManager.cacheManager.updateOrder(query.order, added = null, deleted = listOf(channel.url))
            }
            if (removeChannelsFromCache(listOf(ch))) {
                notifyChannelsDeleted(GroupChannelContext(collectionEventSource, eventDetail), listOf(ch.url))
                notifyChanged()
            }
        }
    }

    /**
     * A URL that is not loaded here is ignored. A match is handed to onChannelLeft, which queues a
     * second executor task.
     */
    override fun onChannelDeleted2(collectionEventSource: CollectionEventSource, eventDetail: EventDetail, channelUrl: String, channelType: ChannelType) {
        if (channelType != ChannelType.GROUP) return

        TaskScheduler.execute(executor) {
            synchronized(channels) {
                channels.firstOrNull { it.url == channelUrl }
            }?.let {
                onChannelLeft(collectionEventSource, eventDetail, it)
            }
        }
    }

    /**
     * A single channel goes through upsertChannels, which decides whether it is added, updated or
     * removed, and the outcome is then sent to the handler.
     */
    override fun onChannelEvent(collectionEventSource: CollectionEventSource, eventDetail: EventDetail, channel: BaseChannel) {
        if (!channel.isGroup) return

        TaskScheduler.execute(executor) {
            val ch = channel as GroupChannel
            Logger.v(">> GroupChannelCollection::onChannelUpdated() source : $collectionEventSource, channel: ${channel.url}")
            notifyCacheApplyResults(upsertChannels(collectionEventSource, eventDetail, listOf(ch)))
        }
    }

    /**
     * Only GroupChannel instances are kept. If none remain, no task is queued.
     */
    override fun onGroupChannelsEvent(collectionEventSource: CollectionEventSource, eventDetail: EventDetail, groupChannels: List<BaseChannel>) {
        val filtered = groupChannels.filterIsInstance<GroupChannel>()
        if (filtered.isEmpty()) {
            return
        }

        TaskScheduler.execute(executor) {
            Logger.v(">> GroupChannelCollection::onChannelsUpdated() source : $collectionEventSource, detail: $eventDetail")
            notifyCacheApplyResults(upsertChannels(collectionEventSource, eventDetail, filtered))
        }
    }

    /**
     * Only logs, and the connection state is not stored.
     */
    override fun setConnected(isConnected: Boolean) {
        Logger.v(">> GroupChannelCollection::onDisconnected().")
    }
}
