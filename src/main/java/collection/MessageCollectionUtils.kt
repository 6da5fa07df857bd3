/*
 * Helpers for message collections: the edge timestamps of a cached list, error reporting to a
 * receiver, and a test for whether more messages must be fetched. The public functions delegate to
 * private ones, and the fill check combines the oldest and latest timestamp helpers into one
 * range. Only the first and last elements are read, so results are right only for lists ordered by
 * creation time, in either direction.
 */
package collection

import app.log.Logger
import app.message2.BaseMessage
import app.util.runAndRethrowWithStack
import collection.handler.CollectionErrorReceiver
import com.sendbird.android.exception.SendbirdException

internal object MessageCollectionUtils {

    fun getLatestTs(messages: MutableCollection<BaseMessage>): Long {
        return computeLatestTs(messages)
    }

    fun getOldestTs(messages: MutableCollection<BaseMessage>): Long {
        return computeOldestTs(messages)
    }

    fun reportError(eventSource: CollectionErrorReceiver, errorCode: CollectionErrorCode) {
        notifyCollectionError(eventSource, errorCode)
    }

    fun shouldFillMore(
        cachedMessages: List<BaseMessage>,
        requestLimit: Int,
        endTs: Long
    ): Boolean {
        return checkShouldFillMore(cachedMessages, requestLimit, endTs)
    }

    private fun computeLatestTs(messages: Collection<BaseMessage>): Long {
        val size = messages.size
        Logger.e("getLatestTs(). size: $size")
        // An empty list yields 0, below any real timestamp.
        if (size == 0) {
            return 0
        }

        val (firstMessage, lastMessage) = messages.first() to messages.last()

        Logger.e("getLatestTs(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")
        // For example, first createdAt 300 and last createdAt 100 give 300, whichever way the list
        // is ordered.
        return maxOf(firstMessage.createdAt, lastMessage.createdAt)
    }

    private fun computeOldestTs(messages: Collection<BaseMessage>): Long {
        val size = messages.size
        Logger.e("getOldestTs(). size: $size")
        if (size == 0) {
            // An empty list yields Long.MAX_VALUE, above any real timestamp.
            return Long.MAX_VALUE
        }

        val (firstMessage, lastMessage) = messages.first() to messages.last()

        Logger.e("getOldest(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")
        return minOf(firstMessage.createdAt, lastMessage.createdAt)
    }

    private fun notifyCollectionError(eventSource: CollectionErrorReceiver, errorCode: CollectionErrorCode) {
        // The when has no else, so a new CollectionErrorCode value must be added here before the
        // code compiles.
        val (message, code) = when (errorCode) {
            CollectionErrorCode.COLLECTION_DISPOSED -> "Collection has been disposed." to 800600
            CollectionErrorCode.INVALID_INITIALIZATION -> "Collection is already initialized." to 800100
        }
        runAndRethrowWithStack(eventSource) {
            // Each of the two receiver callbacks gets its own exception instance, the cache result
            // first and then the API result.
            eventSource.onCacheResult(null, SendbirdException(message, code))
            eventSource.onApiResult(null, SendbirdException(message, code))
        }
    }

    private fun checkShouldFillMore(
        cachedMessages: List<BaseMessage>,
        requestLimit: Int,
        endTs: Long
    ): Boolean {
        Logger.e("BaseMessageCollection::shouldFillMore(). " +
            "list size=${cachedMessages.size}, requestLimit: $requestLimit, endTs=$endTs")
        // With fewer cached messages than requested, true is returned without checking
        // timestamps.
        if (cachedMessages.size < requestLimit) {
            return true
        }
        // More must be loaded when the end timestamp lies outside the cached range.
        val tsRange = computeTsRange(cachedMessages)
        val cachedStart = tsRange.first
        val cachedEnd = tsRange.last
        // For example, 20 cached messages spanning 100..300 with a limit of 20 give true for endTs
        // 350 and false for endTs 200.
        return (endTs in cachedStart..cachedEnd).not()
    }

    private fun computeTsRange(messages: Collection<BaseMessage>): LongRange {
        // With an empty list this becomes Long.MAX_VALUE..0, an empty range, so any endTs counts
        // as outside it.
        return LongRange(computeOldestTs(messages), computeLatestTs(messages))
    }
}
