/*
 * Queues sync work per channel and runs it on a small pool of worker threads. enqueue keeps one
 * SyncRunner per channel URL, adds the task to it and offers that runner to a shared blocking
 * queue, which every worker loop drains by taking and running runners. startWorkers rebuilds the
 * pool: it gathers pending tasks from the existing runners, clears them, replaces the executor and
 * then re-enqueues those tasks. stopWorkers disposes all runners and empties the queue. The
 * methods that change this state are synchronized on the manager.
 */
package app.message

import app.channel.ChannelDispatcher
import app.channel.GroupChannel
import app.channel.manager.ChannelManager
import app.listeners.ChannelDataSourceApi
import app.listeners.ListenerRegistry
import collection.CacheStrategy
import com.sendbird.android.auth.stat.h_2
import com.sendbird.android.auth.stat.i_2
import com.sendbird.android.auth.stat.j_2
import com.sendbird.android.auth.stat.t_2
import concurrent.ExecutorProvider
import concurrent.TaskScheduler
import poll.sync.CancellableTask
import poll.sync.ChannelSyncTask
import logging.LogCategory
import logging.Logger
import core.AppContext
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicInteger

class MessageSyncManager(
    private val context: AppContext,
    private val channelManager: ChannelManager,
    private val statsCollectorManager: t_2,
    private val messageSyncLifeCycleBroadcaster: ListenerRegistry<SyncListener> = ListenerRegistry(),
) : SyncManager, ChannelDataSourceApi {
    /**
     * Each runner created in enqueue gets the broadcaster that stores these listeners; both
     * registerListener and subscribe add to it.
     */
    interface SyncListener {
        fun onSuccess(p: SyncRunner, task: ChannelSyncTask)
        fun onError(p: SyncRunner, task: ChannelSyncTask, e: Exception)
    }

    interface SyncHandler

    /**
     * enqueue passes this to ChannelDispatcher.withChannel and treats a null result as not frozen.
     */
    private object GroupChannelFlagGetter : (GroupChannel) -> Boolean? {
        override fun invoke(groupChannel: GroupChannel): Boolean? = groupChannel.isFrozen()
    }

    // Restarts the workers if the executor is missing or no longer running.
    @Synchronized
    private fun ensureRunning() {
        // A null executor counts as inactive, so the first enqueue after construction or after
        // stopWorkers starts the pool.
        if (this.context.isSyncEnabled() && !disabled &&
            (workers?.let { TaskScheduler.isActive(it) } != true)
        ) {
            Logger.debug(LogCategory.MESSAGE_SYNC, "restarting sync")
            this.startSyncDefault()
        }
    }

    private fun workerLoop(index: Int, executorService: ExecutorService) {
        Logger.debug(LogCategory.MESSAGE_SYNC, "running worker#$index.")
        // The loop is bound to the executor it was started with, so replacing workers in
        // startWorkers ends the old loops once that executor is no longer active.
        while (TaskScheduler.isActive(executorService) && this.context.isSyncEnabled()) {
            var runner: SyncRunner? = null
            Logger.debug(LogCategory.MESSAGE_SYNC, "worker#$index waiting...")

            try {
                // take blocks until a runner is queued. Any exception, an interruption included,
                // is only logged, and the loop then re-checks its condition.
                runner = queue.take() as SyncRunner
                Logger.debug(
                    LogCategory.MESSAGE_SYNC,
                    "worker#$index take $runner, remaining queueSize: ${queue.size}"
                )
                runner.run()
                Logger.debug(LogCategory.MESSAGE_SYNC, "worker#$index run done for $runner")
            } catch (e: Exception) {
                Logger.debug(LogCategory.MESSAGE_SYNC, "worker#$index interrupted $runner")
            }
        }
        Logger.debug(LogCategory.MESSAGE_SYNC, "finished worker#$index")
    }

    override fun disposeChannels(channelUrls: Collection<String>) {
        if (channelUrls.isNotEmpty()) {
            Logger.debug(LogCategory.MESSAGE_SYNC, "dispose ${channelUrls.size} channels")
            for (channelUrl in channelUrls) {
                disposeChannel(channelUrl)
            }
        }
    }

    @Synchronized
    override fun enqueue(params: ChannelSyncTask, observer: CancellableTask.SyncObserver?) {
        // A channel that cannot be read as a group channel yields null here, which counts as
        // false.
        val isFrozen = ChannelDispatcher.withChannel(
            params.channel(),
            GroupChannelFlagGetter
        ) as Boolean? ?: false

        // Tasks are dropped silently when sync is off, the channel cannot send messages or it is
        // frozen.
        if (!this.context.isSyncEnabled() || !params.channel().canSendMessages() || isFrozen) {
            return
        }

        Logger.debug(LogCategory.MESSAGE_SYNC, "MessageSyncManager:run=$params")
        this.ensureRunning()

        val url = params.channel().url
        // There is one runner per URL. Later tasks join the existing runner, and the observer set
        // on the first call is kept.
        var runner = runners[url]
        if (runner == null) {
            Logger.debug(LogCategory.MESSAGE_SYNC, "creating new runner")
            val syncRunner =
                SyncRunner(
                    this.context,
                    this.channelManager,
                    params.channel().url,
                    params.channel().channelType,
                    messageSyncLifeCycleBroadcaster
                )
            syncRunner.setListener(null)
            syncRunner.setObserver(observer)
            runners[url] = syncRunner
            runner = syncRunner
        }
        runner.addTask(params)
        // The runner is offered on every call, so the same runner can sit in the queue several
        // times.
        queue.offer(runner)
    }

    override fun subscribe(key: String, listener: Any?, isInternal: Boolean) {
        // The cast throws if listener is null or is not a SyncListener.
        this.registerListener(key, listener as SyncListener, isInternal)
    }

    override fun startSyncDefault() {
        // The pool is capped at four threads. For example, maxApiCalls of 10 gives 4 workers, and
        // 2 gives 2.
        startWorkers(Math.min(context.syncConfig().maxApiCalls(), 4))
    }

    private var workers: ExecutorService? = null
    private val workerCount = AtomicInteger(0)
    private val queue: BlockingQueue<SyncRunner> = LinkedBlockingDeque()
    private val runners = ConcurrentHashMap<String?, SyncRunner>()

    @Synchronized
    fun disposeChannel(channelUrl: String) {
        Logger.debug(LogCategory.MESSAGE_SYNC, "dispose $channelUrl")
        val toRemove = ArrayList<SyncRunner>()
        // Both the queue and the runners map can hold the runner for this URL, so the method
        // disposes it in each place.
        for (syncRunner in this.queue) {
            if (syncRunner.channelUrl() == channelUrl) {
                toRemove.add(syncRunner)
            }
        }
        toRemove.forEach { it.dispose() }
        this.queue.removeAll(toRemove)
        this.runners.remove(channelUrl)?.dispose()
    }

    @Synchronized
    fun startWorkers(maxApiCall: Int) {
        Logger.debug(LogCategory.MESSAGE_SYNC, "MessageSyncManager::startMessageSync(). maxApiCall: $maxApiCall")

        val message = "MessageSyncManager::startMessageSync(). disabled: $disabled"
        Logger.instance.verbose(LogCategory.MESSAGE_SYNC, message)

        if (!this.context.isSyncEnabled() || disabled) {
            this.stopWorkers()
            return
        }
        if (context.hasNoCurrentUser()) {
            Logger.debug(LogCategory.MESSAGE_SYNC, "-- return (A user is not exists. Connection must be made first.)")
            this.stopWorkers()
            return
        }

        // While the cache is shrinking, the workers stay stopped. A later call, such as
        // ensureRunning from enqueue, starts them again.
        if (this.channelManager.cacheManager.reducingDbSize().get()) {
            Logger.debug(LogCategory.MESSAGE_SYNC, "reducing db size. will start when done")
            this.stopWorkers()
            return
        } else if (this.workerCount.getAndSet(maxApiCall) == maxApiCall) {
            Logger.debug(LogCategory.MESSAGE_SYNC, "same number of workers")
            return
        } else if (maxApiCall <= 0) {
            this.stopWorkers()
            return
        }

        val tasks = ArrayList<ChannelSyncTask>()
        // Pending tasks are saved before the runners are cleared, so a resize does not lose queued
        // work.
        for (runner in this.runners.values) tasks.addAll(runner.pendingTasks())
        this.runners.clear()
        this.workers?.let { TaskScheduler.shutdown(it) }
        val threads =
            ExecutorProvider.newFixedThreadPool(
                maxApiCall,
                "msm-mse"
            )
        for (workerIndex in 0 until maxApiCall) {
            TaskScheduler.execute(threads) { workerLoop(workerIndex, threads) }
        }
        workers = threads
        // Each saved task is enqueued again with an observer that builds a j_2 from the channel
        // URL, the local cache max size and the CACHE_AND_REPLACE_BY_API name, then hands it to
        // statsCollectorManager.k.
        tasks.forEach { task ->
            enqueue(task) { _ ->
                val stat = j_2(
                    task.channel().url, -1, i_2.BACK_SYNC, h_2.CACHE_FETCH,
                    context.options().localCacheConfig().maxSize(), CacheStrategy.CACHE_AND_REPLACE_BY_API.name, true, null
                )
                statsCollectorManager.k(stat)
            }
        }
    }

    fun registerListener(key: String, listener: SyncListener, isInternal: Boolean) {
        this.messageSyncLifeCycleBroadcaster.store(key, listener, isInternal)
    }

    @Synchronized
    override fun stopWorkers() {
        Logger.debug(LogCategory.MESSAGE_SYNC, "MessageSyncManager::stopMessageSync")
        // Resetting the count to 0 means the next positive startWorkers call does not return early
        // as "same number of workers".
        this.workerCount.set(0)
        for (runner in this.runners.values) {
            runner.dispose()
        }
        this.runners.clear()
        this.queue.clear()
        this.workers?.let { TaskScheduler.shutdown(it) }
        this.workers = null
    }

    companion object {
        var maxWorkers = 100
            private set
        /**
         * This flag lives in the companion, so every instance shares it. When it is true,
         * ensureRunning does nothing and startWorkers stops the workers.
         */
        private var disabled = false
    }
}
