/*
 * Loads a channel's messages for a message list, either from the local cache or from the server,
 * and runs background change-log fetches for messages and polls. The public load methods copy the
 * list params, zero one direction, and pass them to loadMessages. That method answers from the
 * cached chunk when the chunk covers the timestamp and holds enough messages; otherwise it calls
 * loadMessagesWithoutCache, falling back to the cache if the server call throws while caching is
 * on. Server results are upserted into the cache and, when not empty, become a MessageChunk
 * dispatched to the sync manager. Each change-log request replaces the previous request object and
 * runs on its own executor until dispose shuts both executors down.
 */
package app.message

import app.logging.Logger
import app.context.AppContext
import app.changelog.TokenDataSource
import app.channel.BaseChannel
import app.channel.cache.GapCheckResult
import app.channel.manager.ChannelManager
import app.channel.withChannel
import app.message.params.GapCheckParams
import app.message.params.MessageChangeLogsParams
import app.message.params.MessageListParams
import app.message.params.toPairString
import app.message.params.withDefaultPayloadFilter
import app.message2.BaseMessage
import app.message2.MessageFactory
import chat.request.MessageGapRequest
import chat.request.MessageListSource
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import app.common.ApiResult
import app.common.ChannelRepositoryResult
import app.common.ExecutorProvider
import app.common.JsonUtils
import app.common.TaskScheduler
import poll.sync.ChannelMessagesLoader
import poll.sync.FetchRequest
import poll.sync.LoadAction
import poll.sync.MessageChangeLogsRequest
import poll.sync.PollChangeLogsResult
import poll.sync.PollChangeLogsSync

/**
 * params is the shared template for every load here; the single-direction loads work on
 * params.copy() results, while loadPreviousAndNextFromCache, loadPreviousAndNextWithoutCache and
 * checkHugeGap use it directly.
 */
