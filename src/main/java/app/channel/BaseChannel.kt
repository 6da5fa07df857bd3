/*
 * Keeps the state and operations that every chat channel shares: its URL, name, creation time,
 * metadata, pinned messages and flags. update fills this state from server JSON, and toJson writes
 * it back out; the companion serializer builds on toJson to turn a channel into bytes and back
 * through the channel manager. Most public operations first call checkChannelType, which throws
 * for feed channels. They then hand a copy of the caller's params to MessageSendingApi or the
 * request queue, and pass the result to the caller's handler through runAndRethrowWithStack.
 * Metadata, pinned-message and operator updates are gated by timestamps, so an older server event
 * cannot overwrite newer state. Equality and hashing use only the URL.
 */
package app.channel

import app.channel.manager.ChannelManager
import app.channel.manager.MutedInfo
import app.context.AppContext
import app.core.ApiResult
import app.core.ChannelRepositoryResult
import app.core.DurationFormat
import app.core.JsonUtils
import app.handler.BatchEventListener
import app.handler.ChannelErrorHandler
import app.handler.MessageListHandler
import app.handler.MessageLoadHandler
import app.handler.MuteInfoHandler
import app.handler.ProgressCallback
import app.handler.ReactionHandler
import app.handler.UserMessageHandler
import app.handler.VoidResultHandler
import app.log.Logger
import app.message.MessageSendingApi
import app.message.params.MessageChangeLogsParams
import app.message.params.MessageListParams
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.MessageFactory
import app.message2.MultipleFilesMessage
import app.message2.UserMessage
import app.request.channel.ChannelInfoRequest
import app.request.users.FetchMembersRequest
import app.request.users.FetchUsersRequest
import app.serialization.Serializer
import app.user.User
import app.util.HashCodes
import app.util.VersioningCache
import app.util.asMainThreadBatchListener
import app.util.asMainThreadHandler
import app.util.asMainThreadProgressListener
import app.util.runAndRethrowWithStack
import chat.request.MessageListSource
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.exception.SendbirdNotSupportedException
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.UserMessageUpdateParams
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import sdk.chat.ChatEntry

/**
 * Base class for channels. It is the parent of [GroupChannel], [FeedChannel] and [OpenChannel].
 */
