package app.message.params

import app.channel.ChannelType
import app.util.HashCodes

/**
 * The message ranges before (prev) and after (next) a point, each given by
 * its start timestamp, end timestamp and the number of messages in the range.
 */
internal data class GapCheckParams(
    val channelUrl: String,
    val channelType: ChannelType,

    val prevStartTs: Long,
    val prevEndTs: Long,
    val prevCount: Int,

    val nextStartTs: Long,
    val nextEndTs: Long,
    val nextCount: Int
) {
    // channelType is not part of equality or the hash code.
    override fun equals(other: Any?): Boolean {
        // Two params with the same URL and ranges but different channelType compare equal and hash
        // alike, so they collide as map keys.
        if (this === other) return true
        if (other !is GapCheckParams) return false
        return channelUrl == other.channelUrl &&
            prevStartTs == other.prevStartTs &&
            prevEndTs == other.prevEndTs &&
            prevCount == other.prevCount &&
            nextStartTs == other.nextStartTs &&
            nextEndTs == other.nextEndTs &&
            nextCount == other.nextCount
    }

    override fun hashCode(): Int {
        // Fields hashed here match the fields compared in equals, keeping equal objects with equal
        // hash codes.
        return HashCodes.hashOf(channelUrl, prevStartTs, prevEndTs, prevCount, nextStartTs, nextEndTs, nextCount)
    }
}
