/*
 * Stores chat messages as rows of a single SQLite message table, keyed by channel URL, and reads
 * them back by rebuilding each message from its serialized blob column. Writes go through upsert,
 * which first removes any unsent local copy that has the same request id, then inserts the row or
 * falls back to a guarded update. Reads build an SQLiteQueryBuilder step by step: a sending-status
 * and channel base, then the list-parameter filters, then timestamp bounds. Each row is then
 * turned back into a message through deserializeMessage. When the sync flag is set, queries join
 * the user table so that the sender's stored user data can be applied to the rebuilt message.
 */
package app.message

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import app.channel.BaseChannel
import app.channel.MessageTypeFilter
import app.channel.cache.UserQueryHelper
import app.channel.cache.runInTransaction
import app.channel.runForGroupChannel
import app.db.BaseDao
import app.db.MessageDao
import app.log.LogCategory
import app.log.Logger
import app.message.params.MessageListParams
import app.message2.AdminMessage
import app.message2.BaseFileMessage
import app.message2.BaseMessage
import app.message2.MessageStatus
import app.message2.ReplyType
import app.message2.SendingStatus
import app.message2.UserMessage
import app.poll.Poll
import app.poll.PollUpdateEvent
import app.poll.PollVoteEvent
import app.schema.ChannelColumns

/**
 * Uses the writer database for every change and the reader-side database property for queries,
 * both inherited from BaseDao.
 */
