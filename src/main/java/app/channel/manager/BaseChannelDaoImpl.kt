/*
 * Keeps a local SQLite cache of chat channels in one table, with each row holding a serialized
 * channel blob next to indexed columns used for filtering, sorting and sync bookkeeping. Writes go
 * through toContentValues, which maps a channel into column values. Reads come back through
 * readChannel, which deserializes the blob and attaches either a synced time range or a refresher
 * via ChannelDispatcher. Bulk operations wrap their work in TransactionRunner on the writer or
 * reader connection, so a batch commits or fails as a whole. Two SQL builders turn custom-type
 * lists and purge-offset maps into raw SELECT and UPDATE statements, where the "global" key
 * matches every custom type.
 */
package app.channel.manager

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.util.Log
import kotlin.reflect.KClass

import app.channel.dao.BaseDao
import app.channel.dao.ChannelDao
import app.channel.BaseChannel
import app.channel.ChannelDispatcher
import app.channel.ChannelType
import app.channel.FeedChannel
import app.channel.GroupChannel
import app.channel.MessageTypeFilter
import app.channel.OpenChannel
import app.channel.cache.ChannelRefresher
import app.channel.cache.GroupChannelValuesMapper
import app.channel.cache.SortKey
import app.channel.cache.TimeRangeFilter
import app.channel.cache.TransactionRunner
import app.channel.cache.UserQueryHelper
import app.channel.db.ChannelColumns
import app.groupchannel.query.ChannelListOrder
import app.groupchannel.query.GroupChannelListQuery
import app.logger.LogCategory
import app.logger.Logger
import app.message2.AdminMessage
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.MessageBase
import app.message2.MultipleFilesMessage
import app.message2.UserMessage
import app.user.BlockedUser
import app.user.MutedUser
import app.user.RestrictedUser
import app.user.User

/**
 * Mutating calls (upsert, delete, resetLastMessage) run on writer(), while lookups and listings
 * run on reader(), so both connections must stay open for the object's lifetime.
 */
internal class BaseChannelDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) : BaseDao(writer, reader), ChannelDao {
    /**
     * Every query and builder in this class targets this single table, including the raw SQL
     * strings, which interpolate it directly.
     */
    private val tableName = "sendbird_channel_table"

    /**
     * Returns (channel_url, custom_type) rows, filtered by custom type unless "global" is present.
     * For example, ["a", "b"] yields WHERE custom_type IN ('a', 'b'), while ["a", "global"] or
     * ["global"] yields no WHERE clause and selects every row.
     */
    private fun buildChannelUrlsSql(customTypes: List<String>) : String {
        val containsWildCardDeleteCustomType = customTypes.contains("global")
        // The list is copied before removing "global", so the caller's list is left untouched.
        val customTypesList = customTypes.toMutableList().apply { remove("global") }
        val sql = StringBuilder().apply {
            append("SELECT ")
            append("channel_url, ")
            append("custom_type ")
            append("FROM ${tableName} ")
            // An empty list after removing "global" also skips the WHERE clause. Callers therefore
            // reject an empty input first, or the query would return every row.
            if (!containsWildCardDeleteCustomType && customTypesList.isNotEmpty()) {
                append("WHERE ")
                append("custom_type IN (")
                // Each custom type is quoted with sqlEscapeString, so values containing quotes
                // cannot break out of the IN list.
                append(customTypesList.joinToString(
                    separator = ", ",
                    transform = { DatabaseUtils.sqlEscapeString(it) }
                ))
                append(");")
            }
        }.toString()
        return sql
    }

