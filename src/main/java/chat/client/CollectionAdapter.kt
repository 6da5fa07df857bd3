/*
 * Exposes a BaseMessageCollection through CollectionContract by forwarding each call, with the
 * same arguments, to the wrapped collection. The adapter keeps no state of its own: paging,
 * caching, handler and disposal state all live in the collection, so any call order that
 * collection needs carries over unchanged.
 */
package chat.client

import collection.BaseMessageCollection
import collection.InitPolicy
import handler.InitCompletionHandler
import handler.MessageCollectionHandler
import handler.MessageLoadHandler
import handler.RemoveFailedMessagesHandler

class CollectionAdapter(private val collection: BaseMessageCollection) : CollectionContract {
    /**
     * Uses the collection's hasPreviousIfInitialized rather than a plain check; hasNext below uses
     * the matching hasNextIfInitialized, so both answers depend on the collection's own init
     * state.
     */
    override fun hasPrevious(): Boolean = collection.hasPreviousIfInitialized()

    override fun removeFailedMessages(failedMessages: List<*>, handler: RemoveFailedMessagesHandler?) {
        collection.removeFailedMessages(failedMessages, handler)
    }

    override fun setMessageCollectionHandler(handler: MessageCollectionHandler?) {
        collection.setMessageCollectionHandler(handler)
    }

    override fun getAllCachedMessages(): List<*> = collection.getAllCachedMessages()

    override fun dispose() {
        collection.dispose()
    }

    override fun loadPrevious(handler: MessageLoadHandler?) {
        collection.loadPrevious(handler)
    }

    override fun getStartingPoint(): Long = collection.getStartingPoint()

    override fun hasNext(): Boolean = collection.hasNextIfInitialized()

    override fun getCachedMessages(): List<*> = collection.getCachedMessages()

    override fun loadNext(handler: MessageLoadHandler?) {
        collection.loadNext(handler)
    }

    override fun init(initPolicy: InitPolicy, handler: InitCompletionHandler?) {
        collection.init(initPolicy, handler)
    }
}