abstract class BaseChannel(
    val context: AppContext,
    val messageManager: MessageSendingApi,
    val channelManager: ChannelManager,
    obj: JsonObject
) {
    /**
     * Holds the feed-channel guard and the byte serializer; deserialize is the way back from
     * serializeToBytes.
     */
    internal companion object {
        /**
         * Only FEED throws; OPEN and GROUP pass silently. checkChannelType calls this for every
         * accessor and operation that a feed channel does not support.
         */
        private fun throwIfFeedChannel(channelType: ChannelType) {
            if (channelType == ChannelType.FEED) {
                throw SendbirdNotSupportedException("The Feed Channel doesn't support this.")
            }
        }

        /**
         * Restores a channel from the bytes produced by [serializeToBytes].
         */
        fun deserialize(bytes: ByteArray): BaseChannel? {
            // Returns null when the bytes give no JSON or the JSON has no channel_type string, so
            // the caller must handle a missing channel.
            val json = serializer.bytesToJson(bytes) ?: return null
            val channelType = JsonUtils.getStringOrNull(json, "channel_type")?.let {
                ChannelType.fromString(it)
            } ?: return null

            // This goes through restoreChannel, whereas the serializer's own fromJson path goes
            // through createChannel; both use the channel manager reached from ChatEntry.instance.
            return ChatEntry.instance.requireChatMain(onlyChatMain = false).channelManager
                .restoreChannel(
                    channelType,
                    json
                )
        }

        /**
         * toJson simply delegates to the channel's toJson, so the serialized bytes hold exactly
         * the fields that toJson writes and nothing more.
         */
        private val serializer: Serializer<BaseChannel> = object : Serializer<BaseChannel>() {
            override fun toJson(instance: BaseChannel): JsonObject {
                return instance.toJson()
            }

            // Reads channel_type the same way deserialize does and returns null when it is absent,
            // before any channel is created.
            override fun fromJson(jsonObject: JsonObject): BaseChannel? {
                val channelType = JsonUtils.getStringOrNull(jsonObject, "channel_type")?.let {
                    ChannelType.fromString(it)
                } ?: return null
                return ChatEntry.instance.requireChatMain(onlyChatMain = false).channelManager
                    .createChannel(
                        channelType,
                        jsonObject
                    )
            }
        }
    }

    /**
     * The creation time in milliseconds, written without normalization.
     */
    var createdTimestamp: Long = DurationFormat.normalize(0L)

    open var isDirty: Boolean = false

    /**
     * Backing field for url. It is public, so assigning internalUrl directly skips the protected
     * url setter that subclasses may override.
     */
    var internalUrl: String = ""

    /**
     * The URL of the channel.
     */
    open var url: String
        get() = internalUrl
        /**
         * Only subclasses and update change the URL, and equals and hashCode depend on it, so
         * changing it changes the channel's identity.
         */
        protected set(value) {
            internalUrl = value
        }

    /**
     * Backing field for name, public in the same way as internalUrl.
     */
    var internalName: String = ""

    /**
     * The channel name.
     */
    open var name: String
        get() = internalName
        protected set(value) {
            internalName = value
        }

    /**
     * The cover image URL of the channel.
     */
    var coverUrl: String = ""
        get() {
            // Reading coverUrl on a feed channel throws; this is why toJson, toDebugString and
            // toString skip it for feeds.
            checkChannelType()
            return field
        }
        private set

    /**
     * The time when the channel is created, in milliseconds.
     */
    open var createdAt: Long
        get() = createdTimestamp
        /**
         * Every write goes through DurationFormat.normalize. update passes server seconds
         * multiplied by 1000, so a created_at of 5 becomes normalize(5000).
         */
        protected set(value) {
            createdTimestamp = DurationFormat.normalize(value)
        }

    /**
     * The custom data of the channel.
     */
    var data: String = ""
        get() {
            // Same feed guard as coverUrl; the private setter has no guard, so update can still
            // assign it on any channel.
            checkChannelType()
            return field
        }
        private set

    /**
     * Resends [fileMessage] without attaching a new file.
     */
    fun getFileMessageFor(fileMessage: FileMessage, m: ChannelErrorHandler?): FileMessage {
        // Resends the message with a null file through sendFileMessageWithFile and returns the
        // interim FileMessage at once; the handler is called later on the main thread.
        checkChannelType()
        return sendFileMessageWithFile(fileMessage, null, m)
    }

    /**
     * Checks whether this channel has been frozen.
     */
    var isFrozen: Boolean = false
        get() {
            // Only the getter is guarded; the setter is public and runs without the check.
            checkChannelType()
            return field
        }

    /**
     * Whether this channel is ephemeral.
     */
    var isEphemeral: Boolean = false
        get() {
            checkChannelType()
            return field
        }
        private set

    /**
     * Time of the last accepted operators update. It starts at 0, so the first positive updatedAt
     * passed to updateOperators is accepted.
     */
    private var operatorsUpdatedAt: Long = 0
    var messageCollectionLastAccessedAt: Long = 0
    var lastSyncedTimestamp: Long? = null
    /**
     * Metadata cache versioned by timestamp. updateMetaData, removeMetaData and update write
     * through its IfNewer and refreshAll methods, and readers only take snapshot().
     */
    private val cachedMetaData = VersioningCache<String, String>()

    /**
     * Time of the last accepted pinned-message update. It starts at 0 and changes only when
     * updatePinnedMessage receives a newer non-null timestamp.
     */
    private var pinnedTimestamp: Long = 0

    /**
     * The IDs of the pinned messages of the channel.
     */
    open var pinnedMessageIds: List<String> = emptyList()
        /**
         * Synchronized on the channel, the same monitor as updatePinnedMessage, so a read waits
         * for an update in progress to finish.
         */
        @Synchronized get() {
            checkChannelType()
            return field
        }
        protected set

    /**
     * The latest pinned message of the channel.
     */
    open var latestPinnedMessage: BaseMessage? = null
        get() {
            checkChannelType()
            return field
        }

    /**
     * Defaults to NONE; subclasses may override it.
     */
    open val filterType: FilterType
        get() = FilterType.NONE

    /**
     * Loads message change logs starting from [timestamp].
     */
    fun loadMessages(
        timestamp: Long,
        params: MessageChangeLogsParams,
        handler: MessageListHandler?
    ) {
        // The timestamp is wrapped in ChannelRepositoryResult.Failure, and params are copied so
        // later changes by the caller do not reach the request. Like loadMessage, this call does
        // not run checkChannelType.
        messageManager.getMessageChangeLogs(this, ChannelRepositoryResult.Failure(timestamp), params.copy()) { messages, pending, needRefresh, nextSyncToken, error ->
            notifyMessageListResult(handler, messages, pending, needRefresh, nextSyncToken, error)
        }
    }

    /**
     * Loads message change logs starting from [token].
     */
    fun loadMessage(token: String, params: MessageChangeLogsParams, handler: MessageListHandler?) {
        // Same request as loadMessages, but the starting point is a token wrapped in
        // ChannelRepositoryResult.Success.
        messageManager.getMessageChangeLogs(this, ChannelRepositoryResult.Success(token), params.copy()) { messages, pending, needRefresh, nextSyncToken, error ->
            notifyMessageListCompletion(handler, messages, pending, needRefresh, nextSyncToken, error)
        }
    }

    /**
     * Loads messages through getMessages with source EXTERNAL_LEGACY, passing a copy of params and
     * the timestamp wrapped in Failure, and reports through a MessageLoadHandler.
     */
    fun loadMessageListLegacy(
        timestamp: Long,
        params: MessageListParams,
        handler: MessageLoadHandler?
    ) {
        messageManager.getMessages(this, ChannelRepositoryResult.Failure(timestamp), params.copy(), MessageListSource.EXTERNAL_LEGACY) { messages, error ->
            notifyMessageLoadResult(handler, messages, error)
        }
    }

    /**
     * Retrieves the metadata of the channel.
     *
     * @return A map of the metadata in a channel, which includes key-value pairs as String type.
     */
    fun getMetaData(): Map<String, String> {
        checkChannelType()
        // Returns the cache's snapshot after the feed check, so feed channels throw here.
        return cachedMetaData.snapshot()
    }

    /**
     * Writes the channel into [obj]; feed channels leave out the fields they don't support.
     */
    open fun toJson(obj: JsonObject = JsonObject()): JsonObject {
        // created_at is written in seconds, using integer division: a createdAt of 5123 ms is
        // written as 5, and update reads it back as 5000, dropping the sub-second part.
        obj.addProperty("channel_url", url)
        obj.addProperty("name", name)
        obj.addProperty("created_at", createdAt / 1000L)
        val metaData = cachedMetaData.snapshot()
        // metadata and ts are written only together and only when the map is non-empty. update
        // refreshes the cache only when both keys exist, so an empty cache survives a round trip
        // untouched.
        if (metaData.isNotEmpty()) {
            obj.add("metadata", JsonUtils.toJsonObject(metaData))
            obj.addProperty("ts", cachedMetaData.latestUpdatedAt)
        }
        // The key is written only when the value is positive; a value of 0 leaves it out.
        JsonUtils.addIf(obj, "message_collection_last_accessed_at", messageCollectionLastAccessedAt) {
            messageCollectionLastAccessedAt > 0L
        }
        // These getters throw for feed channels, so the whole block is skipped for them.
        if (!isFeed()) {
            obj.addProperty("cover_url", coverUrl)
            obj.addProperty("data", data)
            obj.addProperty("freeze", isFrozen)
            obj.addProperty("is_ephemeral", isEphemeral)
            JsonUtils.addIfNotNull(obj, "latest_pinned_message", latestPinnedMessage?.toJson())
            JsonUtils.addCollection(obj, "pinned_message_ids", pinnedMessageIds)
        }
        return obj
    }

    /**
     * Updates the channel from a JSON object.
     *
     * @param obj The JSON object to update the channel from.
     */
    open fun update(obj: JsonObject, fullUpdate: Boolean = false) {
        // Every field below is overwritten, and a missing key resets it to "", 0 or false. The
        // only exceptions are metadata and message_collection_last_accessed_at, which are changed
        // only when present.
        url = JsonUtils.getStringOrDefault(obj, "channel_url", "")
        name = JsonUtils.getStringOrDefault(obj, "name", "")
        // The server sends seconds; multiplying by 1000 gives the milliseconds that createdAt
        // stores.
        createdAt = JsonUtils.getLongOrDefault(obj, "created_at", 0L) * 1000L
        coverUrl = JsonUtils.getStringOrDefault(obj, "cover_url", "")
        data = JsonUtils.getStringOrDefault(obj, "data", "")
        isFrozen = JsonUtils.getBooleanOrDefault(obj, "freeze", false)
        isEphemeral = JsonUtils.getBooleanOrDefault(obj, "is_ephemeral", false)
        // The cache is replaced through refreshAll only when both metadata and ts are present; a
        // metadata key without ts is ignored.
        if (obj.has("metadata") && obj.has("ts")) {
            val newMetadata: MutableMap<String, String> =
                JsonUtils.toStringMap(JsonUtils.getJsonObjectOrDefault(obj, "metadata", JsonObject()))
            val ts = JsonUtils.getLongOrDefault(obj, "ts", 0L)
            cachedMetaData.refreshAll(newMetadata, ts)
        }

        // Unlike the fields above, a missing key keeps the current value instead of resetting it.
        JsonUtils.getLongOrNull(obj, "message_collection_last_accessed_at")?.let {
            messageCollectionLastAccessedAt = it
        }

        // Called without a timestamp, so it always applies: missing pinned keys clear
        // latestPinnedMessage and set an empty id list.
        updatePinnedMessage(obj)
    }

    /**
     * Derived from the runtime subclass. Anything that is neither an OpenChannel nor a FeedChannel
     * reports GROUP.
     */
    val channelType: ChannelType
        get() = if (isOpen()) ChannelType.OPEN
        else if (isFeed()) ChannelType.FEED
        else ChannelType.GROUP

    /**
     * Updates the message with [messageId] using a copy of [params].
     */
    fun updateUserMessage(
        messageId: Long,
        params: UserMessageUpdateParams,
        callback: UserMessageHandler?
    ) {
        checkChannelType()
        // Sends a copy of the params; the result reaches the callback only if it is not null.
        messageManager.updateUserMessage(this, messageId, params.copy()) { updated, error ->
            notifyUserMessageUpdated(callback, updated, error)
        }
    }

    /**
     * Fetches the current user's mute information on a background thread.
     *
     * @param f Receives the mute information or the error.
     */
    fun fetchDetails(f: MuteInfoHandler?) {
        // The feed check runs on the caller's thread and can throw there. The request and the
        // callback both run on a newly started thread.
        checkChannelType()
        thread {
            try {
                val result = fetchChannelInfo()
                // On success the handler gets the mute fields and a null error.
                runAndRethrowWithStack(f) {
                    it.onResult(
                        result.isMuted,
                        result.description,
                        result.startAt,
                        result.endAt,
                        result.remainingDuration,
                        null
                    )
                }
            } catch (e: SendbirdException) {
                // On failure the handler gets false, null and -1 for startAt, endAt and
                // remainingDuration, together with the exception. Only exceptions of this type are
                // caught here.
                runAndRethrowWithStack(f) {
                    it.onResult(
                        false,
                        null,
                        -1L,
                        -1L,
                        -1L,
                        e
                    )
                }
            }
        }
    }

    /**
     * Requests the current user's mute information and, in a group channel, stores the muted state.
     */
    @Throws(SendbirdException::class)
    fun fetchChannelInfo(): MutedInfo {
        // requestFuture(...).get() blocks the calling thread until the response arrives;
        // fetchDetails calls this from its own thread.
        val request = ChannelInfoRequest(isOpen(), url, context.currentUserId)
        val result = context.requestQueue.requestFuture(request).get()
        if (result is ApiResult.Success<*>) {
            val json = result.value as JsonObject
            val muteInfo = MutedInfo(json)
            // Only a GroupChannel with a known current user stores the muted flag and upserts
            // itself into the channel manager; other channel types just return the info.
            if (this is GroupChannel) {
                val currentUser = context.currentUser
                if (currentUser != null) {
                    setUserMuted(currentUser, muteInfo.isMuted)
                    channelManager.upsertChannel(this)
                }
            }

            return muteInfo
        } else if (result is ApiResult.ErrorResponse<*>) {
            // An error response rethrows its own exception; any other result type raises
            // NoWhenBranchMatchedException.
            throw result.exception
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Applies the pinned message data of [obj]; returns `false` if [timestamp] is not newer than the last update.
     */
    @Synchronized
    fun updatePinnedMessage(obj: JsonObject, timestamp: Long? = null): Boolean {
        // Both values are parsed before the timestamp check. A missing latest_pinned_message gives
        // null, and missing pinned_message_ids give an empty list.
        val lastPinnedJson: JsonObject? = JsonUtils.getJsonObjectOrNull(obj, "latest_pinned_message")
        val pinnedMessageIds = JsonUtils.getListOrDefault(obj, "pinned_message_ids", emptyList<String>())
        Logger.debug("updatePinnedMessage(). ts: $timestamp, latest_pinned_message:$lastPinnedJson, pinned_message_ids:$pinnedMessageIds")
        // An equal or older timestamp is rejected: with pinnedTimestamp 100, a timestamp of 100
        // returns false and 101 is stored and applied. A null timestamp always applies and leaves
        // pinnedTimestamp as it was.
        timestamp?.let {
            if (it <= pinnedTimestamp) {
                return false
            }
            pinnedTimestamp = it
        }

        // The message is built with this channel's URL and type, so it must run after any URL
        // change made by update.
        latestPinnedMessage = lastPinnedJson?.let {
            MessageFactory.createMessage(
                context,
                channelManager,
                it,
                url,
                channelType
            )
        }

        this.pinnedMessageIds = pinnedMessageIds
        return true
    }

    /**
     * Records the operator update time; returns `false` if [updatedAt] is not newer than the last one.
     */
    @Synchronized
    open fun updateOperators(operators: List<User>, updatedAt: Long): Boolean {
        // Same rule as the pinned timestamp: an equal or older updatedAt returns false. This
        // implementation records only the timestamp.
        if (updatedAt <= operatorsUpdatedAt) {
            return false
        }
        operatorsUpdatedAt = updatedAt
        return true
    }

    /**
     * Sends [messageToSend] and blocks until its result arrives.
     */
    @Throws(InterruptedException::class)
    fun sendMessageSync(messageToSend: BaseMessage): Pair<BaseMessage?, SendbirdException?> {
        // The send callback writes message and error and then counts the latch down. await() waits
        // for it, and CountDownLatch makes those writes visible to this thread afterwards.
        var message: BaseMessage? = null
        var error: SendbirdException? = null
        val lock = CountDownLatch(1)
        if (messageToSend is UserMessage) {
            messageManager.sendPendingUserMessage(this, messageToSend) { uM, exception ->
                message = uM
                error = exception
                lock.countDown()
            }
        } else if (messageToSend is FileMessage) {
            messageManager.sendPendingFileMessage(this, messageToSend) { fM, exception ->
                message = fM
                error = exception
                lock.countDown()
            }
        } else if (messageToSend is MultipleFilesMessage) {
            // Outside a GroupChannel, this returns the error with code 800111 right away, without
            // sending and without waiting.
            val channel: GroupChannel = this as? GroupChannel
                ?: return null to SendbirdException(
                    "MultipleFilesMessage can only be sent in GroupChannel",
                    800111
                )
            messageManager.sendPendingMultipleFilesMessage(channel, messageToSend) { mM, exception ->
                message = mM
                error = exception
                lock.countDown()
            }
        }
        // Blocks until the callback fires; interrupting the thread raises InterruptedException.
        lock.await()
        return Pair(message, error)
    }

    /**
     * Stores [metaDataMap] in the metadata cache unless [timestamp] is older than the cached data.
     */
    fun updateMetaData(metaDataMap: Map<String, String>, timestamp: Long) {
        // An empty map returns before touching the cache, so its timestamp is never compared or
        // recorded.
        if (metaDataMap.isEmpty()) {
            return
        }
        // The cache decides from the timestamp whether the entries are written.
        cachedMetaData.putAllIfNewer(metaDataMap, timestamp)
    }

    /**
     * Removes [keys] from the metadata cache unless [timestamp] is older than the cached data.
     */
    fun removeMetaData(keys: List<String>, timestamp: Long) {
        // An empty key list returns early in the same way as updateMetaData.
        if (keys.isEmpty()) {
            return
        }
        cachedMetaData.removeAllIfNewer(keys, timestamp)
    }

    fun canPinMessages(): Boolean {
        // The && short-circuits, so the GroupChannel cast runs only after isGroup() is true. The
        // app-level pinned-message setting is checked only for groups that allow pinning.
        return if (!(isGroup() && (this as GroupChannel).allowsPinning())) {
            false
        } else
            context.appInfo.isPinnedMessageEnabled()
    }

    /**
     * Resends [sendingMessage], wrapping [callback] so it is called on the main thread.
     */
    private fun sendFileMessageWithFile(
        sendingMessage: FileMessage,
        file: File?,
        callback: ChannelErrorHandler?
    ): FileMessage {
        // The main-thread wrapper is chosen by the callback's runtime type. BatchEventListener is
        // tested first, so an object that is both a BatchEventListener and a ProgressCallback gets
        // the batch wrapper; a null callback gives a null handler.
        val mainThreadHandler = when (callback) {
            is BatchEventListener -> callback.asMainThreadBatchListener()
            is ProgressCallback -> callback.asMainThreadProgressListener()
            else -> callback?.asMainThreadHandler()
        }
        // Returns the interim FileMessage from resendFileMessage, and the file may be null.
        return messageManager.resendFileMessage(this, sendingMessage, file, mainThreadHandler)
    }

    /**
     * The feed branch leaves out the guarded getters that would throw, just as toJson does.
     */
    open fun toDebugString(): String {
        return if (!isFeed()) {
            "BaseChannel{" +
                    "createdAt=" + createdAt +
                    ", type=" + channelType +
                    ", url='" + url + '\'' +
                    ", name='" + name + '\'' +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", data='" + data + '\'' +
                    ", isFrozen=" + isFrozen +
                    ", isEphemeral=" + isEphemeral +
                    ", isDirty=" + isDirty +
                    ", _cachedMetaData=" + cachedMetaData +
                    ", messageCollectionLastAccessedAt=" + messageCollectionLastAccessedAt +
                    '}'
        } else {
            "BaseChannel{" +
                    "createdAt=" + createdAt +
                    ", type=" + channelType +
                    ", url='" + url + '\'' +
                    ", name='" + name + '\'' +
                    ", isDirty=" + isDirty +
                    ", _cachedMetaData=" + cachedMetaData +
                    ", messageCollectionLastAccessedAt=" + messageCollectionLastAccessedAt +
                    '}'
        }
    }

    /**
     * Feed channels can always send, group channels only when not ephemeral, and open channels
     * never: an ephemeral group gives false and an ephemeral feed gives true.
     */
    fun canSendMessages() = isGroupOrFeed() && (isFeed() || !isEphemeral)

    fun isOpen() = this is OpenChannel

    fun isGroup(): Boolean = this is GroupChannel

    fun isFeed(): Boolean = this is FeedChannel

    fun isGroupOrFeed(): Boolean = isGroup() || isFeed()

    /**
     * Only the URL is compared, so two instances of any subclasses with the same URL are equal
     * whatever their other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is BaseChannel) {
            url == other.url
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashes the URL alone, which keeps it consistent with equals.
        return HashCodes.hashOf(url)
    }

    private fun checkChannelType() {
        // Throws for feed channels; this is the only guard used by the getters and operations in
        // this class.
        throwIfFeedChannel(channelType)
    }

    override fun toString(): String {
        // Same feed split as toDebugString, but without the type and, for non-feed channels, with
        // operatorsUpdatedAt added.
        return if (!isFeed()) {
            "BaseChannel{" +
                    "createdAt=" + createdAt +
                    ", url='" + url + '\'' +
                    ", name='" + name + '\'' +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", data='" + data + '\'' +
                    ", isFrozen=" + isFrozen +
                    ", isEphemeral=" + isEphemeral +
                    ", isDirty=" + isDirty +
                    ", _cachedMetaData=" + cachedMetaData +
                    ", operatorsUpdatedAt='" + operatorsUpdatedAt + '\'' +
                    ", messageCollectionLastAccessedAt='" + messageCollectionLastAccessedAt + '\'' +
                    '}'
        } else {
            "BaseChannel{" +
                    "createdAt=" + createdAt +
                    ", url='" + url + '\'' +
                    ", name='" + name + '\'' +
                    ", isDirty=" + isDirty +
                    ", _cachedMetaData=" + cachedMetaData +
                    ", messageCollectionLastAccessedAt='" + messageCollectionLastAccessedAt + '\'' +
                    '}'
        }
    }

    /**
     * Sends a file message built from a copy of [fileInfo].
     *
     * @param fileInfo A FileMessageCreateParams object to send.
     * @param n        An implementation interface for getting result of sending this message.
     * @return A FileMessage object (interim state)
     */
    fun sendFileMessageParams(
        fileInfo: FileMessageCreateParams,
        n: ChannelErrorHandler?
    ): FileMessage {
        checkChannelType()
        // The params are copied before sending, so the caller may reuse or change its object
        // afterwards.
        val params: FileMessageCreateParams = fileInfo.copy()
        return sendFileMessage(params, n)
    }

    /**
     * Creates a user message and sends it to the channel.
     *
     * @param params A UserMessageCreateParams object to send.
     * @param n An implementation interface for getting result of sending this message.
     * @return A UserMessage object (interim state)
     */
    fun sendUserMessage(params: UserMessageCreateParams, n: UserMessageHandler?): UserMessage {
        checkChannelType()
        // Returns the interim UserMessage from sendUserMessage at once; the handler, if not null,
        // gets the final message or error later.
        val copy = params.copy()
        return messageManager.sendUserMessage(this, copy,
            { userMessage: UserMessage?, e: SendbirdException? ->
                notifyUserMessageCreated(
                    n,
                    userMessage,
                    e
                )
            })
    }

    /**
     * Resends an existing user message to the channel.
     *
     * @param userMessage A UserMessage object to send.
     * @param n An implementation interface for getting result of sending this message.
     * @return A UserMessage object (interim state)
     */
    fun sendUserMessageObject(userMessage: UserMessage, n: UserMessageHandler?): UserMessage {
        checkChannelType()
        // Resends the given message object itself, without copying it, and returns the interim
        // message.
        return messageManager.resendUserMessage(this, userMessage,
            { userMessage1: UserMessage?, e: SendbirdException? ->
                notifyUserMessageResult(n, userMessage1, e)
            })
    }

    private fun notifyMessageListResult(
        n: MessageListHandler?,
        messages: List<*>?,
        requestedMessages: List<*>?,
        needReset: Boolean,
        nextMessageListSyncToken: String?,
        e: SendbirdException?
    ) {
        // A null handler means the result is dropped without any call.
        n?.let {
            runAndRethrowWithStack(n) {
                n.onResult(
                    messages,
                    requestedMessages,
                    needReset,
                    nextMessageListSyncToken,
                    e
                )
            }
        }
    }

    private fun notifyMessageListCompletion(
        n: MessageListHandler?,
        messages: List<*>?,
        requestedMessages: List<*>?,
        needReset: Boolean,
        nextMessageListSyncToken: String?,
        e: SendbirdException?
    ) {
        n?.let { runAndRethrowWithStack(n) { n.onResult(messages, requestedMessages, needReset, nextMessageListSyncToken, e) } }
    }

    private fun notifyMessageLoadResult(
        n: MessageLoadHandler?,
        messages: List<*>?,
        e: SendbirdException?
    ) {
        n?.let { runAndRethrowWithStack(n) { n.onResult(messages, e) } }
    }

    private fun notifyUserMessageUpdated(
        n: UserMessageHandler?,
        message: UserMessage?,
        e: SendbirdException?
    ) {
        n?.let { runAndRethrowWithStack(n) { n.onResult(message, e) } }
    }

    private fun notifyUserFetchResult(
        n: VoidResultHandler?,
        result: ApiResult<JsonObject?>
    ) {
        // Success calls the handler with a null error, and an error response passes its exception.
        // Any other result type calls nothing.
        if (result is ApiResult.Success<*>) {
            n?.let { callback ->
                runAndRethrowWithStack(
                    callback
                ) { callback.onResult(null) }
            }
        } else if (result is ApiResult.ErrorResponse<*>) {
            val e = result.exception
            n?.let { callback ->
                runAndRethrowWithStack(
                    callback
                ) { callback.onResult(e) }
            }
        }
    }

    fun fetchMembers(userIds: Collection<String>, f: VoidResultHandler?) {
        checkChannelType()
        // An empty id list sends no request. It logs an invalid-arguments exception and reports it
        // to the handler, if there is one, on the caller's thread.
        if (userIds.isEmpty()) {
            f?.let {
                runAndRethrowWithStack(
                    f
                ) {
                    val e = SendbirdInvalidArgumentsException("userIds is empty.")
                    Logger.error(e.message)
                    f.onResult(e)
                }
            }
            return
        }
        val request = FetchMembersRequest(
            isOpen(),
            url,
            userIds,
            context.currentUserId
        )
        // Sends the request asynchronously; the handler learns only success or error, not the
        // members.
        context.requestQueue.send(request) { result -> notifyUserFetchResult(f, result) }
    }

    fun fetchUsers(userIds: Collection<String>, f: VoidResultHandler?) {
        checkChannelType()
        // Same empty-list rule as fetchMembers.
        if (userIds.isEmpty()) {
            f?.let {
                runAndRethrowWithStack(f) {
                    val e = SendbirdInvalidArgumentsException("userIds is empty.")
                    Logger.error(e.message)
                    f.onResult(e)
                }
            }
            return
        }
        val request = FetchUsersRequest(
            isOpen(),
            url,
            userIds,
            context.currentUserId
        )
        // Sends asynchronously; notifyUserIdsResult maps success to a null error and an error
        // response to its exception.
        context.requestQueue.send(request) { result -> notifyUserIdsResult(f, result) }
    }

    private fun notifyUserIdsResult(
        n: VoidResultHandler?,
        result: ApiResult<JsonObject?>
    ) {
        if (result is ApiResult.Success<*>) {
            n?.let { callback ->
                runAndRethrowWithStack(
                    callback
                ) { callback.onResult(null) }
            }
        } else if (result is ApiResult.ErrorResponse<*>) {
            val e = result.exception
            n?.let { callback ->
                runAndRethrowWithStack(
                    callback
                ) { callback.onResult(e) }
            }
        }
    }

    private fun notifyUserMessageResult(
        n: UserMessageHandler?,
        userMessage: UserMessage?,
        e: SendbirdException?
    ) {
        n?.let { callback ->
            runAndRethrowWithStack(
                callback
            ) { callback.onResult(userMessage, e) }
        }
    }

    private fun notifyUserMessageCreated(
        n: UserMessageHandler?,
        userMessage: UserMessage?,
        e: SendbirdException?
    ) {
        n?.let { callback ->
            runAndRethrowWithStack(
                callback
            ) { callback.onResult(userMessage, e) }
        }
    }

    private fun sendFileMessage(
        fileInfo: FileMessageCreateParams,
        n: ChannelErrorHandler?
    ): FileMessage {
        // Uses the same wrapper choice as sendFileMessageWithFile, so BatchEventListener takes
        // precedence over ProgressCallback.
        val asMainThreadHandler = when (n) {
            is BatchEventListener -> n.asMainThreadBatchListener()
            is ProgressCallback -> n.asMainThreadProgressListener()
            else -> n?.asMainThreadHandler()
        }
        // Returns the interim FileMessage from sendFileMessage; progress and results arrive
        // through the wrapped handler.
        return messageManager.sendFileMessage(this, fileInfo, asMainThreadHandler)
    }

    private fun notifyReceiverError(n: VoidResultHandler?, e: SendbirdException?) {
        n?.let { runAndRethrowWithStack(n) { n.onResult(e) } }
    }

    private fun notifyReceiverErrorAgain(n: VoidResultHandler?, e: SendbirdException?) {
        n?.let { runAndRethrowWithStack(n) { n.onResult(e) } }
    }

    fun deleteMessagesBefore(
        timestamp: Long,
        f: VoidResultHandler?
    ) {
        checkChannelType()
        // Passes the timestamp where deleteMessageRemote passes a message id, with a null request
        // id, to the same deleteMessage call.
        messageManager.deleteMessage(this, timestamp, null,
            { e -> notifyReceiverErrorAgain(f, e) })
    }

    /**
     * Adds the reaction [key] to [message].
     */
    fun addReaction(message: BaseMessage, key: String, handler: ReactionHandler?) {
        checkChannelType()
        // The handler goes straight to runAndRethrowWithStack, without the null check that the
        // notify helpers apply.
        messageManager.addReaction(this, message, key) { event, e ->
            runAndRethrowWithStack(handler) { it.onResult(event, e) }
        }
    }

    /**
     * Removes the reaction [key] from [message].
     */
    fun deleteReaction(message: BaseMessage, key: String, handler: ReactionHandler?) {
        checkChannelType()
        // Same flow as addReaction, calling deleteReaction on the message manager.
        messageManager.deleteReaction(this, message, key) { event, e ->
            runAndRethrowWithStack(handler) { it.onResult(event, e) }
        }
    }

    fun serializeToBytes(): ByteArray {
        // The bytes hold only what toJson writes, and deserialize turns them back into a channel
        // through the channel manager.
        return serializer.serialize(this)
    }

    /**
     * Deletes [message] from the channel remotely.
     */
    fun deleteMessageRemote(message: BaseMessage, f: VoidResultHandler?) {
        checkChannelType()
        // Sends both the message id and the request id of the message to deleteMessage.
        messageManager.deleteMessage(this, message.messageId, message.requestId,
            { e -> notifyReceiverError(f, e) })
    }
}