    /**
     * Builds one UPDATE that clears the last-message marker of channels whose last message is at
     * or before a purge offset. The offset is chosen per custom type, and the "global" key applies
     * its offset to every type.
     */
    private fun buildResetLastMessageSql(messagePurgeOffsetMap: Map<String, Long>): String {
        val containsWildCardDeleteCustomType = messagePurgeOffsetMap.containsKey("global")
        val customTypes = messagePurgeOffsetMap.keys.toMutableList().apply { remove("global") }
        val sql: String = StringBuilder().apply {
            append("UPDATE ")
            append("${tableName} ")
            append("SET ")
            // In a CASE, the first matching WHEN wins, and per-type branches come before the
            // global one. For {"a"=100, "global"=50}, a row of type 'a' with ts 70 matches the
            // first branch, and a row of type 'b' with ts 40 matches the global branch. A type-'a'
            // row with ts 120 fails both and keeps its value.
            append("has_last_message = CASE ")
            customTypes.forEach { customType ->
                messagePurgeOffsetMap.get(customType)?.let {
                    append("WHEN custom_type = ${DatabaseUtils.sqlEscapeString(customType)} AND last_message_ts <= $it THEN 0 ")
                }
            }
            messagePurgeOffsetMap.get("global")?.let {
                append("WHEN last_message_ts <= $it THEN 0 ")
            }
            append("ELSE has_last_message END, ")

            // SQLite evaluates every SET expression against the row's pre-update values. This CASE
            // therefore still sees the old last_message_ts even though has_last_message is
            // assigned first.
            append("last_message_ts = CASE ")
            customTypes.forEach { customType ->
                messagePurgeOffsetMap.get(customType)?.let {
                    // Purged rows fall back to created_at / 1000, which is integer division in
                    // SQLite, so the millisecond value becomes whole seconds.
                    append("WHEN custom_type = ${DatabaseUtils.sqlEscapeString(customType)} AND last_message_ts <= $it THEN created_at / 1000 ")
                }
            }
            messagePurgeOffsetMap.get("global")?.let {
                append("WHEN last_message_ts <= $it THEN created_at / 1000 ")
            }
            append("ELSE last_message_ts END ")

            // Only rows still flagged as having a last message are touched, so already-reset
            // channels keep their timestamps.
            append("WHERE has_last_message = 1 ")
            // Without a "global" key, the update is limited to the listed types, e.g. {"a"=100}
            // yields WHERE has_last_message = 1 AND custom_type IN ('a');.
            if (!containsWildCardDeleteCustomType) {
                append("AND custom_type IN (")
                append(
                    customTypes.joinToString(
                        separator = ", ",
                        transform = { DatabaseUtils.sqlEscapeString(it) })
                )
                append(");")
            }
        }.toString()

        return sql
    }

    /**
     * Open channels are not cached and report 0. Other channels are inserted first, and the value
     * insert returns is stored in lastSyncedAt.
     */
    override fun upsert(channel: BaseChannel): Long {
        Logger.i(LogCategory.DB, ">> BaseChannelDaoImpl::upsert() ${channel.url}")
        if (channel is OpenChannel) return 0

        val values = toContentValues(channel)
        try {
            return insert(tableName, values).also {
                channel.lastSyncedAt = it
            }
        } catch (e: SQLException) {
            // When insert throws SQLException, the existing row with the same channel_url is
            // overwritten instead. The method then returns the previously known lastSyncedAt, or 0
            // when none was set.
            update(tableName, values, "channel_url = ?", arrayOf(channel.url))
            return channel.lastSyncedAt ?: 0
        }
    }

    override fun hasChannel(channelUrl: String): Boolean {
        Logger.i(LogCategory.DB, ">> BaseChannelDaoImpl::hasChannel(), channelUrl=$channelUrl")
        // A null cursor counts as "not found". The use block closes the cursor after the row count
        // is read.
        return query(tableName, null,"channel_url = ?", arrayOf(channelUrl), null)?.use {
            return@use it.count > 0
        } ?: false
    }

