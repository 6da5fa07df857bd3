/*
 * Queues sync params for one channel and drains them on runExecutor when run is called. Each
 * params gets a back-sync task chosen by its loadAction, and the lifecycle broadcaster is told of
 * its success or failure. A CONSTRUCTOR params also starts a changelog sync on changeLogsExecutor,
 * which carries its token across runs in changeLogsToken. Callers enqueue with add, then call run,
 * which blocks until the queue is empty. dispose clears the queue, cancels the running task and
 * shuts down both executors.
 */
package app.message

import app.changelogs.ChangeLogsCallback
import app.channel.BaseChannel
import app.channel.ChannelDispatcher
import app.channel.ChannelType
import app.channel.manager.ChannelManager
import app.context.AppContext
import app.listeners.ListenerRegistry
import app.log.LogCategory
import app.log.Logger
import app.message.params.MessageChangeLogsParams
import app.sync.BaseMessageSync
import poll.sync.CancellableTask
import app.sync.ChangeLogsLoader
import app.sync.ChannelMessagesExtender
import poll.sync.ChannelMessagesLoader
import poll.sync.ChannelSyncTask
import app.sync.ChunkRangeSyncTask
import app.sync.FetchedSyncTask
import poll.sync.LoadAction
import app.sync.MessagesSyncTask
import app.util.ExecutorProvider
import app.util.TaskScheduler
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicReference

/**
 * channelType and channelUrl locate the channel, which is fetched anew for every params and every
 * changelog run; messageSyncLifeCycleBroadcaster receives onSuccess and onError with this runner
 * and the params.
 */
