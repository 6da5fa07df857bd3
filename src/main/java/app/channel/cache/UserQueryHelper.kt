package app.channel.cache

import user.ChipData
import android.database.Cursor
import app.groupchannel.query.ChannelListOrder
import app.message2.BaseMessage
import java.util.concurrent.TimeUnit
import sdk.chat.MessageOrder

/**
 * Helper functions for cache queries.
 */
internal object UserQueryHelper {
    /**
     * Three days is 259,200,000 ms.
     */
    private val maxAgeMillis = TimeUnit.DAYS.toMillis(3)

    /**
     * Applies the serialized user data from [cursor] to a message within the cache.
     *
     * @param cursor The cache cursor.
     * @param message The message that the user data will be attached to.
     */
    fun applyUserData(cursor: Cursor, message: BaseMessage) {
        applySerializedData(cursor, message)
    }

    /**
     * Gets sort column name according to [ChannelListOrder].
     *
     * @param order Value of [ChannelListOrder]
     */
    fun getSortColumn(order: ChannelListOrder) = when (order) {
        ChannelListOrder.LATEST_LAST_MESSAGE -> "last_message_ts"
        ChannelListOrder.CHRONOLOGICAL -> "created_at"
        ChannelListOrder.CHANNEL_NAME_ALPHABETICAL -> "channel_name"
        // Metadata ordering has no column of its own here, so it falls back to last-message time.
        ChannelListOrder.METADATA_VALUE_ALPHABETICAL -> "last_message_ts" // Note: Sort by last message time for metadata value.
    }

    /**
     * Gets order clause according to [ChannelListOrder].
     *
     * @param order Value of [ChannelListOrder]
     */
    fun getOrderClause(order: ChannelListOrder) =
        "${getSortColumn(order)} ${order.getChannelSortOrder()}, rowid ${MessageOrder.ASC.value}"

    /**
     * Gets the max age in milliseconds (three days).
     */
    fun getMaxAgeMillis(): Long = maxAgeMillis

    /**
     * Applies the serialized user data from [cursor] to a message within the cache.
     *
     * @param cursor The cache cursor.
     * @param message The message that the user data will be attached to.
     */
    private fun applySerializedData(cursor: Cursor, message: BaseMessage) {
        val columnIndex = cursor.getColumnIndex("user_serialized_data")
        // Cursors without the serialized user column leave the message unchanged.
        if (columnIndex != -1) {
            val userData = cursor.getBlob(columnIndex)
            // Nothing is applied when the blob does not deserialize or the message has no sender.
            ChipData.deserialize(userData)?.let { message.getSender()?.updateFrom(it) }
        }
    }

}