    /**
     * Expects the cursor to already be positioned on a row and does not move it, so callers
     * iterate and this method reads a single row.
     */
    fun readChannel(cursor: Cursor): BaseChannel? {
        val serializedData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        val clazz: KClass<*> = BaseChannel::class

        // The stored type is BaseChannel, so only the channel branch is taken.
        when (clazz) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                // A blob that fails to deserialize turns the row into null, and callers skip it.
                val channel = BaseChannel.deserialize(serializedData) ?: return null

                val rangeOldest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                val rangeLatest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                // A synced range is attached only when both bounds are positive. A row with either
                // bound at 0 is treated as unsynced and gets the shared ChannelRefresher instead.
                if (rangeOldest > 0L && rangeLatest > 0L) {
                    // The flag is stored as an integer, and only the value 1 counts as true.
                    val rangePrevDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                    val timeRangeFilter = TimeRangeFilter(rangeOldest, rangeLatest, rangePrevDone)
                    ChannelDispatcher.withChannel(channel, timeRangeFilter)
                } else {
                    ChannelDispatcher.withChannel(channel, ChannelRefresher.instance)
                }

                // The row id becomes lastSyncedAt, the same field upsert fills from insert. When
                // reading it throws IllegalStateException, the error is logged and the
                // deserialized value is kept.
                val rowId = try {
                    cursor.getLong(cursor.getColumnIndexOrThrow("rowid"))
                } catch (e: IllegalStateException) {
                    Logger.e("Failed to get rowId from cursor: ${Log.getStackTraceString(e)}")
                    null
                }
                rowId?.let { channel.lastSyncedAt = it }
                return channel
            }
            UserMessage::class, MultipleFilesMessage::class, AdminMessage::class, BaseMessage::class -> {
                BaseMessage.deserialize(serializedData)
                return null
            }
            User::class, BlockedUser::class, MutedUser::class, RestrictedUser::class -> {
                User.deserialize(serializedData)
            }
        }
        return null
    }

    /**
     * Produces the ContentValues that upsert writes, combining mapper-filled columns with the full
     * serialized blob so readChannel can rebuild the object.
     */
    fun toContentValues(content: BaseChannel): ContentValues {
        val values = ContentValues()
        val clazz: KClass<*> = BaseChannel::class

        // The stored type is BaseChannel, so only the channel branch is taken.
        when (clazz) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                // 채널 정보 매핑
                ChannelDispatcher.withChannel(content, GroupChannelValuesMapper(values))
                values.put("serialized_data", content.serializeToBytes())
                // channel_type is what loadChannels filters on, so a channel stored without it
                // would not appear in group listings.
                values.put("channel_type", content.channelType.value)
                return values
            }
            UserMessage::class, MultipleFilesMessage::class, MessageBase::class, AdminMessage::class, BaseMessage::class -> {
                val message = content as BaseMessage
                values.put("channel_url", message.channelUrl)
                values.put("channel_type", message.channelType.value)
                values.put("message_id", message.messageId)
                values.put("request_id", message.requestId)
                values.put("created_at", message.createdAt)
                values.put("updated_at", message.updatedAt)
                values.put("sending_status", message.sendingStatus.value)
                values.put("notification_message_status", message.notificationMessageStatus.value)
                values.put("custom_type", message.customType)
                values.put("sender_user_id", message.sender?.userId ?: "")
                val messageType = when (message) {
                    is UserMessage -> MessageTypeFilter.USER.value
                    is FileMessage -> MessageTypeFilter.FILE.value
                    is AdminMessage -> MessageTypeFilter.ADMIN.value
                    else -> ""
                }
                values.put("message_type", messageType)
                values.put("parent_message_id", message.parentMessageId)
                values.put("is_reply_to_channel", message.isReplyToChannel)
                values.put("poll_id", message.poll?.id ?: 0L)
                values.put("serialized_data", message.serialize())
                values.put("auto_resend_registered", message.isAutoResendRegistered)
                return values
            }
            User::class, BlockedUser::class, MutedUser::class, RestrictedUser::class -> {
                val user = content as User
                values.put("user_id", user.userId)
                values.put("user_nickname", user.nickname)
                values.put("user_plain_profile_url", user.plainProfileUrl)
                values.put("user_require_auth", user.requireAuth)
                values.put("user_updated_at", 0L)
                values.put("user_hash", user.hash)
                values.put("serialized_data", user.serialize())
            }
        }
        return values
    }

    /**
     * Returns the number of rows deleted, which is 0 when no row has that URL.
     */
    fun deleteChannel(channelUrl: String): Int {
        Logger.i(LogCategory.DB, ">> BaseChannelDaoImpl::delete(), channelUrl=$channelUrl}")
        return delete(tableName,"channel_url = ?", arrayOf(channelUrl))
    }

    override fun get(channelUrl: String): BaseChannel? {
        Logger.i(LogCategory.DB, ">> BaseChannelDaoImpl::get(), channelUrl=$channelUrl")
        // Only the first matching row is read, and a missing row or null cursor yields null.
        return query(tableName, ChannelColumns.projection,"channel_url = ?", arrayOf(channelUrl), null)?.use {
            return@use if (it.moveToFirst()) readChannel(it) else null
        }
    }

    override fun clear() {
        // A null where-clause deletes every row in the table.
        delete(tableName, null, null)
    }

    override fun loadChannelUrls(customTypes: List<String>): List<Pair<String, String>> {
        Logger.i(LogCategory.DB, ">> BaseChannelDaoImpl::loadChannelUrls(), customTypes=$customTypes")
        // An empty list returns early because the SQL builder would otherwise produce a query with
        // no filter that matches all channels.
        if (customTypes.isEmpty()) return emptyList()
        return TransactionRunner.runInTransaction(reader(), {
            val channelUrls = mutableListOf<Pair<String, String>>()
            reader().rawQuery(buildChannelUrlsSql(customTypes), null).use {
                while (it.moveToNext()) {
                    // Column 0 is channel_url and column 1 is custom_type, following the SELECT
                    // order in buildChannelUrlsSql.
                    channelUrls.add(it.getString(0) to it.getString(1))
                }
            }
            channelUrls
        })
    }

    override fun resetLastMessage(messagePurgeOffset: Map<String, Long>) {
        Logger.i(LogCategory.DB, ">> BaseChannelDaoImpl::resetLastMessage(), messagePurgeOffset=$messagePurgeOffset")
        // The UPDATE builder needs at least one key to emit a WHEN branch, so an empty map exits
        // before any SQL is built.
        if (messagePurgeOffset.isEmpty()) return
        TransactionRunner.runInTransaction(writer(), {
            writer().execSQL(buildResetLastMessageSql(messagePurgeOffset))
        })
    }

    /**
     * Returns false for an empty collection. Otherwise it upserts every channel in one write
     * transaction and returns true, while open channels are skipped by upsert itself.
     */
    override fun upsertAll(channels: Collection<BaseChannel>): Boolean {
        if (channels.isEmpty()) return false
        Logger.i(LogCategory.DB, ">> BaseChannelDaoImpl::upsertAll(). channels: ${channels.size}")
        return TransactionRunner.runInTransaction(writer(), {
            // Iterating over a copy keeps the loop stable if the caller's collection changes
            // during the transaction.
            for (channel in channels.toList()) {
                upsert(channel)
            }
            true
        })
    }

    /**
     * Runs keyset pagination over group channels, where base is the sort key of the last row
     * already seen. A null base starts from the first page, and a base of the wrong kind for the
     * order returns an empty list.
     */
    override fun loadChannels(query: GroupChannelListQuery, base: SortKey?): List<GroupChannel> {
        Logger.i(LogCategory.DB, ">> BaseChannelDaoImpl::loadChannels(${query.order}), count: ${query.limit}, base: $base")

        val result = mutableListOf<GroupChannel>()
        return TransactionRunner.runInTransaction(reader(), {
            // SQLiteQueryBuilder 초기화 및 where clause 설정
            val builder = SQLiteQueryBuilder().apply {
                tables = tableName
                appendWhere("channel_type = ")
                appendWhereEscapeString(ChannelType.GROUP.value)

                val order = query.order
                val sortColumn = UserQueryHelper.getSortColumn(order)
                val paginationOperator = order.channelSortOrder.paginationOperator
                when (order) {
                    ChannelListOrder.CHRONOLOGICAL,
                    ChannelListOrder.LATEST_LAST_MESSAGE,
                    ChannelListOrder.METADATA_VALUE_ALPHABETICAL -> {
                        // For base TimestampKey(500, rowId 12), this appends AND (col OP 500 OR
                        // (col = 500 AND rowid > 12)). Rows sharing the base timestamp are then
                        // resumed after the base row instead of being repeated or skipped.
                        if (base is SortKey.TimestampKey) {
                            // base의 timestamp 값과 같은 경우 rowId 중복 처리를 위한 조건문
                            appendWhere(" AND ")
                            appendWhere("(")

                            // create a SQLite query with a condition based on the order type
                            appendWhere("$sortColumn $paginationOperator ${base.timestamp}")
                            if (base.rowId != null) {
                                appendWhere(" OR ")
                                appendWhere("(")
                                appendWhere("$sortColumn = ${base.timestamp}")
                                appendWhere(" AND ")
                                appendWhere("rowid > ${base.rowId}")
                                appendWhere(")")
                            }
                            appendWhere(")")
                        } else {
                            // A name key has no meaning for timestamp-based orders, so the page is
                            // reported empty instead of ignoring the key.
                            if (base is SortKey.ChannelNameKey) {
                                Logger.i(
                                    LogCategory.DB,
                                    ">> BaseChannelDaoImpl::wrong base value for ${order} = ${base}"
                                )
                                return@runInTransaction emptyList()
                            }
                        }
                    }

                    ChannelListOrder.CHANNEL_NAME_ALPHABETICAL -> {
                        // The same tie-break as the timestamp case, except the name is escaped as
                        // a string literal because it is arbitrary user text.
                        if (base is SortKey.ChannelNameKey) {
                            appendWhere(" AND ")
                            appendWhere("(")

                            // create a SQLite query with a condition based on the order type
                            appendWhere("$sortColumn $paginationOperator ")
                            appendWhereEscapeString(base.name)
                            if (base.rowId != null) {
                                appendWhere(" OR ")
                                appendWhere("(")
                                appendWhere("$sortColumn = ")
                                appendWhereEscapeString(base.name)
                                appendWhere(" AND ")
                                appendWhere("rowid > ${base.rowId}")
                                appendWhere(")")
                            }
                            appendWhere(")")
                        } else {
                            // A timestamp key cannot page a name-ordered list, so the result is
                            // empty.
                            if (base is SortKey.TimestampKey) {
                                Logger.i(
                                    LogCategory.DB,
                                    ">> BaseChannelDaoImpl::wrong base value for ${order} = ${base}"
                                )
                                return@runInTransaction emptyList()
                            }
                        }
                    }

                    else -> {}
                }
            }
            // Apply additional filters to query
            ChannelListQueryFilter.apply(query, builder)

            // Query the database
            val cursor = builder.query(
                reader(),
                ChannelColumns.projection,
                null,
                null, // selectionArgs
                null, // groupBy
                null, // having
                UserQueryHelper.getOrderClause(query.order),
                query.limit.toString()
            )

            // Parse the result
            cursor?.use {
                Logger.i(
                    LogCategory.DB,
                    ">> BaseChannelDaoImpl::cursor count: ${cursor.count}"
                )
                // On an empty cursor, isAfterLast is already true, so the loop is skipped.
                // Otherwise the cursor moves to the first row before reading.
                if (!cursor.isAfterLast) {
                    cursor.moveToFirst()
                }
                while (!cursor.isAfterLast) {
                    val channel = readChannel(cursor)
                    // Rows that fail to deserialize, or that are not group channels, are dropped.
                    // The result can therefore be shorter than query.limit even when more rows
                    // matched.
                    if (channel is GroupChannel) result.add(channel)
                    cursor.moveToNext()
                }
            }

            // The logged count can differ from the cursor count above whenever readChannel drops
            // rows.
            Logger.i(LogCategory.DB,">> BaseChannelDaoImpl::loadChannels. list count: ${result.size}")
            result
        })
    }

    /**
     * Reads every cached row through readChannel inside a read transaction, skipping rows that
     * deserialize to null.
     */
    override fun fetchAll(): List<BaseChannel> {
        Logger.i(LogCategory.DB, ">> BaseChannelDaoImpl::fetchAll()")
        val channels = mutableListOf<BaseChannel>()
        return TransactionRunner.runInTransaction(reader(), {
            val cursor = query(tableName, ChannelColumns.projection, null, null, null)
            // A null or empty cursor returns an empty list right away, and a non-null cursor is
            // closed first.
            if ((cursor?.count ?: 0) == 0) {
                cursor?.close()
                return@runInTransaction emptyList()
            }
            cursor?.use {
                if (!it.isAfterLast) it.moveToFirst()
                while (!it.isAfterLast) {
                    readChannel(it)?.let { channel -> channels.add(channel) }
                    it.moveToNext()
                }
            }
            channels
        })
    }

    /**
     * Deletes each URL inside one write transaction and returns the total number of rows removed.
     */
    override fun deleteAll(channelUrls: List<String>): Int {
        Logger.i(
            LogCategory.DB,
            ">> BaseChannelDaoImpl::deleteAll(), size=${channelUrls.size}"
        )
        if (channelUrls.isEmpty()) return 0
        var totalDeletedCount = 0
        return TransactionRunner.runInTransaction(writer(), {
            for (channelUrl in channelUrls) {
                // A duplicated URL adds 0 on its second pass, since its row is already gone, so
                // the total counts distinct deleted rows.
                totalDeletedCount += deleteChannel(channelUrl)
            }
            totalDeletedCount
        })
    }
}
