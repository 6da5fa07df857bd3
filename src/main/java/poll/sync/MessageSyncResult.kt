/*
 * Outcome of one message sync step: its direction, an optional new chunk, and whether to loop
 * again.
 */
package poll.sync

import app.message.MessageChunk

internal data class MessageSyncResult(
    val direction: MessageRetrievalParams.SyncDirection,
    val newMessageChunk: MessageChunk?,
    val runLoopAgain: Boolean
)