internal class MessageDaoImpl(writer: SQLiteDatabase, reader: SQLiteDatabase) :
    BaseDao(writer, reader), MessageDao {

    /**
     * Returns whatever the transaction block yields: the insertOrThrow result when the row is new,
     * or the updateMessage result when the insert is rejected.
     */
    override fun upsert(channelUrl: String, message: BaseMessage): Long {
        Logger.log(
            LogCategory.DB,
            ">> MessageDaoImpl::upsert() messageId:[${message.messageId}], requestId: [${message.requestId}]"
        )
        val contentValues = toContentValues(message)

        return runInTransaction(writableDatabase) {
            // Runs before the insert so that a pending or failed local copy with the same request
            // id is replaced by this message. Without it, a sent message and its local placeholder
            // could both remain.
            deleteUnsucceededByRequestId(channelUrl, message)
            try {
                insertOrThrow(
                    "sendbird_message_table",
                    contentValues
                )
            } catch (e: SQLException) {
                updateMessage(channelUrl, message)
            }
        }
    }

    override fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean {
        // An empty list returns false without opening a transaction. A non-empty list returns true
        // once every message has gone through upsert.
        if (messages.isEmpty()) {
            return false
        }
        Logger.log(LogCategory.DB, ">> MessageDaoImpl::upsertAll() count: ${messages.size}")

        return runInTransaction(writableDatabase) {
            messages.forEach { message ->
                upsert(channelUrl, message)
            }
            true
        }
    }

    override fun loadAll(
        timestamp: Long,
        channel: BaseChannel,
        params: MessageListParams,
        isSendbirdSync: Boolean
    ): List<BaseMessage> {
        Logger.log(
            LogCategory.DB,
            ">> MessageDaoImpl::loadMessages(), ts=$timestamp, channel: ${channel.url}, params: $params"
        )

        // The result is assembled around the anchor timestamp. Newer rows come first, then rows
        // exactly at the anchor are put in front of them, then older rows are put in front of
        // those. The list ends up in ascending created_at order before the optional reversal.
        val fetchedMessages = mutableListOf<BaseMessage>()
        val nextListSize = params.nextResultSize
        if (nextListSize > 0) {
            val queryBuilder = buildChannelQuery(channel, params, isSendbirdSync)
            // The strict greater-than bound leaves out rows exactly at the anchor. Those rows are
            // added only by the equality query below.
            queryBuilder.appendWhere(" AND ")
            queryBuilder.appendWhere("created_at")
            queryBuilder.appendWhere(" > ")
            queryBuilder.appendWhere(timestamp.toString())

            val nextList = loadMessageList(queryBuilder, "created_at ASC", nextListSize, isSendbirdSync)
            Logger.log(
                LogCategory.DB,
                ">> MessageDaoImpl::loadMessages(). nextResultSize: $nextListSize, listSize: ${nextList.size}"
            )
            fetchedMessages.addAll(nextList)
        }

        // Rows exactly at the anchor are included when both directions are requested, or when
        // inclusive is set, even if only one direction is. Their limit of -1 means no LIMIT
        // clause, so every message at that timestamp is kept.
        if ((params.previousResultSize > 0 && params.nextResultSize > 0) || params.inclusive) {
            val queryBuilder = buildChannelQuery(channel, params, isSendbirdSync)
            queryBuilder.appendWhere(" AND ")
            queryBuilder.appendWhere("created_at")
            queryBuilder.appendWhere(" = ")
            queryBuilder.appendWhere(timestamp.toString())

            val equalsList = loadMessageList(queryBuilder, "created_at ASC", -1, isSendbirdSync)
            Logger.log(LogCategory.DB, ">> MessageDaoImpl::loadMessages(). equals listSize: ${equalsList.size}")
            // Example with anchor 1000, previous 2, next 2 and stored rows 800, 900, 1000, 1100,
            // 1200. The next query gives [1100, 1200], this step makes [1000, 1100, 1200], and the
            // previous query makes [800, 900, 1000, 1100, 1200].
            fetchedMessages.addAll(0, equalsList)
        }

        val prevListSize = params.previousResultSize
        if (prevListSize > 0) {
            val queryBuilder = buildChannelQuery(channel, params, isSendbirdSync)
            queryBuilder.appendWhere(" AND ")
            queryBuilder.appendWhere("created_at")
            queryBuilder.appendWhere(" < ")
            queryBuilder.appendWhere(timestamp.toString())
            // For group channels, rows at or before the channel's message offset timestamp are
            // left out. A zero or missing offset, including any channel that is not a group
            // channel, adds no lower bound.
            val offsetTs = channel.runForGroupChannel { groupChannel ->
                groupChannel.getMessageOffsetTimestamp()
            } ?: 0L
            if (offsetTs > 0L) {
                queryBuilder.appendWhere(" AND ")
                queryBuilder.appendWhere("created_at")
                queryBuilder.appendWhere(" > ")
                queryBuilder.appendWhere(offsetTs.toString())
            }

            // The query sorts descending so that the LIMIT keeps the rows nearest the anchor. The
            // reversal then puts them back in ascending order before they are prepended.
            val prevList = loadMessageList(queryBuilder, "created_at DESC", prevListSize, isSendbirdSync)
                .reversed()
            Logger.log(
                LogCategory.DB,
                ">> MessageDaoImpl::loadMessages(). prevResultSize: $prevListSize, listSize: ${prevList.size}"
            )
            fetchedMessages.addAll(0, prevList)
        }

        Logger.log(LogCategory.DB, ">> MessageDaoImpl::loadMessages(). total size: ${fetchedMessages.size}")
        // With reverse set, the whole ascending list is flipped, so the newest message comes
        // first.
        return if (params.reverse) {
            fetchedMessages.reversed()
        } else {
            fetchedMessages
        }
    }

    override fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int {
        Logger.log(
            LogCategory.DB,
            ">> MessageDaoImpl::deleteAllByIds(), url: $channelUrl, size=${messageIds.size}"
        )
        if (messageIds.isEmpty()) {
            return 0
        }

        return runInTransaction(writableDatabase) {
            // Each id gets its own parameterised delete, and the affected-row counts are summed.
            // Ids that match no row add zero, and an id listed twice counts only once, because the
            // second delete finds nothing.
            messageIds.fold(0) { total, messageId ->
                val whereArgs = arrayOf(channelUrl, messageId.toString())
                val deletionResult = delete(
                    table = "sendbird_message_table",
                    where = "channel_url = ? AND message_id = ?",
                    whereArgs = whereArgs
                )
                Logger.log(LogCategory.DB, "deleteAllByIds(). [$messageId] affectedRows : $deletionResult")
                total + deletionResult
            }
        }
    }

    /**
     * Returns the number of deleted rows paired with the total byte length of the deleted rows'
     * serialized blobs. The size is measured only when a sending status is given; with no status,
     * every row of the channel is deleted and the size reported is 0.
     */
    private fun deleteAll(channelUrl: String, sendingStatus: SendingStatus?): Pair<Int, Long> {
        Logger.log(
            LogCategory.DB,
            ">> MessageDaoImpl::deleteAll(), channelUrl=$channelUrl, sendingStatus: $sendingStatus"
        )

        var selection = "channel_url = ?"
        var selectionArgs = arrayOf(channelUrl)
        val totalFileSize = if (sendingStatus != null) {
            selection = "channel_url = ? AND sending_status = ?"
            selectionArgs = arrayOf(channelUrl, sendingStatus.value)

            // The size is read before the delete, using the same channel and status filter,
            // because afterwards the blobs are gone.
            buildBaseQuery(channelUrl, sendingStatus, false).query(
                database,
                ChannelColumns.columns,
                null,
                null,
                null,
                null,
                null
            )?.use {
                var size = 0L
                // A fresh cursor sits before the first row, and an empty cursor already reports
                // after-last. So for an empty result neither the move nor the loop body runs.
                if (!it.isAfterLast) {
                    it.moveToFirst()
                }
                while (!it.isAfterLast) {
                    val rawData =
                        it.getBlob(it.getColumnIndexOrThrow("serialized_data"))
                    size += rawData.size
                    it.moveToNext()
                }
                size
            } ?: 0L
        } else {
            0L
        }

        // run pairs the delete count with the size measured above. Both are needed, since
        // deleteAllInChannels sums each part separately.
        return delete(
            table = "sendbird_message_table",
            where = selection,
            whereArgs = selectionArgs
        ).run { this to totalFileSize }
    }

    override fun deleteAllInChannels(channelUrls: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long> {
        Logger.log(
            LogCategory.DB,
            ">> MessageDaoImpl::deleteAll(), channelUrl size=${channelUrls.size}, sendingStatus=$sendingStatus"
        )

        var deletedCount = 0
        var deletedSize = 0L
        // All channels are cleared in one transaction, and the counts and byte sizes of each
        // deleteAll call are added up. An empty channel list returns (0, 0).
        return runInTransaction(writableDatabase) {
            channelUrls.forEach { channelUrl ->
                val (count, size) = deleteAll(channelUrl, sendingStatus)
                deletedCount += count
                deletedSize += size
            }
            deletedCount to deletedSize
        }
    }

    override fun countAll(channelUrl: String, sendingStatus: SendingStatus?): Int {
        Logger.log(
            LogCategory.DB,
            ">> MessageDaoImpl::count(). channelUrl: $channelUrl, sendingStatus: $sendingStatus"
        )

        val selection: String
        val selectionArgs: Array<String>
        // A null status counts every row of the channel. Otherwise only rows whose sending_status
        // matches are counted.
        if (sendingStatus == null) {
            selection = "channel_url = ?"
            selectionArgs = arrayOf(channelUrl)
        } else {
            selection = "channel_url = ? AND sending_status = ?"
            selectionArgs = arrayOf(channelUrl, sendingStatus.value)
        }

        return count(
            table = "sendbird_message_table",
            where = selection,
            whereArgs = selectionArgs
        ).also {
            Logger.log(LogCategory.DB, ">> MessageDaoImpl::count(). count: $it")
        }
    }

    /**
     * Loads pending messages from every channel, because a null channel URL adds no channel
     * condition. They are ordered oldest first, and a limit of -1 means no LIMIT clause.
     */
    fun loadAllPendingMessages(): List<BaseMessage> {
        Logger.log(LogCategory.DB, "loadAllPendingMessages")

        return loadMessageList(
            queryBuilder = buildBaseQuery(channelUrl = null, sendingStatus = SendingStatus.PENDING, isSendbirdSync = false),
            order = "created_at ASC",
            limit = -1,
            isSendbirdSync = false
        )
    }

    override fun deleteInvalidAndLoadAllPendingMessages(isGuaranteeEnabled: Boolean): List<BaseMessage> {
        Logger.log(
            LogCategory.DB,
            "deleteInvalidAndLoadAllPendingMessages. autoResendEnabled=$isGuaranteeEnabled"
        )

        // The first load gathers the candidates. Rewriting each one goes through upsert, whose
        // request-id delete removes the pending row before the failed copy is inserted. The final
        // load then returns only the messages that stayed pending.
        return runInTransaction(writableDatabase) {
            val pendingMessages = loadAllPendingMessages()
            // The cutoff is now minus UserQueryHelper.maxAgeMillis. Any message created before it
            // counts as too old to keep waiting for automatic resend.
            val sendbirdMaxSyncAge = System.currentTimeMillis() - UserQueryHelper.maxAgeMillis
            pendingMessages.forEach { message ->
                // Pending messages not registered for auto-resend are stored as failed with an error code
                if (!message.autoResendRegistered) {
                    // The change is made on a clone, not on the loaded object. If clone returns
                    // null, nothing is written and the message stays pending.
                    BaseMessage.clone(message)?.apply {
                        sendingStatus = SendingStatus.FAILED
                        errorCode = 800180
                        upsert(message.channelUrl, this)
                    }

                    return@forEach
                }

                // A registered message is marked failed and unregistered when guaranteed resend is
                // off, or when it is older than the cutoff. Otherwise it stays pending and is
                // returned by the final load.
                if (!isGuaranteeEnabled || message.createdAt < sendbirdMaxSyncAge) {
                    BaseMessage.clone(message)?.apply {
                        sendingStatus = SendingStatus.FAILED
                        autoResendRegistered = false
                        upsert(message.channelUrl, this)
                    }
                }
            }
            loadAllPendingMessages()
        }
    }

    override fun loadAllFailedMessages(): List<BaseMessage> {
        Logger.log(LogCategory.DB, "loadAllFailedMessages")

        // Mirrors loadAllPendingMessages: failed messages from all channels, oldest first, with no
        // limit.
        return loadMessageList(
            queryBuilder = buildBaseQuery(channelUrl = null, sendingStatus = SendingStatus.FAILED, isSendbirdSync = false),
            order = "created_at ASC",
            limit = -1,
            isSendbirdSync = false
        )
    }

    override fun deleteAllBefore(channelUrlsToOffset: List<Pair<String, Long>>): Int {
        Logger.log(LogCategory.DB, "deleteAllBefore in channelUrlsToOffset: $channelUrlsToOffset")
        if (channelUrlsToOffset.isEmpty()) {
            return 0
        }

        // Builds one OR-joined condition. For example, [("a", 500), ("b", 700)] becomes
        // (channel_url = 'a' AND created_at <= 500) OR (channel_url = 'b' AND created_at <= 700).
        // The URLs are quoted by sqlEscapeString, and the Long offsets are inlined as digits. The
        // bound is inclusive.
        val where = channelUrlsToOffset.joinToString(" OR ") {
            "(channel_url = ${DatabaseUtils.sqlEscapeString(it.first)} AND created_at <= ${it.second})"
        }
        return runInTransaction(writableDatabase) {
            delete(
                table = "sendbird_message_table",
                where = where,
                whereArgs = null
            ).also {
                Logger.log(LogCategory.DB, "deleteAllBefore(). affectedRows: $it")
            }
        }
    }

    //region Utils
    private fun buildBaseQuery(
        channelUrl: String?,
        sendingStatus: SendingStatus,
        isSendbirdSync: Boolean
    ): SQLiteQueryBuilder {
        // The query always filters on sending status. A non-null channel URL narrows it to that
        // channel, while a null one spans all channels. Callers then append further conditions,
        // each starting with " AND ".
        val queryBuilder = SQLiteQueryBuilder()
        // The left outer join keeps messages whose sender has no row in the user table; their user
        // columns come back as null.
        queryBuilder.tables = if (isSendbirdSync) {
            "sendbird_message_table LEFT OUTER JOIN sendbird_user_table ON sendbird_message_table.sender_user_id" +
                " = sendbird_user_table.user_id"
        } else "sendbird_message_table"
        queryBuilder.appendWhere("sending_status")
        queryBuilder.appendWhere(" = ")
        // Status and channel values are added with appendWhereEscapeString, so they are quoted as
        // SQL string literals and not inserted raw.
        queryBuilder.appendWhereEscapeString(sendingStatus.value)
        channelUrl?.let {
            queryBuilder.appendWhere(" AND ")
            queryBuilder.appendWhere("channel_url")
            queryBuilder.appendWhere(" = ")
            queryBuilder.appendWhereEscapeString(it)
        }
        return queryBuilder
    }

    private fun buildChannelQuery(
        channel: BaseChannel,
        params: MessageListParams,
        isSendbirdSync: Boolean
    ): SQLiteQueryBuilder {
        // Channel listings read only succeeded messages. Pending and failed rows are reached only
        // through the status-specific loaders.
        return buildBaseQuery(
            channelUrl = channel.url,
            sendingStatus = SendingStatus.SUCCEEDED,
            isSendbirdSync
        ).applyMessageFilter(params)
    }

    /**
     * A negative limit leaves out the LIMIT clause, and a null order leaves the database order
     * unspecified. Rows whose blob does not deserialize are skipped, so the list can be shorter
     * than the row count.
     */
    private fun loadMessageList(
        queryBuilder: SQLiteQueryBuilder,
        order: String?,
        limit: Int,
        isSendbirdSync: Boolean
    ): List<BaseMessage> {
        Logger.log(
            LogCategory.DB,
            "loadMessage(), query builder: $queryBuilder, order: $order, limit: $limit"
        )

        val messageList = mutableListOf<BaseMessage>()
        queryBuilder.query(
            database,
            if (isSendbirdSync) {
                // The sync column set must match the joined table chosen in buildBaseQuery.
                // Otherwise the user sync data applied during deserialization would not find its
                // columns.
                ChannelColumns.columnsWithSyncData
            } else {
                ChannelColumns.columns
            },
            null,
            null,
            null,
            null,
            order,
            if (limit >= 0) limit.toString() else null
        )?.use { cursor ->
            if (!cursor.isAfterLast) {
                cursor.moveToFirst()
            }
            while (!cursor.isAfterLast) {
                deserializeMessage(cursor, isSendbirdSync)?.also { messageList.add(it) }
                cursor.moveToNext()
            }
        }
        Logger.log(LogCategory.DB, "++ total fetched message size=${messageList.size}")

        return messageList
    }

    /**
     * Rebuilds the message from the serialized_data blob. With the sync flag, it also copies the
     * joined user columns onto it through UserQueryHelper.applyUserSyncData. It returns null when
     * buildFromSerializedData yields null.
     */
    private fun deserializeMessage(cursor: Cursor, isSendbirdSync: Boolean): BaseMessage? {
        val rawData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))

        when (BaseMessage::class) {
            BaseMessage::class -> {
                return BaseMessage.buildFromSerializedData(rawData)?.apply {
                    if (isSendbirdSync) {
                        UserQueryHelper.applyUserSyncData(cursor, this)
                    }
                }
            }

            else -> return null
        }
    }

    /**
     * Besides the full serialized blob, it writes the fields that queries filter on as their own
     * columns. A missing sender is stored as an empty user id, a missing poll as poll id 0, and a
     * message that is none of the user, file or admin types as an empty message_type, so such rows
     * never match a type filter.
     */
    fun toContentValues(content: BaseMessage): ContentValues {
        return ContentValues().apply {
            when (BaseMessage::class) {
                BaseMessage::class -> {
                    put("channel_url", content.channelUrl)
                    put("channel_type", content.channelType.value)
                    put("message_id", content.messageId)
                    put("request_id", content.requestId)
                    put("created_at", content.createdAt)
                    put("updated_at", content.updatedAt)
                    put("sending_status", content.sendingStatus.value)
                    put(
                        "notification_message_status",
                        content.notificationMessageStatus.value
                    )
                    put("custom_type", content.customType)
                    put("sender_user_id", content.sender?.userId ?: "")
                    put(
                        "message_type",
                        if (content is UserMessage) {
                            MessageTypeFilter.USER.value
                        } else if (content is BaseFileMessage) {
                            MessageTypeFilter.FILE.value
                        } else if (content is AdminMessage) {
                            MessageTypeFilter.ADMIN.value
                        } else {
                            ""
                        }
                    )
                    put("parent_message_id", content.parentMessageId)
                    put("is_reply_to_channel", content.isReplyToChannel)
                    put("poll_id", content.poll?.id ?: 0L)
                    put("serialized_data", content.serialize())
                    put(
                        "auto_resend_registered",
                        content.autoResendRegistered
                    )
                }
            }
        }
    }

    /**
     * The updated_at condition means a row is overwritten only when its stored updated_at is not
     * newer than the incoming message's. A stale copy therefore leaves the row unchanged, and the
     * affected count is 0.
     */
    fun updateMessage(channelUrl: String, message: BaseMessage): Long {
        return super.update(
            table = "sendbird_message_table",
            contentValues = toContentValues(message),
            where = "channel_url = ? AND updated_at <= ? AND message_id = ?",
            whereArgs = arrayOf(
                channelUrl,
                message.updatedAt.toString(),
                message.messageId.toString()
            )
        )
    }

    /**
     * Removes rows in the channel that share the message's request id and are not succeeded, such
     * as pending or failed local copies. Succeeded rows are never touched. Returns true when at
     * least one row was removed.
     */
    private fun deleteUnsucceededByRequestId(
        channelUrl: String,
        message: BaseMessage
    ): Boolean {
        val deletedCount = delete(
            table = "sendbird_message_table",
            where = "channel_url = ? " +
                "AND request_id = ? " +
                "AND NOT sending_status = ?",
            whereArgs = arrayOf(
                channelUrl,
                message.requestId,
                SendingStatus.SUCCEEDED.value
            )
        )
        return deletedCount >= 1
    }

    private fun SQLiteQueryBuilder.applyMessageFilter(
        params: MessageListParams
    ): SQLiteQueryBuilder {
        val messageType = params.messageType
        // ALL adds no type condition. Any other filter matches the message_type value written by
        // toContentValues.
        if (messageType != MessageTypeFilter.ALL) {
            appendWhere(" AND ")
            appendWhere("message_type")
            appendWhere(" = ")
            appendWhereEscapeString(messageType.value)
        }
        // A null sender list adds no condition. When a list is given, the IN clause comes from the
        // toSQLiteString rendering of the ids.
        params.senderUserIds?.also { senderUserIds ->
            appendWhere(" AND ")
            appendWhere("sender_user_id")
            appendWhere(" IS NOT NULL AND ")
            appendWhere("sender_user_id")
            appendWhere(" IN ${senderUserIds.toSQLiteString()}")
        }
        val customTypes = params.refinedCustomTypes
        // An empty set, or one containing "*", leaves custom types unfiltered. Otherwise only rows
        // whose custom_type is in the set match.
        if (customTypes.isNotEmpty() && !customTypes.contains("*")) {
            appendWhere(" AND ")
            appendWhere("custom_type")
            appendWhere(" IS NOT NULL AND ")
            appendWhere("custom_type")
            appendWhere(" IN ${customTypes.toList().toSQLiteString()}")
        }
        when(params.replyType) {
            // NONE keeps only top-level messages, meaning those with parent_message_id of 0 or
            // less.
            ReplyType.NONE -> {
                appendWhere(" AND ")
                appendWhere("parent_message_id")
                appendWhere(" <= 0")
            }

            // Keeps top-level messages plus replies flagged as also sent to the channel. The
            // parentheses keep the OR from overriding the earlier AND conditions.
            ReplyType.ONLY_REPLY_TO_CHANNEL -> {
                appendWhere(" AND ")
                appendWhere("(")
                appendWhere("parent_message_id")
                appendWhere(" <= 0")
                appendWhere(" OR ")
                appendWhere("is_reply_to_channel")
                appendWhere(" = 1")
                appendWhere(")")
            }

            else -> {}
        }
        return this
    }

    /**
     * Selects succeeded messages in the channel created strictly before the timestamp whose
     * notification status differs from the target. Rows already at that status are not loaded or
     * rewritten.
     */
    private fun loadMessagesBeforeTs(
        channelUrl: String,
        timestamp: Long,
        status: MessageStatus
    ): List<BaseMessage> {
        val queryBuilder =
            buildBaseQuery(channelUrl, SendingStatus.SUCCEEDED, false)
        queryBuilder.appendWhere(" AND ")
        queryBuilder.appendWhere("created_at < $timestamp")
        queryBuilder.appendWhere(" AND ")
        queryBuilder.appendWhere("notification_message_status != ")
        queryBuilder.appendWhereEscapeString(status.value)
        return loadMessageList(queryBuilder, null, -1, false)
    }
    //endregion

    override fun vacuum() {
        Logger.log(LogCategory.DB, ">> MessageDaoImpl::vacuum()")
        // VACUUM rebuilds the database file to reclaim space freed by deletes. SQLite refuses to
        // run it inside an open transaction.
        writableDatabase.execSQL("VACUUM")
    }

    override fun clear() {
        Logger.log(LogCategory.DB, ">> MessageDaoImpl::clear()")
        // Null where and arguments delete every row in the message table, across all channels.
        delete(
            table = "sendbird_message_table",
            where = null,
            whereArgs = null
        )
    }

    override fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean> {
        Logger.log(LogCategory.DB, ">> MessageDaoImpl::deleteLocalMessages()")

        // Returns one flag per input message, in input order. Each flag is true when at least one
        // unsent row with that request id was removed.
        return runInTransaction(writableDatabase) {
            messages.map { message ->
                deleteUnsucceededByRequestId(channelUrl, message)
            }
        }
    }

    override fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String> {
        Logger.log(LogCategory.DB, "deleteFailedMessages in channel: ${channel.url}, messages: ${messages.size}")

        return runInTransaction(writableDatabase) {
            // Only messages whose own status is FAILED are tried. For those, only a stored failed
            // row with the same request id is deleted. The result lists the request ids whose
            // deletion removed at least one row.
            messages.filter { message ->
                deleteFailedMessageRecord(channel, message)
            }.map { message ->
                message.requestId
            }
        }
    }

    override fun updateAllNotificationStatusBefore(
        channelUrl: String,
        timestamp: Long,
        status: MessageStatus
    ): Boolean {
        Logger.log(
            LogCategory.DB,
            "updateAllNotificationStatusBefore in channel: $channelUrl, ts: $timestamp, messageStatus: $status"
        )

        // Each matching message gets the new status and is written back through updateMessage, so
        // the updated_at guard still applies. The method returns true no matter how many rows
        // change.
        return runInTransaction(writableDatabase) {
            loadMessagesBeforeTs(channelUrl, timestamp, status).forEach { message ->
                message.updateNotificationStatus(status)
                updateMessage(channelUrl, message)
            }

            true
        }
    }

    override fun upsertPolls(channelUrl: String, polls: List<Poll>) {
        runInTransaction(writableDatabase) {
            // Polls whose message is not stored are skipped. So are polls that applyPoll reports
            // as not applied, which leaves the stored row untouched.
            polls.forEach { poll ->
                getMessage(channelUrl, poll.messageId)?.let { message ->
                    if (!message.applyPoll(poll)) {
                        return@forEach
                    }
                    upsert(channelUrl, message)
                }
            }
        }
    }

    override fun applyPollVote(channelUrl: String, pollVoteEvent: PollVoteEvent) {
        runInTransaction(writableDatabase) {
            // A missing message is ignored. A stored message with no poll is still written back
            // through upsert without changes.
            getMessage(channelUrl, pollVoteEvent.messageId)?.also { message ->
                message.poll?.applyVote(pollVoteEvent)
                upsert(channelUrl, message)
            }
        }
    }

    override fun applyPollUpdate(channelUrl: String, pollUpdateEvent: PollUpdateEvent) {
        runInTransaction(writableDatabase) {
            getMessage(channelUrl, pollUpdateEvent.messageId)?.also { message ->
                message.poll?.applyUpdate(pollUpdateEvent)
                upsert(channelUrl, message)
            }
        }
    }

    private fun deleteFailedMessageRecord(channel: BaseChannel, message: BaseMessage): Boolean {
        Logger.log(
            LogCategory.DB,
            "deleteFailedMessage in channel: ${channel.url}, messageId: ${message.messageId}, requestId: ${message.requestId}"
        )

        // A message that is not in FAILED status returns false without touching the database.
        return if (message.sendingStatus == SendingStatus.FAILED) {
            delete(
                table = "sendbird_message_table",
                where = "channel_url = ? AND request_id = ? AND sending_status = ?",
                whereArgs = arrayOf(
                    channel.url,
                    message.requestId,
                    SendingStatus.FAILED.value
                )
            ) >= 1
        } else {
            false
        }
    }

    override fun getMessage(channelUrl: String, messageId: Long, isSendbirdSync: Boolean): BaseMessage? {
        Logger.log(LogCategory.DB, ">> MessageDaoImpl::getMessage()")

        // Mirrors the table and column choice in buildBaseQuery and loadMessageList, so
        // deserializeMessage finds the joined user columns when the sync flag is set.
        val tableName = if (isSendbirdSync) {
            "sendbird_message_table LEFT OUTER JOIN sendbird_user_table ON sendbird_message_table.sender_user_id" +
                " = sendbird_user_table.user_id"
        } else "sendbird_message_table"
        val columns = if (isSendbirdSync) {
            ChannelColumns.columnsWithSyncData
        } else {
            ChannelColumns.columns
        }
        val selection = "channel_url = ? AND message_id = ?"
        val selectionArgs = arrayOf(channelUrl, messageId.toString())

        query(
            table = tableName,
            columns = columns,
            where = selection,
            whereArgs = selectionArgs,
            orderBy = null
        )?.use {
            // No matching row returns null. Otherwise only the first row is read and deserialized.
            if (it.isAfterLast) {
                return null
            }
            it.moveToFirst()

            return deserializeMessage(it, isSendbirdSync)
        }

        return null
    }
}
