/*
 * Holds the outcome of one message sync and exposes it through getters: the token source, the
 * cached messages, the upsert results and the paging flags.
 */
package app.message

/**
 * upsertResults defaults to an empty list, and hasMore is the only nullable flag, so callers must
 * handle its null case.
 */
internal class MessagesSyncResult(
        private val source: TokenDataSource,
        private val messagesResult: CachedMessagesResult,
        private val upsertResults: List<*> = emptyList<Any>(),
        private val hasPrevious: Boolean,
        private val hasNext: Boolean,
        private val hasMore: Boolean?
) {

    fun getHasMore(): Boolean? {
        return this.hasMore
    }

    fun getMessagesResult(): CachedMessagesResult {
        return this.messagesResult
    }

    fun getSource(): TokenDataSource {
        return this.source
    }

    fun getUpsertResults(): List<*> {
        return this.upsertResults
    }

    fun getHasPrevious(): Boolean {
        return this.hasPrevious
    }

    fun getHasNext(): Boolean {
        return this.hasNext
    }
}
