/*
 * Feed channel that wraps a GroupChannel parsed from the same JSON. It delegates url, name,
 * createdAt, read receipt and unread counters to that channel, and keeps only its category
 * settings and a cached last-read timestamp. updateFromJson refreshes the wrapped channel first
 * and then the categories, and it schedules a last-read notification on a background pool when the
 * timestamp moves forward. markAsRead sends a request and applies the returned ts to the wrapped
 * channel's receipt. It then clears the unread counters and broadcasts the change before the
 * callback runs. The companion looks up channels on the channel manager's cache-write executor and
 * delivers the channel or the error through the callback.
 */
package app.channel

import app.channel.manager.ChannelManager
import app.channel.request.MarkMessagesAsReadRequest
import app.callback.ChannelCallback
import app.callback.SyncComparisonData
import app.callback.VoidResultHandler
import app.context.AppContext
import app.core.ApiResult
import app.core.DurationFormat
import app.core.ExecutorProvider
import app.core.JsonArrayUtils
import app.core.TaskScheduler
import app.core.getBooleanOrDefault
import app.core.getListOrDefault
import app.core.getNumberOrNull
import app.log.Logger
import app.message.MessageSendingApi
import app.message.params.MessageListParams
import app.message2.BaseMessage
import app.util.runAndRethrowWithStack
import collection.NotificationCollectionGroupChannelHandler
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import java.util.concurrent.Callable
import sdk.chat.ChatEntry