class MessageRepository(
    private val context: AppContext,
    private val channel: BaseChannel,
    private val params: MessageListParams,
    private val channelManager: ChannelManager,
    private val messageManager: MessageSendingApi
) {

    /**
     * Receives Success with the filtered change logs, or Failure with the caught exception, from
     * the task running on messageExecutor.
     */
    interface MessageChangeLogsListener {
        fun onResult(channelRepositoryResult: ChannelRepositoryResult)
    }

    /**
     * Receives Success with the poll change logs unchanged, or Failure with the caught exception,
     * from the task running on pollExecutor.
     */
    interface PollChangeLogsListener {
        fun onResult(channelRepositoryResult: ChannelRepositoryResult)
    }


    /**
     * The submitted task reads messageChangeLogs when it runs, not when it is submitted, so it
     * uses whichever request is current at that moment.
     */
    private val messageExecutor: ExecutorService = ExecutorProvider.newExecutor("mr-mcle")
    private var messageChangeLogs: MessageChangeLogsRequest? = null

    /**
     * Paired with pollChangeLogs the same way messageExecutor is paired with messageChangeLogs.
     */
    private val pollExecutor: ExecutorService = ExecutorProvider.newExecutor("mr-pcle")
    private var pollChangeLogs: PollChangeLogsSync? = null

    // === Sync dispatch ===

    private fun dispatchFetch(chunks: List<MessageChunk?>): Boolean {
        // With caching off nothing is dispatched and false comes back, so callers report
        // startedSync = false.
        if (!context.useLocalCaching) {
            return false
        }
        channelManager.cacheManager.syncManager.dispatch(
            FetchRequest(channel, LoadAction.FETCH, chunks)
        )
        return true
    }


    private fun handleEmptyResponse(ts: Long, requestParams: MessageListParams) {
        // Intentionally left empty.
    }


    /**
     * Cache-first load: the cached result is returned only if local caching is on, the channel's
     * chunk contains ts, the chunk covers the cached messages, there are enough newer messages,
     * and there are enough older messages or the previous sync is done. Otherwise the server is
     * asked; any exception from it is turned into a cache result when caching is on and rethrown
     * when it is off.
     */
    @Throws(SendbirdException::class, InterruptedException::class, ExecutionException::class)
    private fun loadMessages(
        ts: Long,
        loadParams: MessageListParams,
        checkHasNext: Boolean,
        source: MessageListSource
    ): MessageLoadResult {
        Logger.info(">> MessageRepository::loadMessages(), checkHasNext: $checkHasNext")

        val chunk = channel.withChannel({ c ->
            c.messageChunk
        })
        var skipLoadFromLocal = false
        // A null chunk or a ts outside the chunk skips the cache entirely and goes straight to the
        // server.
        if (context.useLocalCaching && chunk != null && chunk.containsTimestamp(ts)) {
            val cachedMessages = loadMessagesFromCache(ts, loadParams, checkHasNext)
            val messages = cachedMessages.messages
            Logger.debug(">> MessageRepository::loadMessages(). result: $cachedMessages")
            if (chunk.coversMessages(messages)) {
                skipLoadFromLocal = true
                // Only messages strictly newer than ts count. With nextResultSize 20 and 12 cached
                // messages after ts, 12 < 20, so the server is asked even though the chunk covers
                // them.
                if (loadParams.nextResultSize > 0 && messages.count { it.createdAt > ts } < loadParams.nextResultSize) {
                    skipLoadFromLocal = false
                    Logger.debug(">> MessageRepository::loadMessages(). message in chunk less than limit.")
                }

                var hasPrevious: Boolean? = null
                // hasPrevious starts true whenever older messages are requested. With
                // previousResultSize 30 and only 10 older cached messages, an unfinished previous
                // sync forces a server load, while a finished one keeps the cache hit and sets
                // hasPrevious to false.
                if (loadParams.previousResultSize > 0) {
                        hasPrevious = true
                    if (messages.count { it.createdAt < ts } < loadParams.previousResultSize) {
                        if (!chunk.prevSyncDone) {
                            skipLoadFromLocal = false
                            Logger.info(">> MessageRepository::loadMessages(). prev message in chunk less than limit && prevsync is not finished.")
                        } else {
                            hasPrevious = false
                        }
                    }
                }

                if (skipLoadFromLocal) {
                    Logger.debug(">> MessageRepository::loadMessages() cache hit!")

                    // Chunked(true) together with loadedFromCache = true marks a result served
                    // entirely from the chunk without starting a sync.
                    val result = MessageLoadResult(
                        cacheState = CacheState.Chunked(true),
                        result = cachedMessages,
                        loadedFromCache = true,
                        startedSync = false,
                        hasPrevious = hasPrevious
                    )

                    return result
                }
            }
        }

        var loadResult: MessageLoadResult
        try {
            loadResult = loadMessagesWithoutCache(ts, loadParams, checkHasNext, source)
            Logger.debug("++ loadMessagesWithoutCache result size : ${loadResult.messages}")
        } catch (e: Exception) {
            // This fallback catches every Exception from the server path, including the declared
            // interrupt and execution exceptions.
            if (context.useLocalCaching) {
                loadResult = loadMessagesFromCache(ts, loadParams, checkHasNext).let {
                    // hasPrevious is left null here because the cache alone was not checked
                    // against the requested sizes; Chunked(false) marks the result as a fallback.
                    MessageLoadResult(
                        cacheState = CacheState.Chunked(false),
                        result = it,
                        loadedFromCache = false,
                        startedSync = false,
                        hasPrevious = null
                    )
                }
                Logger.debug("++ loadMessagesFromCache result: ${loadResult.messages}")
            } else {
                throw e
            }
        }
        return loadResult
    }

    /**
     * With checkHasNext and nextResultSize > 0, the cache is read twice, the second time with one
     * extra next slot. The second constructor argument is true when the counts differ: with
     * nextResultSize 20, reads of 20 and then 21 messages mean at least one more message exists
     * past the limit.
     */
    private fun loadMessagesFromCache(
        ts: Long,
        loadParams: MessageListParams,
        checkHasNext: Boolean
    ): CachedMessagesResult {
        Logger.debug(">> MessageRepository::loadMessagesFromCache(). checkHasNext; $checkHasNext")
        var oneMoreParams = loadParams
        if (loadParams.nextResultSize > 0 && checkHasNext) {
            oneMoreParams = loadParams.copyWith(
                nextResultSize = loadParams.nextResultSize + 1
            )
        }

        Logger.debug(">> MessageRepository::loadMessagesFromCache(). requestSize: [${loadParams.previousResultSize}, ${loadParams.nextResultSize}], oneMoreParamsSize: [${oneMoreParams.previousResultSize}, ${oneMoreParams.nextResultSize}]")

        // With caching off the result is empty. The log above still runs, and no second read
        // happens.
        if (!context.useLocalCaching) {
            return CachedMessagesResult(emptyList())
        }

        val messages = channelManager.cacheManager.loadMessages(
            ts, channel, loadParams, channel.canPinMessages()
        )
        Logger.debug(">> MessageRepository::loadMessagesFromCache(). list: ${messages.size}")

        // The payload filter from loadParams is applied to each returned message object in place
        // before the result is built.
        applyToMessages(loadParams, messages)
        if (loadParams.nextResultSize > 0 && checkHasNext) {
            val oneMoreMessages = channelManager.cacheManager.loadMessages(
                ts, channel, oneMoreParams, channel.canPinMessages()
            )
            Logger.debug("messages count: ${messages.size}, oneMore messages count: ${oneMoreMessages.size}")
            return CachedMessagesResult(messages, messages.size != oneMoreMessages.size)
        } else {
            return CachedMessagesResult(messages)
        }
    }

    /**
     * Server load. It asks messageManager for messages, dispatches a sync chunk for a non-empty
     * result, upserts the messages into the cache, and returns a Complete result carrying the
     * upserted copies.
     */
    @Throws(SendbirdException::class, InterruptedException::class, ExecutionException::class)
    private fun loadMessagesWithoutCache(
        ts: Long,
        loadParams: MessageListParams,
        checkHasNext: Boolean,
        source: MessageListSource
    ): MessageLoadResult {
        Logger.debug(">> MessageRepository::loadMessagesWithoutCache(). ts: $ts, checkHasNext: $checkHasNext")
        var newLoadParams = loadParams
        // With caching on, the request uses the default-payload-filter variant of the params,
        // while the caller's own filter is applied to the results afterwards.
        if (context.useLocalCaching) {
            newLoadParams = loadParams.withDefaultPayloadFilter()
        }

        val messageChunk = channel.withChannel(
            { c -> c.messageChunk }
        )
        // Example: with both previousResultSize and nextResultSize at 30, forceFetch is true
        // whatever the chunk holds; it is also true with no chunk or when the chunk already
        // contains ts.
        val forceFetch =
            messageChunk == null || messageChunk.containsTimestamp(ts)
                || newLoadParams.nextResultSize > 0 && newLoadParams.previousResultSize > 0
        val messageResult = messageManager.getMessages(
            channel,
            ChannelRepositoryResult.Failure(ts),
            newLoadParams,
            source,
            forceFetch,
            checkHasNext
        )
        Logger.info(
            "loadParam: ${toPairString(newLoadParams)}. result: $messageResult"
        )
        val messages = messageResult.messages

        var dispatchStarted = false
        if (messages.isNotEmpty()) {
            // This compares the total message count, not only the older messages. Asking for 30
            // previous messages and getting 12 back makes this true, and the flag is passed on to
            // the new chunk.
            val hasPreviousOverflow =
                newLoadParams.previousResultSize > 0 && messages.size < newLoadParams.previousResultSize

                val newMessageChunk =
                    MessageChunk.fromMessages(messages, hasPreviousOverflow)
                // fromMessages may return null; then no sync is dispatched and dispatchStarted
                // stays false.
                if (newMessageChunk != null) {
                    dispatchStarted = dispatchFetch(listOf(newMessageChunk))
                }

        } else {
            handleEmptyResponse(ts, newLoadParams)
        }

        var hasPrevious: Boolean? = null
        if (newLoadParams.previousResultSize > 0) {
            // Only messages strictly older than ts count. With previousResultSize 30, exactly 30
            // older messages give true and 29 give false.
            hasPrevious = messages.count { it.createdAt < ts } >= newLoadParams.previousResultSize
        }

        Logger.debug(">> MessageRepository::loadMessagesWithoutCache. messages: ${messages.size}")
        // The second element of the upsert Pair becomes upsertResults; an empty response skips the
        // cache write.
        val upsertResults: List<BaseMessage?> = if (messages.isNotEmpty()) {
            channelManager.cacheManager.upsertMessages(channel, messages).second
        } else emptyList<BaseMessage?>()
        Logger.debug(">> MessageRepository::loadMessagesWithoutCache. upsertResults: ${upsertResults.size}")
        // The caller's original loadParams filter is used here, not newLoadParams.
        applyToMessages(loadParams, messages)

        val result = MessageLoadResult(
            cacheState = CacheState.Complete,
            result = messageResult,
            upsertResults = upsertResults,
            loadedFromCache = false,
            startedSync = dispatchStarted,
            hasPrevious = hasPrevious
        )

        return result
    }

    /**
     * The private helper in this companion is reachable from every method of the class. It mutates
     * messages and returns nothing.
     */
    companion object MessageParamsApplier {
        private fun applyToMessages(
            params: MessageListParams,
            messages: List<BaseMessage>
        ) {
            for (message in messages) {
                message.applyPayloadFilter(params.messagePayloadFilter)
            }
        }
    }

    /**
     * When no request is current, the safe call skips the fetch and the listener is never invoked.
     * Only the caught exception type is turned into a Failure callback.
     */
    private fun runMessageChangeLogs(listener: MessageChangeLogsListener?) {
        try {
            messageChangeLogs?.fetchChangeLogs { changeLogsResult: ChannelMessagesLoader ->
                notifyMessageChangeLogs(
                    listener,
                    changeLogsResult
                )
            }
        } catch (e: SendbirdException) {
            Logger.warn(e)
            listener?.onResult(
                ChannelRepositoryResult.Failure(e)
            )
        }
    }

    /**
     * Updated messages that params.accept rejects are reported as deleted, so a list built from
     * these params drops them. Example: 5 updated with 2 rejected and 3 deleted ids gives 3 kept
     * messages and 5 deleted ids.
     */
    private fun notifyMessageChangeLogs(
        listener: MessageChangeLogsListener?,
        changeLogs: ChannelMessagesLoader
    ) {
        Logger.debug("++ updatedMessages size=" + changeLogs.updatedMessages.size + ", deletedMessageIds size=" + changeLogs.deletedMessageIds
            .size + ", token=" + changeLogs.token)
        val updatedMessages = changeLogs.updatedMessages
        // Messages that no longer match the list params are reported as deleted.
        val (messagesToKeep, messagesToRemove) = updatedMessages.partition { params.accept(it) }

        val removedByFilterIds: MutableList<Long> =
            ArrayList(messagesToRemove.size)
        for (message in messagesToRemove) {
            removedByFilterIds.add(message.messageId)
        }

        val allDeletedIds: MutableList<Long> = ArrayList(
            changeLogs.deletedMessageIds.size + removedByFilterIds.size
        )
        // Server-deleted ids come first and filter-removed ids after them; the two lists are
        // concatenated without removing duplicates.
        allDeletedIds.addAll(changeLogs.deletedMessageIds)
        allDeletedIds.addAll(removedByFilterIds)

        // Only the kept messages get the payload filter; the removed ones are reported by id
        // alone.
        applyToMessages(params, messagesToKeep)

        // The listener gets a copy of the change logs whose updated and deleted lists are replaced
        // by the filtered ones; the other fields, such as the token, come from changeLogs.
        listener?.onResult(
            ChannelRepositoryResult.Success(
                changeLogs.copy(
                    messagesToKeep,
                    allDeletedIds
                )
            )
        )
    }

    /**
     * Mirrors runMessageChangeLogs for polls: a null request means no fetch and no callback.
     */
    private fun runPollChangeLogs(listener: PollChangeLogsListener?) {
        try {
            pollChangeLogs?.fetchPollChangeLogs { changeLogsResult: PollChangeLogsResult ->
                notifyPollChangeLogs(
                    listener,
                    changeLogsResult
                )
            }
        } catch (e: SendbirdException) {
            Logger.warn(e)
            listener?.onResult(
                ChannelRepositoryResult.Failure(e)
            )
        }
    }

    private fun notifyPollChangeLogs(
        listener: PollChangeLogsListener?,
        changeLogs: PollChangeLogsResult
    ) {
        // Poll change logs are passed through without any filtering by params.
        Logger.debug("++ updatedPolls size=" + changeLogs.updatedPolls.size + ", deletedPollIds size=" + changeLogs.deletedPollIds.size + ", token=" + changeLogs.token)
        listener?.onResult(ChannelRepositoryResult.Success(changeLogs))
    }

    /**
     * The default limit is read from params.nextResultSize at call time.
     */
    @Throws(SendbirdException::class, InterruptedException::class, ExecutionException::class)
    fun loadNext(
        ts: Long,
        limit: Int = params.nextResultSize,
        checkHasNext: Boolean,
        source: MessageListSource
    ): MessageLoadResult {
        Logger.debug(">> MessageRepository::loadNext()")
        return loadNextMessages(ts, false, limit, checkHasNext, source)
    }

    /**
     * The default limit is read from params.previousResultSize at call time.
     */
    @Throws(SendbirdException::class, InterruptedException::class, ExecutionException::class)
    fun loadPrevious(
        ts: Long,
        limit: Int = params.previousResultSize,
        source: MessageListSource
    ): MessageLoadResult {
        Logger.debug(">> MessageRepository::loadPrevious()")
        return loadPreviousMessages(ts, false, limit, source)
    }

    @Throws(SendbirdException::class, InterruptedException::class, ExecutionException::class)
    private fun loadNextMessages(
        ts: Long,
        skipLocal: Boolean,
        limit: Int,
        checkHasNext: Boolean,
        source: MessageListSource
    ): MessageLoadResult {
        Logger.debug(">> MessageRepository::loadNext()")
        // The local val shadows the property, so the assignments below and the load use the object
        // returned by copy().
        val params = params.copy()
        params.previousResultSize = 0
        // Each single-direction load is inclusive and zeroes the other direction, so only newer
        // messages up to limit are requested from ts.
        params.isInclusive = true
        params.nextResultSize = limit
        // skipLocal = true, or caching switched off, sends the load straight to the server with no
        // cache fallback.
        return if (context.useLocalCaching && !skipLocal) {
            loadMessages(ts, params, checkHasNext, source)
        } else {
            loadMessagesWithoutCache(ts, params, checkHasNext, source)
        }
    }

    @Throws(SendbirdException::class, InterruptedException::class, ExecutionException::class)
    private fun loadPreviousMessages(
        ts: Long,
        skipLocal: Boolean,
        limit: Int,
        source: MessageListSource
    ): MessageLoadResult {
        Logger.debug(">> MessageRepository::loadPrevious()")
        // The same shadowing as in loadNextMessages; here only older messages up to limit are
        // requested.
        val params = params.copy()
        params.nextResultSize = 0
        params.isInclusive = true
        params.previousResultSize = limit
        return if (context.useLocalCaching && !skipLocal) {
            // checkHasNext is always false for previous loads, so no extra cache read is made.
            loadMessages(ts, params, false, source)
        } else {
            loadMessagesWithoutCache(ts, params, false, source)
        }
    }

    fun loadPreviousAndNextFromCache(ts: Long, checkHasNext: Boolean): CachedMessagesResult {
        Logger.debug(">> MessageRepository::loadPreviousAndNextFromCache(). checkHasNext: $checkHasNext")
        // Uses params unchanged, so both directions and their configured sizes apply.
        return loadMessagesFromCache(ts, params, checkHasNext)
    }

    /**
     * Pages forward through the cache 200 messages at a time from ts, moving currentTs to the
     * createdAt of each page's last message. The loop continues while countMessagesNotAt for the
     * page reaches 200.
     */
    fun loadAllNextFromCache(ts: Long): MutableList<BaseMessage?> {
        Logger.debug(">> MessageRepository::loadNextFromCacheByEnd() ts=$ts")

        val messages: MutableList<BaseMessage?> = ArrayList()
        var hasNext: Boolean

        var currentTs = ts
        val seenIds = HashSet<Long>()
        do {
            val newParams = params.copy()
            newParams.nextResultSize = 200
            newParams.previousResultSize = 0
            newParams.isInclusive = true

            val messagesInChunk = loadMessagesFromCache(currentTs, newParams, false).messages
                // seenIds.add returns false for an id already collected, so the filter drops
                // repeats, such as the boundary message that the next inclusive page returns
                // again.
                messages.addAll(messagesInChunk.filter { seenIds.add(it.messageId) })
                hasNext = newParams.countMessagesNotAt(messagesInChunk, currentTs) >= newParams.nextResultSize
                // An empty page leaves currentTs unchanged.
                if (messagesInChunk.isNotEmpty()) {
                    currentTs = messagesInChunk[messagesInChunk.size - 1].createdAt
                }
        } while (hasNext)

        return messages
    }

    @Throws(SendbirdException::class, InterruptedException::class, ExecutionException::class)
    fun loadPreviousAndNextWithoutCache(
        ts: Long,
        checkHasNext: Boolean,
        source: MessageListSource
    ): MessageLoadResult {
        Logger.debug(">> MessageRepository::loadPreviousAndNextWithoutCache()")
        // Uses params unchanged, so both directions and their sizes apply to the server request.
        return loadMessagesWithoutCache(ts, params, checkHasNext, source)
    }

    // === HTTP API ===

    @Throws(SendbirdException::class, InterruptedException::class, ExecutionException::class)
    fun checkHugeGap(hugeGapParams: GapCheckParams): Pair<Boolean, GapCheckResult?> {
        // Returns (false, result) when the server says the gap is not huge, and throws the
        // contained exception on an ErrorResponse. It returns (true, null) when the gap is huge or
        // the response is any other ApiResult.
        Logger.debug(">> MessageRepository::checkHugeGap(). params: $hugeGapParams")
        val loadParams = if (context.useLocalCaching) {
            params.withDefaultPayloadFilter()
        } else {
            params
        }
        // Continuity flags from the response are honoured only when caching is on; otherwise both
        // are forced to false and no chunk is built.
        val checkingContinuous = context.useLocalCaching
        val request = MessageGapRequest(
            loadParams,
            hugeGapParams,
            checkingContinuous,
            context.currentUser
        )
        // get() blocks the calling thread until the request queue completes, which is where the
        // declared interrupt and execution exceptions come from.
        val response = context.requestQueue.send(
            request
        ).get()
        if (response is ApiResult.Success) {
            val responseObject = response.value as JsonObject
            val isHugeGap =
                JsonUtils.getBooleanOrDefault(responseObject, "is_huge_gap", false)
            if (!isHugeGap) {
                val prevMessages: MutableList<BaseMessage> = ArrayList()
                // A missing list becomes empty. Objects that MessageFactory cannot turn into a
                // message (null) are skipped.
                val prevMessageArr = JsonUtils.getListOrDefault(responseObject, "prev_messages", emptyList<Any>()) as MutableList<JsonObject>
                for (prevMessageObj in prevMessageArr) {
                    val message = MessageFactory.createMessage(context, channelManager, prevMessageObj, channel.url, channel.channelType)
                    if (message != null) {
                        prevMessages.add(message)
                    }
                }

                val nextMessages: MutableList<BaseMessage> = ArrayList()
                val nextMessageArr = JsonUtils.getListOrDefault(responseObject, "next_messages", emptyList<Any>()) as MutableList<JsonObject>
                for (nextMessageObj in nextMessageArr) {
                    val message = MessageFactory.createMessage(context, channelManager, nextMessageObj, channel.url, channel.channelType)
                    if (message != null) {
                        nextMessages.add(message)
                    }
                }

                val hasPrevious =
                    JsonUtils.getBooleanOrDefault(responseObject, "prev_hasmore", false)
                val hasNext =
                    JsonUtils.getBooleanOrDefault(responseObject, "next_hasmore", false)


                val messages: MutableList<BaseMessage?> = ArrayList()
                // Upserting happens only if channel.canSendMessages(); otherwise the messages list
                // in the result stays empty.
                if (channel.canSendMessages()) {
                    if (prevMessages.isNotEmpty()) {
                        messages.addAll(
                            channelManager.cacheManager.upsertMessages(channel, prevMessages)
                                .second
                        )
                    }
                    if (nextMessages.isNotEmpty()) {
                        messages.addAll(
                            channelManager.cacheManager.upsertMessages(channel, nextMessages)
                                .second
                        )
                    }
                }

                // The payload filter runs after the upsert calls above, so the cache write
                // receives the messages as parsed.
                applyToMessages(params, prevMessages)
                applyToMessages(params, nextMessages)

                val containsPrevMessages =
                    checkingContinuous && JsonUtils.getBooleanOrDefault(
                        responseObject,
                        "is_continuous_prev_messages",
                        false
                    )
                val containsNextMessages =
                    checkingContinuous && JsonUtils.getBooleanOrDefault(
                        responseObject,
                        "is_continuous_next_messages",
                        false
                    )
                Logger.info("prevContinuous: $containsPrevMessages, nextContinuous: $containsNextMessages")
                val newSyncChunks: MutableList<MessageChunk?> = ArrayList()
                // A chunk is built only for a side the server marks continuous; a null chunk from
                // fromMessages is left out.
                if (containsPrevMessages) {
                    val newMessageChunk =
                        MessageChunk.fromMessages(prevMessages)
                    if (newMessageChunk != null) {
                        newSyncChunks.add(newMessageChunk)
                    }
                }
                if (containsNextMessages) {
                    val newMessageChunk =
                        MessageChunk.fromMessages(nextMessages)
                    if (newMessageChunk != null) {
                        newSyncChunks.add(newMessageChunk)
                    }
                }
                if (newSyncChunks.isEmpty()) {
                    handleEmptyResponse(hugeGapParams.nextStartTs, loadParams)
                } else {
                    // The dispatch result is not used; gap checks report no startedSync.
                    dispatchFetch(newSyncChunks)
                }

                // false here means the gap is not huge and the lists inside are usable.
                return Pair<Boolean, GapCheckResult?>(
                    false, GapCheckResult(
                        prevMessages,
                        nextMessages,
                        hasPrevious,
                        hasNext,
                        messages,
                        containsPrevMessages,
                        containsNextMessages
                    )
                )
            }
        } else if (response is ApiResult.ErrorResponse) {
            throw response.exception
        }
        // Reached when is_huge_gap is true, or when the response is neither Success nor
        // ErrorResponse.
        return Pair<Boolean, GapCheckResult?>(true, null)
    }

    // === Changelogs ===

    fun dispose() {
        // shutdownNow interrupts running change-log tasks, and the executors are not recreated, so
        // this is meant to be called once, when the repository is no longer used.
        Logger.debug(">> MessageRepository::dispose()")

        messageChangeLogs?.dispose()
        replaceMessageChangeLogs(null)
        messageExecutor.shutdownNow()

        pollChangeLogs?.dispose()
        replacePollChangeLogs(null)
        pollExecutor.shutdownNow()
    }

    fun requestMessageChangeLogs(
        tokenDataSource: TokenDataSource,
        listener: MessageChangeLogsListener?
    ) {
        // The request is replaced before the task is submitted, so the task reads the new request;
        // the previous one is disposed inside replaceMessageChangeLogs.
        Logger.debug(">> MessageRepository::requestMessageChangeLogs()")
        replaceMessageChangeLogs(
            MessageChangeLogsRequest(
                context, channelManager, channel, MessageChangeLogsParams.from(params),
                tokenDataSource
            )
        )
        // Each call submits one more task to messageExecutor; queued tasks all read the request
        // current when they run.
        TaskScheduler.submit(messageExecutor) { runMessageChangeLogs(listener) }
    }

    private fun replaceMessageChangeLogs(changeLogs: MessageChangeLogsRequest?) {
        // Disposes whatever request is current before storing the new one or null.
        if (messageChangeLogs != null) {
            messageChangeLogs!!.dispose()
        }
        messageChangeLogs = changeLogs
    }

    fun requestPollChangeLogs(
        tokenDataSource: TokenDataSource,
        listener: PollChangeLogsListener?
    ) {
        Logger.debug(">> MessageRepository::requestPollChangeLogs()")
        // Unlike message change logs, no params-derived filter is passed, matching the unfiltered
        // notifyPollChangeLogs.
        replacePollChangeLogs(
            PollChangeLogsSync(
                context,
                channelManager,
                channel,
                tokenDataSource
            )
        )
        TaskScheduler.submit(pollExecutor) { runPollChangeLogs(listener) }
    }

    private fun replacePollChangeLogs(pollChangeLogs: PollChangeLogsSync?) {
        // The parameter shadows the property, so this.pollChangeLogs is needed to reach the stored
        // request.
        if (this.pollChangeLogs != null) {
            this.pollChangeLogs!!.dispose()
        }
        this.pollChangeLogs = pollChangeLogs
    }

}
