/*
 * Copies a group channel's fields into the wrapped ContentValues so they can be written as one
 * cache row. Flags go in as 1 or 0, and last_message_ts gives the row a sort value. The three
 * synced_range keys are set, zeroed or removed depending on the channel's chunk state. The same
 * ContentValues is reused across calls, so keys left over from a previous channel must be
 * overwritten or removed.
 */
package app.channel.cache

import android.content.ContentValues
import app.channel.GroupChannel
import util.DurationFormat

internal class GroupChannelValuesMapper(private val values: ContentValues) : (GroupChannel) -> Unit? {

    override fun invoke(groupChannel: GroupChannel): Unit? {
        values.put("channel_url", groupChannel.getUrl())
        values.put("created_at", groupChannel.getCreatedAt())
        // Stored as 1 when an active last message exists and 0 otherwise, matching the integer
        // encoding of the flag columns below.
        values.put("has_last_message", if (groupChannel.getActiveLastMessage() != null) 1 else 0)
        values.put("is_frozen", if (groupChannel.isFrozen()) 1 else 0)
        values.put("is_super", if (groupChannel.isSuperFlag()) 1 else 0)
        values.put("is_broadcast", if (groupChannel.isBroadcastFlag()) 1 else 0)
        values.put("is_exclusive", if (groupChannel.isExclusiveFlag()) 1 else 0)
        values.put("is_public", if (groupChannel.isPublicFlag()) 1 else 0)
        values.put("custom_type", groupChannel.getCustomType())
        values.put("member_count", groupChannel.getMemberCountValue())
        values.put("member_state", groupChannel.getMyMemberState().getValue())
        values.put("channel_name", groupChannel.getName())
        // Prepare cursor values for sorting.
        val lastMessage = groupChannel.getActiveLastMessage()
        // Uses the last message's creation time when there is one; otherwise falls back to the
        // channel's created timestamp passed through DurationFormat.orZero.
        values.put("last_message_ts", lastMessage?.getCreatedAt() ?: DurationFormat.orZero(groupChannel.getCreatedTimestamp()))

        // The result is Unit when the chunk is done or a chunk exists, because each branch ends
        // with a put; it is null only when neither holds.
        return if (groupChannel.isCachedChunkDone()) {
            values.put("synced_range_oldest", 0)
            values.put("synced_range_latest", 0)
            values.put("synced_range_prev_done", 0)
        } else {
            // Without a chunk, the synced_range keys are cleared and the result is null.
            groupChannel.getMessageChunk()?.let {
                values.put("synced_range_oldest", it.getStart())
                values.put("synced_range_latest", it.getEnd())
                values.put("synced_range_prev_done", if (it.getPrevSyncDone()) 1 else 0)
            } ?: run {
                // Removal rather than a put keeps values left from a previously mapped channel out
                // of this channel's row.
                values.remove("synced_range_oldest")
                values.remove("synced_range_latest")
                values.remove("synced_range_prev_done")
                null
            }
        }
    }
}
