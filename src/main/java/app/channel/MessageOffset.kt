/*
 * Keeps three per-channel timestamps, merges newer values in under a lock, and reports whether a
 * public or internal offset moved. fromJson passes -1 as the default for the two fields it reads,
 * and applyOffset skips negative incoming values for those fields.
 */
package app.channel

import logging.Logger
import com.google.gson.JsonElement
import json.getLong
import json.toJsonObjectOrNull

data class MessageOffset(
        var messageOffsetTimestamp: Long = 0L,
        var messageDeletionTimestamp: Long = 0L,
        var appConfigMessagePurgeOffset: Long = 0L,
) {
    enum class OffsetUpdate {
        PUBLIC, INTERNAL, NONE
    }

    /**
     * Largest of the three offsets.
     */
    val latestTimestamp: Long
        get() = maxOf(messageOffsetTimestamp, messageDeletionTimestamp, appConfigMessagePurgeOffset)

    /**
     * Takes over the newer offsets from [messageOffset] and tells which kind of offset changed last.
     */
    @Synchronized
    fun applyOffset(messageOffset: MessageOffset): OffsetUpdate {
        Logger.debug("this: $this, new message offset: $messageOffset")
        var change = OffsetUpdate.NONE
        val newMessageOffsetTimestamp = messageOffset.messageOffsetTimestamp
        val newMessageDeletionTimestamp = messageOffset.messageDeletionTimestamp
        // The purge offset only moves forward, and moving it marks an INTERNAL change.
        if (appConfigMessagePurgeOffset < messageOffset.appConfigMessagePurgeOffset) {
            appConfigMessagePurgeOffset = messageOffset.appConfigMessagePurgeOffset
            change = OffsetUpdate.INTERNAL
        }
        // Any differing non-negative value replaces this offset, even a smaller one; a PUBLIC
        // result here overrides an earlier INTERNAL.
        if ((newMessageOffsetTimestamp >= 0) && (messageOffsetTimestamp != newMessageOffsetTimestamp)) {
            messageOffsetTimestamp = newMessageOffsetTimestamp
            change = OffsetUpdate.PUBLIC
        }
        // E.g. with a current value of 100, incoming 150 sets 150 and gives PUBLIC, while incoming
        // 80 or -1 changes nothing.
        if ((newMessageDeletionTimestamp >= 0) && (messageDeletionTimestamp < newMessageDeletionTimestamp)) {
            messageDeletionTimestamp = newMessageDeletionTimestamp
            change = OffsetUpdate.PUBLIC
        }
        return change
    }

    companion object {
        fun fromJson(value: JsonElement): MessageOffset {
            val obj = value.toJsonObjectOrNull() ?: return MessageOffset(0, 0, 0)
            // The purge offset is not read from JSON and is set to 0.
            return MessageOffset(
                    getLong(obj, "ts_message_offset", -1),
                    getLong(obj, "message_purge_offset", -1),
                    0,
            )
        }
    }
}
