/*
 * Keeps a channel's messages in two layers: a database reached through jobs queued by the base
 * data source, and in-memory lists of pending and failed messages per channel, all guarded by one
 * lock. Sent messages, polls, reactions and thread info are read and updated only through the DAO.
 * Upserts write to both layers and report how each message's sending status changed between the
 * old cached copy and the new one. loadAllLocalMessages fills the memory lists from the database,
 * so the pending and failed lookups return nothing until it has run. While the cache manager
 * reports the database disabled, those lookups return empty lists.
 */
package app.channel.cache

import app.channel.BaseChannel
import app.message.params.MessageListParams
import app.message2.BaseMessage
import app.message2.MessageSendResultWrapper
import app.message2.MessageStatus
import app.message2.SendingStatus
import app.message2.ThreadInfoEvent
import core.AppContext
import dao.MessageDao
import logging.Logger
import poll.PollUpdateEvent
import poll.PollVoteEvent
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class MessageDataSource(private val context: AppContext, private val db: ChannelDatabase) : BaseDataSource(context, db), MessageDataSourceApi {

    /**
     * Keyed by channel URL; holds messages whose sending status was PENDING when cached. This map
     * and failedMessages are only read or changed while holding lock.
     */
    private val pendingMessages: MutableMap<String, MutableList<BaseMessage>> = mutableMapOf()
    private val failedMessages: MutableMap<String, MutableList<BaseMessage>> = mutableMapOf()
    /**
     * Guards both maps, including from MessageLoader, which takes it for each message it loads.
     */
    private val lock = ReentrantLock()

    private val dbDisabled: Boolean
        get() = getCacheManager().isDbDisabled

    /**
     * Only the database is cleared here; the pending and failed lists in memory stay until
     * clearMemoryCache is called.
     */
    override fun clearDb(): Boolean {
        Logger.log(">> MessageDataSource::clearDb()")
        return addDbJobForced(true, forImmediately = true) { dao ->
            dao.clear()
            true
        }
    }

    override fun updatePollVoteEvent(channelUrl: String, pollVoteEvent: PollVoteEvent) {
        Logger.log(">> MessageDataSource::updatePollVoteEventToMessage(). channelUrl: $channelUrl, pollVoteEvent: $pollVoteEvent")
        // The first argument of addDbJobInline is the result used when there is no database to run
        // on, as the named ifNoDb argument in loadMessages shows.
        addDbJobInline(null) { dao -> dao.updatePollVote(channelUrl, pollVoteEvent) }
    }

    override fun updatePollToMessage(channelUrl: String, polls: List<BaseMessage>) {
        Logger.log(">> MessageDataSource::updatePollToMessage(). channelUrl: $channelUrl, polls: $polls")
        addDbJobInline(null) { dao -> dao.upsertPolls(channelUrl, polls) }
    }

    /**
     * Yields null when the message is not stored or when applyReactionEvent returns false; only a
     * message the event actually changed is written back and returned.
     */
    override fun updateReaction(channelUrl: String, event: MessageSendResultWrapper): BaseMessage? {
        Logger.log(">> MessageDataSource::updateReaction()")

        return addDbJobInline(null) { dao ->
            dao.getMessage(channelUrl, event.messageId)?.takeIf { entry ->
                entry.applyReactionEvent(event)
            }?.also {
                dao.updateMessage(channelUrl, it)
            }
        }
    }

    /**
     * Same pattern as updateReaction: the stored message is saved and returned only if
     * applyThreadInfoEvent reports a change.
     */
    override fun updateThreadInfo(channelUrl: String, event: ThreadInfoEvent): BaseMessage? {
        Logger.log(">> MessageDataSource::updateThreadInfo()")

        return addDbJobInline(null) { dao ->
            dao.getMessage(channelUrl, event.messageId)?.takeIf { entry ->
                entry.applyThreadInfoEvent(event)
            }?.also {
                dao.updateMessage(channelUrl, it)
            }
        }
    }

    /**
     * The loader runs as a database job and puts its results straight into the maps; nothing is
     * returned to the caller.
     */
    override fun loadAllLocalMessages(autoResendEnabled: Boolean) {
        Logger.log(">> MessageDataSource::loadAllLocalMessages() autoResendEnabled=$autoResendEnabled")
        val loader = MessageLoader(autoResendEnabled, this)
        addDbJobInline(null, loader)
    }

    override fun updateAllNotificationMessageStatusBefore(channelUrl: String, timestamp: Long, messageStatus: MessageStatus): Boolean {
        Logger.log(">> MessageDataSource::updateAllNotificationMessageStatusBefore(), channelUrl=$channelUrl, timestamp = $timestamp")
        return addDbJobInline(false) { dao -> dao.updateStatusBefore(channelUrl, timestamp, messageStatus) }
    }

    override fun loadAllPendingMessages(): List<BaseMessage> {
        Logger.log(">> MessageDataSource::loadAllPendingMessages()")

        if (dbDisabled) {
            return emptyList()
        }

        lock.withLock {
            // Merges the lists of every channel into one new list, so the caller gets no handle on
            // the cached lists.
            return pendingMessages.values.flatten()
        }
    }

    override fun loadMessages(ts: Long, channel: BaseChannel, params: MessageListParams, shouldJoinUserTable: Boolean): List<BaseMessage> {
        Logger.log(">> MessageDataSource::loadMessages(). ts: $ts, channel: ${channel.url}, params: $params, shouldJoinUserTable: $shouldJoinUserTable")

        return addDbJobInline(ifNoDb = emptyList()) { dao ->
            dao.loadMessages(ts, channel, params, shouldJoinUserTable)
        }
    }

    override fun clearMemoryCache() {
        Logger.log(">> MessageDataSource::clearMemoryCache()")
        lock.withLock {
            failedMessages.clear()
            pendingMessages.clear()
        }
    }

    /**
     * Drops both lists for each given channel, which makes later pending or failed lookups for
     * those channels empty until the lists are filled again.
     */
    private fun clearMemoryCache(channels: List<String>) {
        Logger.log(">> MessageDataSource::clearMemoryCache(), channels: ${channels.size}")
        lock.withLock {
            channels.forEach {
                pendingMessages.remove(it)
                failedMessages.remove(it)
            }
        }
    }

    /**
     * Inside the lock, failedMessages names the parameter, while removeFromFailedCache works on
     * the field. Only request ids of messages actually found in memory are returned, and the
     * database delete is queued rather than waited for.
     */
    override fun removeFailedMessages(channel: BaseChannel, failedMessages: List<BaseMessage>): List<String> {
        Logger.log(">> MessageDataSource::removeFailedMessages() channel: ${channel.url}, failed messages size: ${failedMessages.size}")
        addDbJobForced(emptyList(), forImmediately = false) { dao -> dao.removeFailedMessages(channel, failedMessages) }
        val requestIdsForFailed = lock.withLock {
            failedMessages.mapNotNull { message -> removeFromFailedCache(message)?.requestId }
        }
        return requestIdsForFailed
    }

    /**
     * The message is removed from whichever memory list holds its request id, pending first, then
     * failed.
     */
    override fun cancelMessage(message: BaseMessage) {
        Logger.log(">> MessageDataSource::cancelMessage(), requestId = ${message.requestId}")
        addDbJobForced(emptyList(), forImmediately = false) { dao -> dao.deleteLocalMessages(message.channelUrl, listOf(message)) }
        lock.withLock {
            removeFromMemoryCache(message)
        }
    }

    /**
     * The first value is the database result; the second lists only real status transitions.
     * Memory is updated even when the database write is skipped.
     */
    override fun upsertMessages(channel: BaseChannel, messages: List<BaseMessage>): Pair<Boolean, List<MessageChange>> {
        Logger.log(">> MessageDataSource::upsertMessages(), isMessageCacheSupported: ${channel.isMessageCacheSupported}")
        val resDb = upsertDbCache(channel, messages)
        val resMem = upsertMemoryCache(messages)
        return Pair(resDb, resMem)
    }

    private fun upsertDbCache(channel: BaseChannel, messages: List<BaseMessage>): Boolean {
        Logger.log(">> MessageDataSource::upsertDbCache(), isMessageCacheSupported: ${channel.isMessageCacheSupported}")

        return if (dbDisabled) {
            /// db is disabled completely
            false
        } else if (channel.isMessageCacheSupported) {
            /// db requires that channel is cacheable
            addDbJobInline(false) { dao -> dao.upsertMessages(channel.url, messages) }
        } else {
            /// data is not to be cached in db due to channel requirements
            false
        }
    }

    override fun getDatabase(): ChannelDatabase {
        return db
    }

    override fun updatePollUpdateEvent(channelUrl: String, pollUpdateEvent: PollUpdateEvent) {
        Logger.log(">> MessageDataSource::updatePollUpdateEventToMessage(). channelUrl: $channelUrl, pollUpdateEvent: $pollUpdateEvent")
        addDbJobInline(null) { dao -> dao.updatePollUpdate(channelUrl, pollUpdateEvent) }
    }

    override fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.log(">> MessageDataSource::loadPendingMessages(). channel: ${channel.url}")

        if (dbDisabled) {
            return emptyList()
        }

        lock.withLock {
            return pendingMessages[channel.url]?.toList() ?: emptyList()
        }
    }

    override fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.log(">> MessageDataSource::loadFailedMessages() channel: ${channel.url}")

        if (dbDisabled) {
            return emptyList()
        }

        lock.withLock {
            return failedMessages[channel.url]?.toList() ?: emptyList()
        }
    }

    override fun deleteAllByIds(channelUrl: String, messageIds: List<String>): Int {
        Logger.log(">> MessageDataSource::deleteAllByIds(). ids: ${messageIds.size}")
        return addDbJobForced(0, forImmediately = false) { dao -> dao.deleteMessagesIn(channelUrl, messageIds) }
    }

    override fun deleteMessagesOfChannels(channelUrls: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long> {
        Logger.log(">> MessageDataSource::deleteMessagesOfChannels(): ${channelUrls.size}, sendingStatus: $sendingStatus")
        clearMemoryCache(channelUrls)
        return addDbJobForced(Pair(0, 0L), forImmediately = false) { dao ->
            dao.deleteMessagesOfChannels(channelUrls, sendingStatus)
        }
    }

    /**
     * Errors from vacuum are logged and turned into a false result instead of being thrown to the
     * caller.
     */
    override fun vacuum(): Boolean {
        return addDbJobForced(false, forImmediately = false) { dao ->
            try {
                dao.vacuum()
                true
            } catch (e: Throwable) {
                Logger.logError(e)
                false
            }
        }
    }

    // Applies the messages to the memory cache and returns every resulting change, including NOTHING.
    private fun updateMemoryCache(messages: List<BaseMessage>): List<MessageChange> {
        // Example: a message with request id r1 is cached as PENDING and arrives again as
        // SUCCEEDED. removeFromMemoryCache returns the pending copy, cacheByStatus stores nothing
        // for SUCCEEDED, and the change is PENDING_TO_SUCCEEDED with old set to the pending copy.
        Logger.log(">> MessageDataSource::updateMemoryCache messages size: ${messages.size}")
        return lock.withLock {
            messages.map { newMessage ->
                val removed = removeFromMemoryCache(newMessage)
                cacheByStatus(newMessage)
                return@map MessageChange(
                    old = removed,
                    new = newMessage,
                    messageType = when {
                        // Any pair not named here, such as FAILED to FAILED or PENDING to PENDING,
                        // counts as NOTHING even though the cached entry was replaced.
                        removed != null -> {
                            when (removed.sendingStatus) {
                                SendingStatus.FAILED -> when (newMessage.sendingStatus) {
                                    SendingStatus.SUCCEEDED -> MessageChange.ChangeType.FAILED_TO_SUCCEEDED
                                    SendingStatus.PENDING -> MessageChange.ChangeType.FAILED_TO_PENDING
                                    else -> MessageChange.ChangeType.NOTHING
                                }
                                SendingStatus.PENDING -> when (newMessage.sendingStatus) {
                                    SendingStatus.SUCCEEDED -> MessageChange.ChangeType.PENDING_TO_SUCCEEDED
                                    SendingStatus.FAILED -> MessageChange.ChangeType.PENDING_TO_FAILED
                                    else -> MessageChange.ChangeType.NOTHING
                                }
                                else -> MessageChange.ChangeType.NOTHING
                            }
                        }
                        else -> when (newMessage.sendingStatus) {
                            // A message not found in memory is only reported when it is PENDING; a
                            // new FAILED or SUCCEEDED message gives NOTHING.
                            SendingStatus.PENDING -> MessageChange.ChangeType.PENDING_CREATED
                            else -> MessageChange.ChangeType.NOTHING
                        }
                    }
                )
            }
        }
    }

    // Same as updateMemoryCache, but only the changes that are not NOTHING are returned.
    private fun upsertMemoryCache(
        messages: List<BaseMessage>,
        forced: Boolean = true,
        filter: List<BaseMessage>? = null,
    ): List<MessageChange> {
        // Drops NOTHING entries only after the memory update, so replaced or newly cached messages
        // that changed no status still update the lists.
        return updateMemoryCache(messages).filter { it.messageType != MessageChange.ChangeType.NOTHING }
    }

    /**
     * Works on copies; a message that copyMessage cannot copy is left out of both the database
     * write and the memory update. Each copy is marked FAILED with auto-resend turned off.
     */
    override fun prepareAutoResend(messages: List<BaseMessage>): List<MessageChange> {
        Logger.log(">> messages size: ${messages.size}")

        // sanitize messages to be marked as failed
        val sanitized = messages.mapNotNull { message ->
            BaseMessage.copyMessage(message)?.let {
                it.sendingStatus = SendingStatus.FAILED
                it.setAutoResend(false)
                return@mapNotNull it
            }

            return@mapNotNull null
        }

        // group the sanitized copies by channel
        val messagePerChannel = mutableMapOf<String, MutableList<BaseMessage>>()
        // Grouping by channel URL lets the database job issue one upsertMessages call per channel.
        sanitized.forEach { message ->
            val list = messagePerChannel.getOrPut(message.channelUrl) { mutableListOf() }
            list.add(message)
        }

        // auto-resend upsert
        addDbJobForced(true, forImmediately = false) { dao ->
            messagePerChannel.forEach { (channelUrl, channelMessages) ->
                dao.upsertMessages(channelUrl, channelMessages)
            }
        }

        // remove from pending and marked it as failed
        return updateMemoryCache(sanitized)
    }

    /**
     * Only PENDING and FAILED messages are kept in memory; any other status is not stored, so a
     * succeeded message leaves the memory cache for good. Caller must hold lock.
     */
    private fun cacheByStatus(message: BaseMessage) {
        when (message.sendingStatus) {
            SendingStatus.PENDING -> {
                pendingMessages.getOrPut(message.channelUrl) { mutableListOf() }.add(message)
            }
            SendingStatus.FAILED -> {
                failedMessages.getOrPut(message.channelUrl) { mutableListOf() }.add(message)
            }
            else -> return
        }
    }

    /**
     * Checks pending first and removes at most one entry across both maps. Caller must hold lock.
     */
    private fun removeFromMemoryCache(message: BaseMessage): BaseMessage? {
        pendingMessages[message.channelUrl]?.let { pending ->
            removeFirstMatching(pending, message.requestId)?.let { removed ->
                return removed
            }
        }
        return removeFromFailedCache(message)
    }

    /**
     * Returns null when the channel has no failed list or no entry with that request id. Caller
     * must hold lock.
     */
    private fun removeFromFailedCache(message: BaseMessage): BaseMessage? {
        return failedMessages[message.channelUrl]?.let { failed ->
            removeFirstMatching(failed, message.requestId)
        }
    }

    // Removes and returns the first message with the given request id.
    private fun removeFirstMatching(messages: MutableList<BaseMessage>, requestId: String): BaseMessage? {
        // An explicit iterator lets the match be removed during the loop; later entries with the
        // same request id stay.
        val iterator = messages.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.requestId == requestId) {
                iterator.remove()
                return entry
            }
        }
        return null
    }

    private fun deleteByOffsets(channelUrlsToOffset: List<String>, dao: MessageDao): Int {
        return dao.deleteMessagesByOffsets(channelUrlsToOffset)
    }

    override fun deleteMessagesBefore(channelUrlsToOffset: List<String>): Int {
        Logger.log(">> MessageDataSource::deleteMessagesBefore(), channelUrlsToOffset = $channelUrlsToOffset")
        // The fallback of 0 is the count reported when no database job can run.
        return addDbJobForced(0, forImmediately = false) { dao -> deleteByOffsets(channelUrlsToOffset, dao) }
    }

    override fun getMessageById(channelUrl: String, messageId: Long, shouldJoinUserTable: Boolean): BaseMessage? {
        Logger.log(">> MessageDataSource::BaseMessage(), channelUrl: $channelUrl, messageId = $messageId, shouldJoinUserTable = $shouldJoinUserTable")
        return addDbJobInline(null) { dao ->
            dao.getMessage(channelUrl, messageId, shouldJoinUserTable)
        }
    }

    override fun getPendingMessage(channelUrl: String, requestId: String): BaseMessage? {
        Logger.log(">> MessageDataSource::getPendingMessage(). channelUrl: $channelUrl, requestId: $requestId")
        // Returns the cached object itself rather than a copy. Unlike loadPendingMessages, this
        // lookup does not check dbDisabled.
        lock.withLock {
            return pendingMessages[channelUrl]?.firstOrNull { it.requestId == requestId }
        }
    }

    override fun getReader(): MessageDao {
        return getDatabase().messageDao()
    }

    /**
     * The context is the cache manager, so its isDbDisabled value decides dbDisabled.
     */
    override fun getCacheManager() = context

    override fun getMessageCount(channelUrl: String, sendingStatus: SendingStatus?): Int {
        // Falls back to 0 when no database is available, and the count is logged after the job
        // returns.
        return addDbJobInline(0) { dao ->
            dao.countByStatus(channelUrl, sendingStatus)
        }.also {
            Logger.log(">> MessageDataSource::getMessageCount(). channelUrl: $channelUrl, sendingStatus: $sendingStatus, count: $it")
        }
    }

    /**
     * Passed as a database job; the job's parameter is cast to MessageDao, so it must be called
     * with the message DAO.
     */
    private class MessageLoader(private val autoResendEnabled: Boolean, private val dataSource: MessageDataSource) : BaseDataSource.DbJob {

        override fun call(parameter: Any?): Any? {
            return loadAll(parameter as MessageDao)
        }

        /**
         * Loaded messages are appended to any existing lists without checking request ids, and the
         * lock is taken per message rather than around the whole load.
         */
        fun loadAll(dao: MessageDao): Void? {
            dao.loadAllPendingMessages(autoResendEnabled).forEach { message ->
                dataSource.lock.withLock {
                    dataSource.pendingMessages.getOrPut(message.channelUrl) { mutableListOf() }.add(message)
                }
            }

            dao.loadAllFailedMessages().forEach { message ->
                dataSource.lock.withLock {
                    dataSource.failedMessages.getOrPut(message.channelUrl) { mutableListOf() }.add(message)
                }
            }

            Logger.log("load all local messages finished()")
            // Nothing to return; the maps on dataSource hold the result.
            return null
        }
    }
}