internal class SyncRunner(
    private val context: AppContext,
    private val channelManager: ChannelManager,
    val channelUrl: String,
    private val channelType: ChannelType,
    private val messageSyncLifeCycleBroadcaster: ListenerRegistry
) {

    /** Constructor sync. */
    private fun backSyncFromConstructor(
        channel: BaseChannel,
        params: ChannelSyncTask
    ): CancellableTask? {
        // messageChunk may be null, and the code below treats null as having no chunk.
        val messageChunk = ChannelDispatcher.withChannel(channel) { groupChannel -> groupChannel.messageChunk }
        Logger.debug("backSyncFromConstructor. params: $params, chunk: $messageChunk")

        // Only MessagesSyncTask carries startTs and the limits, so any other params yields no
        // task.
        if (params !is MessagesSyncTask) {
            return null
        }
        // A chunk that already reaches the starting point needs no sync.
        if (messageChunk != null && params.startTs <= messageChunk.end) {
            Logger.debug("run($channelUrl) unhandled. triggered from constructor. " +
                    "messageChunk: $messageChunk, startingTs: ${params.startTs}")
            return null
        }
        Logger.debug("run($channelUrl) Doesn't have chunk ($messageChunk) or " +
                "${params.startTs} later than ${messageChunk?.end}")
        // Reached with no chunk or when startTs is after the chunk end, e.g. end 1000 and startTs
        // 1500; the limits are wrapped through Either.a_2.
        return ChannelMessagesLoader(
            context,
            channelManager,
            channel,
            params.startTs,
            Either.a_2(params.prevLimit),
            Either.a_2(params.nextLimit)
        )
    }


    /** Dispose sync. */
    private fun backSyncFromDispose(
        channel: BaseChannel,
        params: ChannelSyncTask
    ): CancellableTask? {
        val messageChunk = ChannelDispatcher.withChannel(channel) { groupChannel -> groupChannel.messageChunk }
        Logger.debug("backSyncFromDispose. params: $params, chunk: $messageChunk")

        // With a chunk, only a ChunkRangeSyncTask yields a task, an extender whose bounds are
        // wrapped through Either.b_2. Without a chunk, only a MessagesSyncTask yields one, a
        // loader built as in the constructor case.
        return if (messageChunk != null) {
            when (params) {
                is ChunkRangeSyncTask -> {
                    Logger.debug("run($channelUrl) Extend chunk. " +
                            "[${params.startTs}, ${params.endTs}]")
                    ChannelMessagesExtender(
                        context,
                        channelManager,
                        channel,
                        Either.b_2(params.startTs),
                        Either.b_2(params.endTs)
                    )
                }
                else -> null
            }
        } else {
            if (params is MessagesSyncTask) {
                Logger.debug("run($channelUrl) Doesn't have chunk. create new chunk from " +
                        "${params.startTs}")
                ChannelMessagesLoader(
                    context,
                    channelManager,
                    channel,
                    params.startTs,
                    Either.a_2(params.prevLimit),
                    Either.a_2(params.nextLimit)
                )
            } else {
                null
            }
        }
    }

    private fun backSyncFromFetch(
        channel: BaseChannel,
        params: ChannelSyncTask
    ): CancellableTask? {
        // The chunk is only logged here; this path never returns a task.
        val messageChunk = ChannelDispatcher.withChannel(channel) { groupChannel -> groupChannel.messageChunk }
        Logger.debug("backSyncFromFetch. params: $params, chunk: $messageChunk")

        when (params) {
            is FetchedSyncTask -> {
                // Extending chunk from fetched list.
                Logger.debug("extending chunk from fetched list. chunk: ${params.messages}")
                ChannelDispatcher.withChannel(channel) { groupChannel ->
                    if (groupChannel.hasChunkChanges(params.messages)) {
                        // The channel is upserted only when hasChunkChanges reports that the
                        // fetched messages change the chunk.
                        channelManager.upsertChannelDefault(channel)
                    }
                }
                return null
            }
            else -> return null
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun run() {
        Logger.info("run($channelUrl). sync count: ${messageSyncParamsQueue.size}")

        // An empty queue returns at once, and so does a runExecutor that TaskScheduler.isEnabled
        // reports as not enabled.
        if (messageSyncParamsQueue.isEmpty() || !TaskScheduler.isEnabled(runExecutor)) {
            return
        }
        // Last processed params, reported to the listeners when the sync fails.
        var currentParams: ChannelSyncTask? = null
        // get blocks the caller until the loop ends, and a failure inside the loop surfaces here
        // as an ExecutionException; if submitSafely returns null, run returns without waiting.
        try {
            var e: Exception? = null
            TaskScheduler.submitSafely(runExecutor) {
                // Iterate through every params, and start running message sync.
                while (true) {
                    // poll does not block, so the loop stops as soon as the queue is empty, and
                    // params added during the loop are handled in the same run.
                    val nextParams = messageSyncParamsQueue.poll() ?: break
                    Logger.debug("sync params: $nextParams")
                    currentParams = nextParams
                    val channel = channelManager.getChannelWithDefaults(channelType, true, channelUrl, true)
                    Logger.debug("run for channel ${channel.url}, ${System.identityHashCode(channel)}")
                    // The task is kept so that dispose can cancel it; it is null when the chosen
                    // branch builds no task, and it is not reset after execute.
                    runningMessageSync =
                        when (nextParams.loadAction) {
                            LoadAction.CONSTRUCTOR -> {
                                // The changelog sync is only submitted to its own executor, so it
                                // does not delay the back sync built next.
                                startChangeLogsSync()
                                backSyncFromConstructor(channel, nextParams)
                            }

                            LoadAction.DISPOSE -> {
                                backSyncFromDispose(channel, nextParams)
                            }

                            LoadAction.FETCH -> {
                                backSyncFromFetch(channel, nextParams)
                            }
                        }
                    Logger.debug("runningMessageSync=${runningMessageSync}")
                    try {
                        // onSuccess is broadcast after the task executes, and onError only when it
                        // throws. e stays null unless execute throws, and a throw ends the
                        // loop, so only the failing params get onError.
                        runningMessageSync?.execute(syncObserver)
                        // onSuccess is broadcast even when no task was built for these params.
                        messageSyncLifeCycleBroadcaster.broadcast {
                            onSuccess(this@SyncRunner, nextParams)
                        }

                    } catch (exception: Exception) {
                        e = exception
                        // Rethrowing ends the loop and fails the submitted future, so the
                        // remaining params stay queued.
                        throw exception
                    } finally {
                        if (e != null) {
                            messageSyncLifeCycleBroadcaster.broadcast {
                                onError(this@SyncRunner, nextParams, e)
                            }
                        }
                    }
                }
            }?.get()

        } catch (syncException: Exception) {
            // When execute threw, the finally block has already sent onError for these same
            // params, so listeners get a second onError for them. If the failure came before any
            // params was polled, nothing is broadcast.
            currentParams?.let { params ->
                var exception: Exception = syncException
                messageSyncLifeCycleBroadcaster.broadcast {
                    onError(this@SyncRunner, params, exception)
                }
            }
            // The caught exception, usually the ExecutionException from get, reaches the caller
            // unchanged.
            throw syncException
        }
        Logger.debug("MessageSyncRunner run($channelUrl) done.")
    }

    private fun startChangeLogsSync() {
        Logger.debug("MessageSyncRunner:startChangeLogsSync($channelUrl)")
        // The submitted task is not awaited, so the changelog sync runs alongside the back-sync
        // loop.
        TaskScheduler.submitSafely(changeLogsExecutor) {
            try {
                val channel = channelManager.getChannelWithDefaults(
                    channelType,
                    true,
                    channelUrl,
                    true
                )

                ChangeLogsLoader(
                    context,
                    channelManager,
                    channel,
                    MessageChangeLogsParams.createOrDefault(),
                    object : ChangeLogsCallback {
                        // Hands the loader the token kept from earlier results, which is empty
                        // until a result sets one.
                        override fun getToken(): String {
                            return changeLogsToken.get()
                        }

                        override fun getChangeLogsBaseTs(): Long? {
                            val chunk = ChannelDispatcher.withChannel(channel) { groupChannel ->
                                groupChannel.messageChunk
                            }
                            Logger.trace(LogCategory.MESSAGE_SYNC, "chunk: $chunk")
                            // The base is the chunk start, e.g. 500 for a chunk from 500 to 1000;
                            // with no chunk it is context.ts, and let discards the trace result to
                            // return it.
                            return chunk?.start
                                ?: Logger.trace(
                                    LogCategory.MESSAGE_SYNC,
                                    "changelogBaseTs=${context.ts}"
                                ).let {
                                    context.ts
                                }
                        }

                        override fun clearToken() {
                            // Puts the token back to its starting empty value, so the next load
                            // starts without a token.
                            changeLogsToken.set("")
                        }
                    }
                ).start { changeLogsResult ->
                    Logger.debug("Changelogs onNext: $channelUrl, result: $changeLogsResult")
                    // An empty token in a result keeps the previous token rather than clearing it.
                    if (changeLogsResult.token.isNotEmpty()) {
                        changeLogsToken.set(changeLogsResult.token)
                    }
                }

                Logger.debug("MessageChangeLogsSync done: $channelUrl")
            } catch (e: SendbirdException) {
                Logger.debug("MessageChangeLogsSync interrupted: $channelUrl, e: $e")
            }
        }
    }

    /**
     * Enqueuing does not start work; run must be called to process the queue.
     */
    fun add(params: ChannelSyncTask) {
        Logger.debug("add($params). current count: ${messageSyncParamsQueue.size}")
        messageSyncParamsQueue.add(params)
    }

    /**
     * The observer is read each time a task executes, so a change affects only tasks that execute
     * afterwards.
     */
    fun setSyncListener(syncListener: BaseMessageSync.SyncObserver?) {
        this.syncObserver = syncListener
    }

    /**
     * The queue is cleared first, so a loop still draining it finds nothing more to poll once the
     * current task is cancelled.
     */
    fun dispose() {
        Logger.debug("dispose(). runningMessageSync=$runningMessageSync")
        messageSyncParamsQueue.clear()
        runningMessageSync?.cancel()
        TaskScheduler.shutdown(runExecutor)
        TaskScheduler.shutdown(changeLogsExecutor)
    }

    override fun toString(): String {
        return "MessageSyncRunner(channelUrl='$channelUrl', " +
                "messageSyncParamsQueue=$messageSyncParamsQueue, runningMessageSync=$runningMessageSync)"
    }

    fun onEvent(event: MessageSyncLifecycle.Event?) {
        // Events are ignored.
    }

    /**
     * The token starts empty, is replaced by each non-empty result token, and is emptied by
     * clearToken.
     */
    private val changeLogsToken = AtomicReference("")
    /**
     * Back syncs and changelog syncs use separate executors, so neither waits for the other, and
     * dispose shuts down both.
     */
    private val runExecutor: ExecutorService = ExecutorProvider.createExecutor("msw-we")
    private val changeLogsExecutor: ExecutorService = ExecutorProvider.createExecutor("msw-clse")
    /**
     * LinkedBlockingDeque is thread-safe, so add can enqueue from other threads while run polls in
     * FIFO order.
     */
    val messageSyncParamsQueue: BlockingQueue<ChannelSyncTask> = LinkedBlockingDeque()
    private var runningMessageSync: CancellableTask? = null
    /**
     * Passed to every execute call; it may be null when no listener was set.
     */
    private var syncObserver: BaseMessageSync.SyncObserver? = null
}
