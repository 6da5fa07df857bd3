/*
 * Defines two sort cursor keys, one by channel name and one by timestamp, each paired with an
 * optional row id. Equality and hashing use both fields, so keys with the same name or timestamp
 * but different row ids stay distinct.
 */
package app.channel.cache

sealed class SortKey {
    class ChannelNameKey(val rowId: Long?, val name: String) : SortKey() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChannelNameKey) return false
            if (rowId != other.rowId) return false
            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            // A null rowId contributes 0, so a key with rowId null and a name hashing to h yields
            // exactly h.
            var result = rowId?.hashCode() ?: 0
            result = result * 31 + name.hashCode()
            return result
        }

        override fun toString(): String = "ChannelName(rowId=$rowId, name=$name)"
    }

    /**
     * Timestamp counterpart of ChannelNameKey with the same two-field equality and hashing.
     */
    class TimestampKey(val rowId: Long?, val timestamp: Long) : SortKey() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TimestampKey) return false
            if (rowId != other.rowId) return false
            if (timestamp != other.timestamp) return false

            return true
        }

        override fun hashCode(): Int {
            var result = rowId?.hashCode() ?: 0
            result = result * 31 + timestamp.hashCode()
            return result
        }

        override fun toString(): String = "Timestamp(rowId=$rowId, ts=$timestamp)"
    }
}
