/*
 * Models an open chat channel by adding a participant count, an operator list and a custom type,
 * parsed from server JSON, on top of the base channel. A process-wide concurrent map, keyed by
 * channel URL, holds channel instances. Static functions fetch or create channels through the
 * channel manager, either on a worker executor or through the request queue, and pass outcomes to
 * callbacks via CallbackDispatcher. Instance methods build requests and send them through the
 * context's request queue. Each ApiResult goes to a companion notify function, which may update
 * the shared map or the cache manager before it dispatches to the caller.
 */
package app.channel

import app.callback.CallbackDispatcher
import app.channel.manager.ChannelManager
import app.channel.manager.ChannelUrlExtractor
import app.channel.manager.ChannelUrlMapper
import app.command.ApiCommand
import app.groupchannel.query.GroupChannelListQuery
import app.handler.OpenChannelCallback
import app.handler.VoidResultHandler
import app.log.Logger
import app.message.MessageSendingApi
import app.message.params.OpenChannelCreateParams
import app.message.params.OpenChannelListQueryParams
import app.message.params.OpenChannelUpdateParams
import app.request.command.LeaveChannelRequest
import app.request.command.ParticipantCountRequest
import app.request.create.FileUploadRequest
import app.request.create.UrlMessageRequest
import app.request.moderation.BanUserRequest
import app.request.moderation.ChannelUpdateRequest
import app.request.moderation.MuteUserRequest
import app.request.moderation.UnbanUserRequest
import app.session.AppContext
import app.user.ChipData
import app.util.ApiResult
import app.util.ChannelRepositoryResult
import app.util.JsonArrayUtils
import app.util.JsonElementUtils
import app.util.JsonUtils
import app.util.ParamsMerger
import app.util.TaskScheduler
import chat.request.ChannelUrlRequest
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import sdk.chat.ChatEntry
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch

/**
 * The same JSON object goes to the base constructor and is then parsed again by the init block
 * below, so the open-channel fields are filled from it.
 */
