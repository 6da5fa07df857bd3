/*
 * Tracks an inclusive createdAt range of messages along with whether the sync before it finished,
 * so sync code can test coverage, order chunks and merge overlapping ones. merge changes the
 * receiver in place, and fromMessages builds a chunk from a message list.
 */
package app.message

import app.log.LogCategory
import app.log.Logger
import app.message2.BaseMessage
import kotlin.math.max
import kotlin.math.min

/**
 * Helper class to represent a contiguous
 * time range of messages.
 * @param prevSyncDone Whether the previous sync was complete.
 */
data class MessageChunk(
    var start: Long,
    var end: Long,
    var prevSyncDone: Boolean
) {
    fun containsTimestamp(timestamp: Long): Boolean {
        return start <= timestamp && end >= timestamp
    }

    /**
     * An empty list is never covered; otherwise the range must span the earliest and latest
     * createdAt, so [10-20] covers times 12 and 20 but not 9.
     */
    fun coversMessages(list: List<BaseMessage>): Boolean {
        if (list.isEmpty()) {
            return false
        }
        val minTs = list.minOf { it.createdAt }
        val maxTs = list.maxOf { it.createdAt }
        return start <= minTs && end >= maxTs
    }

    private fun intersectsChunk(other: MessageChunk): Boolean {
        return overlaps(other.start, other.end)
    }

    /**
     * Inclusive at both ends: for this [10-20], the ranges 15-30 and 20-30 overlap while 21-30
     * does not; whichever range starts first must reach the other's start.
     */
    fun overlaps(start: Long, end: Long): Boolean {
        return if (this.start <= start) this.end >= start else this.start <= end
    }

    /**
     * True only when the chunks are disjoint and this one starts earlier; overlapping chunks are
     * never older.
     */
    fun isOlderThan(target: MessageChunk): Boolean {
        Logger.debug(
            LogCategory.MESSAGE_SYNC,
            "$this isOlderThan target $target"
                    + ", intersects : "
                    + intersectsChunk(target)
        )
        return !intersectsChunk(target) && (start < target.start)
    }

    /**
     * Returns false and leaves this chunk unchanged for null or a disjoint chunk.
     */
    fun merge(other: MessageChunk?): Boolean {
        if (other == null) return false
        Logger.debug(
            LogCategory.MESSAGE_SYNC,
            "merge $this with target $other"
                    + ", intersects : "
                    + intersectsChunk(other)
        )
        if (!intersectsChunk(other)) {
            return false
        }
        // The flag follows whichever chunk starts earlier, since its start becomes the merged
        // start, and a tie keeps it if either chunk was done; this [10-20,false] merged with
        // [5-15,true] gives [5-20,true].
        prevSyncDone = if (other.start < start) {
            other.prevSyncDone
        } else if (other.start > start) {
            prevSyncDone
        } else {
            prevSyncDone || other.prevSyncDone
        }
        start = min(start, other.start)
        end = max(end, other.end)
        return true
    }

    fun rangeString(): String {
        return ("["
                + start
                + "-"
                + end
                + "]")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageChunk

        if (start != other.start) return false
        if (end != other.end) return false
        return prevSyncDone == other.prevSyncDone
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + prevSyncDone.hashCode()
        return result
    }

    override fun toString(): String {
        return ("MessageChunk("
                + "range=" + rangeString()
                + ", prevSyncDone=" + prevSyncDone
                + ')')
    }

    companion object {
        fun fromMessages(
            messages: List<BaseMessage>,
            prevSyncDone: Boolean = false
        ): MessageChunk? {
            Logger.error(
                "messages count: " + messages.size + ", prevSyncDone: " + prevSyncDone
            )
            // Only the first and last messages are read, so the range comes from the list's ends
            // in either order.
            if (messages.isEmpty()) {
                return null
            }
            return MessageChunk(
                start = min(
                    messages.first().createdAt,
                    messages.last().createdAt
                ),
                end = max(
                    messages.first().createdAt,
                    messages.last().createdAt
                ),
                prevSyncDone = prevSyncDone
            )
        }
    }
}
