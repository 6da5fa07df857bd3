/*
 * Holds the messages added, updated and deleted by one cache upsert, tagged with the event source
 * that caused it, and lets deleted messages be merged in later.
 */
package collection

import app.message2.BaseMessage

internal class MessageCacheUpsertResults(
    private val collectionEventSource: CollectionEventSource,
    private val addedMessages: List<BaseMessage>,
    private val updatedMessages: List<BaseMessage>,
    private var deletedMessages: List<BaseMessage>,
) {

    /**
     * Merges through a set, so duplicates are dropped and existing entries keep their order. For
     * example, [a, b] plus [b, c] gives [a, b, c]. An empty argument returns early and leaves the
     * list untouched.
     */
    fun addDeletedMessages(deletedMessages: List<BaseMessage>) {
        if (deletedMessages.isEmpty()) return
        val set = this.deletedMessages.toMutableSet()
        set.addAll(deletedMessages)
        this.deletedMessages = set.toList()
    }

    fun getAddedMessages(): List<BaseMessage> = addedMessages

    fun getCollectionEventSource(): CollectionEventSource = collectionEventSource


    fun getDeletedMessages(): List<BaseMessage> = deletedMessages

    fun getUpdatedMessages(): List<BaseMessage> = updatedMessages

    /**
     * True when at least one of the three lists is non-empty.
     */
    fun hasAnyMessages(): Boolean {
        return addedMessages.isNotEmpty() ||
            updatedMessages.isNotEmpty() ||
            deletedMessages.isNotEmpty()
    }

    override fun toString(): String {
        return "MessageCacheUpsertResults{" +
            "collectionEventSource=" + collectionEventSource +
            ", addedMessages=" + addedMessages +
            ", updatedMessages=" + updatedMessages +
            ", deletedMessages=" + deletedMessages +
            '}'
    }
}