class OpenChannel(
    context: AppContext,
    channelManager: ChannelManager,
    messageManager: MessageSendingApi,
    obj: JsonObject
) : BaseChannel(context, messageManager, channelManager, obj) {

    /**
     * Stays 0 until a JSON update carries participant_count, setParticipantCount is called or a
     * participant-count response is handled.
     */
    private var participantCount = 0
    /**
     * Changed only inside methods synchronized on this instance. Readers go through getOperators,
     * which returns a copy made under the same lock.
     */
    private val operators = mutableListOf<ChipData>()
    /**
     * Stays null until JSON supplies a string. A later update without the key leaves the old
     * value, so it is never reset to null.
     */
    private var customType: String? = null

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so the three
        // fields above already hold their defaults when this parse fills them.
        updateFromJson(obj, true)
    }

    /**
     * Each field changes only when its key is present, so a payload carrying only custom_type
     * leaves the count and operators as they were.
     */
    @Synchronized
    private fun updateOpenChannelFields(obj: JsonObject) {
        val count = JsonUtils.getNumberOrNull(obj, "participant_count")
        if (count != null) {
            participantCount = count.toInt()
        }
        val operatorArray = JsonUtils.getJsonArrayOrNull(obj, "operators")
        if (operatorArray != null) {
            // Array elements that are not JSON objects are dropped. A present but empty array
            // therefore clears the operator list.
            val op = operatorArray.mapNotNull { JsonElementUtils.toJsonObjectOrNull(it) }
                .map { ChipData(context, it) }
            // Clearing and refilling both happen under the instance lock, and getOperators takes
            // the same lock, so a reader never sees a half-filled list.
            operators.clear()
            operators += op
        }
        val type = JsonUtils.getStringOrNull(obj, "custom_type")
        if (type != null) {
            customType = type
        }
    }

    companion object {
        /**
         * Holds at most one channel per URL, and a later addChannel for the same URL replaces the
         * earlier instance.
         */
        private val openChannels = ConcurrentHashMap<String, OpenChannel>()

        /**
         * Reads the map without taking the lock that the writers below synchronize on.
         */
        fun isCached(channelUrl: String): Boolean {
            return openChannels.containsKey(channelUrl)
        }

        fun removeChannel(channelUrl: String) {
            synchronized(openChannels) {
                openChannels.remove(channelUrl)
            }
        }

        fun addChannel(channel: OpenChannel) {
            // While no user is set, nothing is added to the map.
            if (ChatEntry.currentUser == null) {
                return
            }
            synchronized(openChannels) {
                openChannels[channel.url] = channel
            }
        }

        /**
         * Returns a snapshot list, so later changes to the map do not affect the caller's copy.
         */
        fun getCachedChannels(): List<OpenChannel> {
            synchronized(openChannels) {
                return openChannels.values.toList()
            }
        }

        fun clearCache() {
            synchronized(openChannels) {
                openChannels.clear()
            }
        }

        /**
         * Passes the channel and the error through unchanged; updateChannel uses it as its
         * completion.
         */
        private fun notifyEnterResult(handler: OpenChannelCallback?, h0: OpenChannel?, e: SendbirdException?) {
            CallbackDispatcher.dispatch(handler) { it.onResult(h0, e) }
        }

        @JvmStatic
        fun fetchChannel(channelUrl: String, handler: OpenChannelCallback?) {
            val channelManager = ChatEntry.chatMain.channelManager
            val channelType = ChannelType.OPEN
            val isInternal = false
            Logger.info("getChannel(channelType: $channelType, isInternal: $isInternal, channelUrl: $channelUrl, allowCache: true)")
            // An empty URL is rejected before any work is scheduled, and the handler gets an
            // invalid-arguments error.
            if (channelUrl.isEmpty()) {
                val exception = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                Logger.error(exception.message)
                CallbackDispatcher.dispatch(handler) { it.onResult(null, exception) }
                return
            }
            // Runs on the manager's cacheWriteExecutor and allows a cached copy, which is the last
            // argument, true.
            val future = TaskScheduler.schedule(channelManager.cacheWriteExecutor, Callable<Unit> {
                val openChannel = try {
                    channelManager.getChannelWithDefaults(
                        channelType,
                        isInternal,
                        channelUrl,
                        true
                    ) as OpenChannel
                } catch (exception: SendbirdException) {
                    CallbackDispatcher.dispatch(handler) { it.onResult(null, exception) }
                    // Returning here skips the success dispatch below, so the handler gets one
                    // result per path.
                    return@Callable
                }
                CallbackDispatcher.dispatch(handler) { it.onResult(openChannel, null) }
            })
            // A null future means the task could not be scheduled, so the handler gets an error
            // with code 800220 instead.
            if (future == null) {
                val exception = SendbirdException("Couldn't handle getChannel() in worker.", 800220)
                CallbackDispatcher.dispatch(handler) { it.onResult(null, exception) }
            }
        }

        @JvmStatic
        fun createOpenChannel(params: OpenChannelCreateParams, handler: OpenChannelCallback?) {
            val channelManager = ChatEntry.chatMain.channelManager
            // Works on a copy of params, so the caller's object is not read again after this
            // point.
            val p = params.copy()

            // The Failure variant of fileOrUrl carries a file and produces an upload request whose
            // options are merged with ChannelUrlMapper. Any other value, including null, becomes a
            // URL request whose value is cast to String? and whose options are merged with
            // ChannelUrlExtractor.
            val fileMessageRequest = when (val fileOrUrl = p.fileOrUrl) {
                is ChannelRepositoryResult.Failure ->
                    FileUploadRequest(p.name, p.contentType, fileOrUrl.file, p.customType, p.thumbnails, ParamsMerger.merge(p.options, null, ChannelUrlMapper), p.pushOption)
                else ->
                    UrlMessageRequest(p.name, p.contentType, fileOrUrl?.value as String?, p.customType, p.thumbnails, ParamsMerger.merge(p.options, null, ChannelUrlExtractor), p.pushOption)
            }
            // A success is turned into a channel by createOrUpdateChannel. Result variants other
            // than Success and ErrorResponse produce no callback.
            channelManager.requestQueue.send(fileMessageRequest) { result: ApiResult<JsonObject> ->
                when (result) {
                    is ApiResult.Success -> {
                        val openChannel = channelManager.createOrUpdateChannel(ChannelType.OPEN, result.data) as OpenChannel
                        CallbackDispatcher.dispatch(handler) { it.onResult(openChannel, null) }
                    }
                    is ApiResult.ErrorResponse -> {
                        CallbackDispatcher.dispatch(handler) { it.onResult(null, result.exception) }
                    }
                    else -> Unit
                }
            }
        }

        // Waits for the enter request to finish and rethrows its error, if any.
        private fun leaveBlocking(channel: OpenChannel) {
            // The latch is released inside the callback, so this returns only after
            // sendLeaveRequest reports. The exception variable is written in the callback and read
            // after await.
            val latch = CountDownLatch(1)
            var exception: SendbirdException? = null
            channel.sendLeaveRequest(false) { exception = it; latch.countDown() }
            latch.await()
            exception?.also { throw it }
        }

        /**
         * Does nothing unless caching is enabled. Otherwise it sends each cached channel a
         * non-submitted leave request, one at a time, and removes the channels whose request
         * threw. Removal waits until after the loop, so the map changes only once all requests are
         * done.
         */
        fun purgeInvalidChannels() {
            val channels: List<OpenChannel> = getCachedChannels()
            // The count comes from the snapshot, taken before any channel is removed.
            Logger.info("Enter open channels: ${channels.size}")
            if (ChatEntry.chatMain.context.isCacheEnabled()) {
                val channelsToRemove = mutableListOf<OpenChannel>()
                for (channel in channels) {
                    try {
                        leaveBlocking(channel)
                    } catch (e: Exception) {
                        channelsToRemove += channel
                    }
                }
                for (channel in channelsToRemove) {
                    removeChannel(channel.url)
                }
            }
        }

        @JvmStatic
        fun copy(channel: OpenChannel): OpenChannel {
            return OpenChannel(
                channel.context,
                channel.channelManager,
                channel.messageManager,
                channel.writeJson()
            )
        }

        @JvmStatic
        fun createQuery(params: OpenChannelListQueryParams): GroupChannelListQuery {
            val context = ChatEntry.chatMain.context
            val channelManager = ChatEntry.chatMain.channelManager
            return GroupChannelListQuery(context, channelManager, params.copy())
        }

        /**
         * Maps success to a null error and ErrorResponse to its exception. Any other variant
         * produces no callback. The unban, mute and update notifiers below have the same shape.
         */
        private fun notifyBanResult(handler: VoidResultHandler?, response: ApiResult<*>) {
            when (response) {
                is ApiResult.Success<*> -> {
                    CallbackDispatcher.dispatch(handler) { it.onResult(null) }
                }
                is ApiResult.ErrorResponse -> {
                    CallbackDispatcher.dispatch(handler) { it.onResult(response.exception) }
                }
            }
        }

        private fun notifyUnbanResult(handler: VoidResultHandler?, response: ApiResult<*>) {
            when (response) {
                is ApiResult.Success<*> -> {
                    CallbackDispatcher.dispatch(handler) { it.onResult(null) }
                }
                is ApiResult.ErrorResponse -> {
                    CallbackDispatcher.dispatch(handler) { it.onResult(response.exception) }
                }
            }
        }

        private fun notifyMuteResult(handler: VoidResultHandler?, response: ApiResult<*>) {
            when (response) {
                is ApiResult.Success<*> -> {
                    CallbackDispatcher.dispatch(handler) { it.onResult(null) }
                }
                is ApiResult.ErrorResponse -> {
                    CallbackDispatcher.dispatch(handler) { it.onResult(response.exception) }
                }
            }
        }

        private fun notifyUpdateResult(handler: VoidResultHandler?, response: ApiResult<*>) {
            when (response) {
                is ApiResult.Success<*> -> {
                    CallbackDispatcher.dispatch(handler) { it.onResult(null) }
                }
                is ApiResult.ErrorResponse -> {
                    CallbackDispatcher.dispatch(handler) { it.onResult(response.exception) }
                }
            }
        }

        /**
         * On success the channel is first removed from the shared map, then its count is read from
         * the command payload. If participant_count is missing, the count stays unchanged and the
         * handler still gets success.
         */
        private fun notifyParticipantCountResult(
            h0: OpenChannel,
            handler: VoidResultHandler?,
            response: ApiResult<*>
        ) {
            when (response) {
                is ApiResult.Success<*> -> {
                    removeChannel(h0.url)
                    val apiCommand = response.data as ApiCommand
                    val count = JsonUtils.getNumberOrNull(apiCommand.payload, "participant_count")
                    if (count != null) {
                        h0.participantCount = count.toInt()
                    }
                    CallbackDispatcher.dispatch(handler) { it.onResult(null) }
                }
                is ApiResult.ErrorResponse -> {
                    CallbackDispatcher.dispatch(handler) { it.onResult(response.exception) }
                }
            }
        }

        /**
         * On success the URL is dropped from both the in-memory map and the channel cache manager
         * before the completion runs.
         */
        private fun notifyLeaveResult(
            channelUrl: String,
            h0: OpenChannel,
            completion: VoidResultHandler?,
            response: ApiResult<*>
        ) {
            when (response) {
                is ApiResult.Success<*> -> {
                    removeChannel(channelUrl)
                    h0.channelManager.channelCacheManager.deleteChannel(channelUrl)
                    CallbackDispatcher.dispatch(completion) { it.onResult(null) }
                }
                is ApiResult.ErrorResponse -> {
                    CallbackDispatcher.dispatch(completion) { it.onResult(response.exception) }
                }
            }
        }

        /**
         * On success the channel is put back into the shared map and refreshed from the server.
         * The handler runs only after the refresh finishes, through notifyCompletion.
         */
        private fun notifyRefreshResult(
            h0: OpenChannel,
            handler: VoidResultHandler?,
            response: ApiResult<*>
        ) {
            when (response) {
                is ApiResult.Success<*> -> {
                    addChannel(h0)
                    h0.refreshChannel { e -> notifyCompletion(handler, e) }
                }
                is ApiResult.ErrorResponse -> {
                    CallbackDispatcher.dispatch(handler) { it.onResult(response.exception) }
                }
            }
        }

        // The refresh error is not passed on; the handler always gets a success.
        private fun notifyCompletion(handler: VoidResultHandler?, e: SendbirdException?) {
            // Calls the handler directly rather than through CallbackDispatcher.
            if (handler != null) { handler.onResult(null) }
        }

    }

    /**
     * Follows the same steps as fetchChannel but with caching disallowed. The fetched channel is
     * cast and then discarded, and the handler learns only success or failure.
     */
    fun refreshChannel(handler: VoidResultHandler?) {
        val channelManager = channelManager
        val channelType = ChannelType.OPEN
        val isInternal: Boolean = false
        val channelUrl = url
        Logger.info("getChannel(channelType: $channelType, isInternal: $isInternal, channelUrl: $channelUrl, allowCache: false)")
        if (channelUrl.isEmpty()) {
            val exception = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
            Logger.error(exception.message)
            CallbackDispatcher.dispatch(handler) { it.onResult(exception) }
        } else {
            val executor = channelManager.cacheWriteExecutor
            val future = TaskScheduler.schedule(executor, Callable<Unit> {
                try {
                    channelManager.getChannelWithDefaults(
                        channelType,
                        isInternal,
                        channelUrl,
                        false
                    ) as OpenChannel
                } catch (exception: SendbirdException) {
                    // Returning here skips the success dispatch, so exactly one result reaches the
                    // handler on this path.
                    CallbackDispatcher.dispatch(handler) { it.onResult(exception) }
                    return@Callable
                }
                CallbackDispatcher.dispatch(handler) { it.onResult(null) }
            })
            if (future == null) {
                val exception = SendbirdException("Couldn't handle getChannel() in worker.", 800220)
                CallbackDispatcher.dispatch(handler) { it.onResult(exception) }
            }
        }
    }

    fun getParticipantCount(): Int {
        return participantCount
    }

    /**
     * Writes the field without the instance lock, unlike the operator list.
     */
    fun setParticipantCount(v: Int) {
        participantCount = v
    }

    /**
     * A null entry counts as not an operator. Otherwise the entry's userId is checked against a
     * snapshot of the operators.
     */
    fun isOperatorMember(chipData: ChipData?): Boolean {
        return when (chipData) {
            null -> false
            else -> isOperator(chipData.userId)
        }
    }

    /**
     * Scans the copy returned by getOperators, so the lock is not held during the search.
     */
    fun isOperator(userId: String): Boolean = getOperators().any { it.userId == userId }

    fun getOperators(): List<ChipData> {
        synchronized(this) {
            // Builds a new list under the lock, so callers can iterate it without holding the
            // lock.
            return operators.map { it }
        }
    }

    /**
     * participantCount and customType are read without the lock, while operators come from the
     * locked snapshot.
     */
    override fun toDebugString(): String {
        return super.toDebugString() +
                "\nOpenChannel{participantCount=$participantCount, operators=${getOperators()}, customType='$customType'}"
    }

    override fun toString(): String {
        return super.toString() +
                "\nOpenChannel{participantCount=$participantCount, operators=${getOperators()}, customType='$customType'}"
    }

    /**
     * Adds the open-channel fields to the base output, so updateFromJson on the result restores
     * them. This is the round trip that copy relies on.
     */
    override fun writeJson(obj: JsonObject): JsonObject {
        val o = super.writeJson(obj)
        o.addProperty("channel_type", ChannelType.OPEN.value)
        o.addProperty("participant_count", participantCount)
        JsonUtils.putString(o, "custom_type", customType)
        val l = getOperators().map { it.toJson() }
        o.add("operators", JsonArrayUtils.toJsonArray(l))
        return o
    }

    /**
     * Base fields are applied first. The merge flag goes only to the base, because
     * updateOpenChannelFields always updates key by key.
     */
    override fun updateFromJson(obj: JsonObject, merge: Boolean) {
        super.updateFromJson(obj, merge)
        updateOpenChannelFields(obj)
    }

    /**
     * For example, if the current user is "u1" and the operators are u1 and u2, the result is
     * OPERATOR. With no current user, or when the user is not an operator, the result is NONE.
     */
    override fun getFilterType(): FilterType {
        val userId = context.currentUser?.userId ?: return FilterType.NONE
        if (getOperators().any { it.userId == userId }) {
            return FilterType.OPERATOR
        }
        return FilterType.NONE
    }

    /**
     * The list is replaced only when the base call accepts the update for the given pts. When the
     * base returns false, the current list stays as it is and false is returned.
     */
    @Synchronized
    override fun updateOperatorsIfNewer(operators: List<ChipData>, pts: Long): Boolean {
        if (!super.updateOperatorsIfNewer(operators, pts)) {
            return false
        }
        this.operators.clear()
        this.operators.addAll(operators)
        return true
    }

    /**
     * Delegates to the channel manager with this channel's URL and a copy of params, then forwards
     * the result through notifyEnterResult.
     */
    fun updateChannel(params: OpenChannelUpdateParams, handler: OpenChannelCallback?) {
        channelManager.createOpenChannel(url, params.copy()) { h0: OpenChannel?, e: SendbirdException? ->
            notifyEnterResult(
                handler,
                h0,
                e
            )
        }
    }

    /**
     * Sends a ChannelUrlRequest for this URL. On success, notifyLeaveResult removes the URL from
     * the shared map and the cache manager.
     */
    fun enterChannel(completion: VoidResultHandler?) {
        val channelUrl = url
        val h0 = this
        val request = ChannelUrlRequest(true, channelUrl)
        context.requestQueue.send(request) {
            response ->
            notifyLeaveResult(
                channelUrl,
                h0,
                completion,
                response
            )
        }
    }

    /**
     * Submits the request with the flag set to true; purgeInvalidChannels uses false.
     */
    fun leaveChannel(completion: VoidResultHandler?) {
        sendLeaveRequest(true, completion)
    }

    /**
     * The response goes to notifyRefreshResult, which on success adds this channel back to the map
     * and refreshes it before the completion runs.
     */
    fun sendLeaveRequest(toSubmit: Boolean, completion: VoidResultHandler?) {
        val h0 = this
        val request = LeaveChannelRequest(url)
        context.requestQueue.sendCommand(toSubmit, request) {
            response ->
            notifyRefreshResult(
                h0,
                completion,
                response
            )
        }
    }

    fun updateChannelName(userId: String, completion: VoidResultHandler?) {
        // The given string becomes the channel-name argument, while the cover URL and operator
        // argument are sent as null.
        updateChannelInfo(userId, null, null, completion)
    }

    private fun updateChannelInfo(
        channelName: String?,
        coverUrl: String?,
        operatorUserIds: Int?,
        completion: VoidResultHandler?
    ) {
        val request = ChannelUpdateRequest(true, url, channelName, coverUrl, operatorUserIds)
        context.requestQueue.send(request) { response ->
            notifyUpdateResult(
                completion,
                response
            )
        }
    }

    fun muteUser(userId: String, duration: Int, completion: VoidResultHandler?) {
        // The fourth argument is sent as null, and duration is passed on unchanged.
        val request = MuteUserRequest(true, url, userId, null, duration)
        context.requestQueue.send(request) { response ->
            notifyMuteResult(
                completion,
                response
            )
        }
    }

    fun unbanUser(userId: String, completion: VoidResultHandler?) {
        val request = UnbanUserRequest(true, url, userId)
        context.requestQueue.send(request) { response ->
            notifyUnbanResult(
                completion,
                response
            )
        }
    }

    fun banUser(userId: String, completion: VoidResultHandler?) {
        val request = BanUserRequest(true, url, userId)
        context.requestQueue.send(request) { response ->
            notifyBanResult(
                completion,
                response
            )
        }
    }

    /**
     * Submitted as a command with the flag set to true. On success this channel leaves the shared
     * map and its count is updated from the payload.
     */
    fun requestParticipantCount(completion: VoidResultHandler?) {
        val h0 = this
        val request = ParticipantCountRequest(url)
        context.requestQueue.sendCommand(true, request) { response ->
            notifyParticipantCountResult(
                h0,
                completion,
                response
            )
        }
    }
}