class FeedChannel(
    context: AppContext,
    channelManager: ChannelManager,
    messageManager: MessageSendingApi,
    obj: JsonObject
) : BaseChannel(context, messageManager, channelManager, obj) {
    /**
     * Holds the state that the url, name, createdAt, myLastRead and unread-count accessors of this
     * class read and write.
     */
    val groupChannel: GroupChannel = GroupChannel(context, channelManager, messageManager, obj)
    /**
     * Last myLastRead value seen by updateFromJson or notifyMyLastReadUpdated; 0 means no value
     * has been seen yet, so the first parse never counts as an advance.
     */
    private var myLastReadTs: Long = 0
    private var categoryFilterEnabled = false
    var categories: List<FeedCategory> = emptyList()
        private set

    init {
        // Property initializers run first, so groupChannel already exists here and updateFromJson
        // can delegate to it.
        updateFromJson(obj, true)
    }

    override fun getUrl(): String {
        return groupChannel.url
    }

    protected override fun setUrl(value: String) {
        groupChannel.url = value
    }

    override fun getName(): String {
        return groupChannel.name
    }

    protected override fun setName(value: String) {
        groupChannel.name = value
    }

    override fun getCreatedAt(): Long {
        return groupChannel.createdAt
    }

    protected override fun setCreatedAt(createdAt: Long) {
        // Only the setter normalizes; the getter returns whatever the wrapped channel stores.
        groupChannel.createdAt = DurationFormat.normalizeTime(createdAt)
    }

    val isCategoryFilterEnabled: Boolean
        get() = categoryFilterEnabled
    val isLabelEnabled: Boolean
        get() = groupChannel.isTemplateLabelFlag

    @Synchronized
    override fun writeJson(obj: JsonObject): JsonObject {
        // The wrapped channel writes its fields first; addProperty then replaces its channel_type
        // with FEED, and the feed-only fields are added after it.
        groupChannel.writeJson(obj)
        obj.addProperty("channel_type", ChannelType.FEED.value)
        obj.addProperty("is_category_filter_enabled", categoryFilterEnabled)
        obj.add(
            "categories",
            JsonArrayUtils.toJsonArray(categories.map { category: FeedCategory -> category.toJson() })
        )
        return obj
    }

    fun getMessageList(messageListParams: MessageListParams, globalTs: Long, comparisonData: SyncComparisonData?): NotificationCollectionGroupChannelHandler {
        return ChatEntry.chatMain.createCollection(this, messageListParams.copyWith(), globalTs, comparisonData, true)
    }

    fun logImpressions(messages: List<BaseMessage>): Boolean {
        // Fixed cap of 30 messages per call.
        return logViewedImpressions(messages, 30)
    }

    fun logViewedImpressions(messages: List<BaseMessage>, limit: Int): Boolean {
        // The whole batch is rejected when it is too large, with nothing partly logged: 31
        // messages with limit 30 returns false, while exactly 30 proceeds.
        if (messages.size > limit) {
            Logger.warn("Impression log count is limited to $limit")
            return false
        }
        // Only messages whose channelType is FEED are passed on, and the boolean result comes from
        // the channel manager.
        return channelManager.appendImpressionStats("viewed", messages.filter { it: BaseMessage -> it.channelType == ChannelType.FEED })
    }

    fun markAsRead(callback: VoidResultHandler?) {
        markAsReadWithBroadcast(false, callback)
    }

    fun markAsReadWithBroadcast(broadcast: Boolean, callback: VoidResultHandler?) {
        Logger.debug(">> FeedChannel::markAsRead()")
        context.requestQueue.send(
            MarkMessagesAsReadRequest(
                url,
                context.requestUser
            )
        ) { result: ApiResult<JsonObject> ->
            if (result is ApiResult.Success) {
                // The read receipt changes only when chipData is present and the response carries
                // a numeric ts; without them, the counter reset and callback below still run.
                val chipData = context.chipData
                if (chipData != null) {
                    val payload = result.response.k()
                    val ts = payload.getNumberOrNull("ts")
                    ts?.run {
                        val longValue = toLong()
                        Logger.dev("markAsRead prev-myLastRead: ${groupChannel.myLastRead}, ts: $longValue")
                        // notifyMyLastReadUpdated runs only when the wrapped channel reports that
                        // the receipt was updated for this id.
                        if (groupChannel.updateReadReceiptValue(chipData.id, longValue, false)) {
                            notifyMyLastReadUpdated()
                        }
                    }
                }
                Logger.dev("unreadMessageCount: ${groupChannel.unreadMessageCount}, broadcast: $broadcast")
                // With unreadMessageCount 0 and broadcast false, no upsert or broadcast happens,
                // but the callback still gets a success result.
                if (groupChannel.unreadMessageCount > 0 || broadcast) {
                    groupChannel.unreadMessageCount = 0
                    groupChannel.unreadMentionCount = 0
                    groupChannel.channelManager.upsertChannel(this)
                    // The labelled this passes the feed channel itself, not the wrapped group
                    // channel, to onChannelChanged.
                    groupChannel.channelManager.broadcast { onChannelChanged(this@FeedChannel) }
                }
                // Success reaches the callback as a null argument, and an error response passes
                // result.response.
                runAndRethrowWithStack(callback) { it.onResult(null) }
            } else if (result is ApiResult.ErrorResponse) {
                runAndRethrowWithStack(callback) { handler -> handler.onResult(result.response) }
            }
        }
    }

    private fun notifyMyLastReadUpdated() {
        Logger.debug(">> FeedChannel::notifyMyLastReadUpdated()")
        // The cache is updated before the manager call, so a later updateFromJson with the same
        // value is not treated as another advance.
        myLastReadTs = myLastRead
        channelManager.markAsRead(this, myLastRead)
    }

    val myLastRead: Long
        get() = groupChannel.myLastRead

    override fun toDebugString(): String {
        return "FeedChannel(" +
                "groupChannel=" + groupChannel.toDebugString() +
                " " + super.toDebugString() +
                ", isCategoryFilterEnabled=" + categoryFilterEnabled +
                ", isLabelEnabled=" + isLabelEnabled +
                ", categories=" + categories +
                ")"
    }

    override fun updateFromJson(obj: JsonObject, clearChanges: Boolean) {
        groupChannel.updateFromJson(obj, clearChanges)
        categoryFilterEnabled = obj.getBooleanOrDefault("is_category_filter_enabled", false)
        // A category whose constructor throws SendbirdException is dropped by mapNotNull, so one
        // bad entry does not fail the update; other exception types still propagate.
        categories = obj.getListOrDefault("categories", emptyList<JsonObject>()).mapNotNull { items: JsonObject ->
            var feedCategory: FeedCategory? = null
            try {
                feedCategory = FeedCategory(items)
            } catch (ignored: SendbirdException) {
            }
            feedCategory
        }
        // With a cached value of 100 and a new value of 150, the update counts as an advance. A
        // cached value of 0 never counts, and a drop to 90 does not count either, though the cache
        // still becomes 90.
        val updated = myLastReadTs != 0L && myLastReadTs < myLastRead
        myLastReadTs = myLastRead
        if (updated) {
            // Notify asynchronously only when a previously known last-read timestamp moved forward.
            TaskScheduler.submitNamed(ExecutorProvider.DefaultThreadPools, "ntf-mlr") { notifyMyLastReadUpdated() }
        }
    }

    override fun toString(): String {
        return "FeedChannel(" +
                "groupChannel=" + groupChannel +
                ") " + super.toString() +
                ", isCategoryFilterEnabled=" + categoryFilterEnabled +
                ", isLabelEnabled=" + isLabelEnabled +
                ", categories=" + categories
    }

    companion object {
        @JvmStatic
        fun getChannel(channelUrl: String, callback: ChannelCallback?) {
            val channelManager = ChatEntry.chatMain.channelManager
            val channelType = ChannelType.FEED
            Logger.dev("getChannel(channelType: $channelType," +
                    " isInternal: false," +
                    " channelUrl: $channelUrl," +
                    " allowCache: true)")
            // An empty URL is reported to the callback on the caller's thread, and no lookup is
            // submitted.
            if (channelUrl.isEmpty()) {
                val ex: SendbirdException = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                Logger.warn(ex.message)
                runAndRethrowWithStack(callback, ChannelResultHandler(null, ex))
                return
            }
            // The lookup runs on the cache-write executor, with isInternal false and allowCache
            // true, matching the values logged above.
            val handler = TaskScheduler.submit(
                channelManager.cacheWriteExecutor,
                GetChannelTask(
                    channelManager,
                    channelType,
                    false,
                    channelUrl,
                    true,
                    callback
                )
            )
            // A null handle means the task was not accepted, so the callback gets a
            // SendbirdException with code 800220 instead of a channel.
            if (handler == null) {
                val exception = SendbirdException(
                    "Couldn't handle getChannel() in worker.",
                    800220
                )
                runAndRethrowWithStack(callback, ChannelResultHandler(null, exception))
            }
        }

        internal fun copyChannel(channel: FeedChannel): FeedChannel {
            // Builds a new instance from this channel's toJson output, so the copy gets its own
            // GroupChannel while sharing the context and both managers.
            return FeedChannel(
                channel.context,
                channel.channelManager,
                channel.messageSendingApi,
                channel.toJson()
            )
        }

        /**
         * Acts as a function object that runAndRethrowWithStack applies to the callback; exactly
         * one of channel or error is non-null in each use here.
         */
        internal class ChannelResultHandler(
            private val channel: FeedChannel?,
            private val error: SendbirdException?
        ) : (ChannelCallback) -> Unit {
            override fun invoke(handler: ChannelCallback) {
                handler.onResult(channel, error)
            }
        }

        internal class GetChannelTask(
            private val channelManager: ChannelManager,
            private val channelType: ChannelType,
            private val isInternal: Boolean,
            private val channelUrl: String,
            private val allowCache: Boolean,
            private val callback: ChannelCallback?
        ) : Callable<Unit> {
            override fun call() {
                var channel: BaseChannel
                try {
                    // Any SendbirdException from the lookup goes to the callback with a null
                    // channel, and the task then returns.
                    channel = channelManager.getChannelWithDefaults(channelType, isInternal, channelUrl, allowCache)
                } catch (e: SendbirdException) {
                    runAndRethrowWithStack(callback, ChannelResultHandler(null, e))
                    return
                }
                // The channel manager was asked for the FEED type, and its result is cast to
                // FeedChannel before it is passed to the callback.
                runAndRethrowWithStack(callback, ChannelResultHandler(channel as FeedChannel, null))
            }
        }
    }
}
