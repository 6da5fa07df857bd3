/*
 * Wraps a GroupChannelCollection built from a GroupChannelListQuery behind QueryContract,
 * forwarding paging, sorting, handler and dispose calls to it.
 */
package chat.client

import app.groupchannel.query.GroupChannelListQuery
import app.message.params.GroupChannelCollectionCreateParams
import collection.GroupChannelCollection
import handler.GroupChannelCollectionHandler
import handler.LoadMoreCallback
import sdk.chat.ChatEntry

internal class QueryAdapter(query: GroupChannelListQuery) : QueryContract {
    /**
     * Created once in the constructor through ChatEntry from params that wrap the given query, so
     * each adapter owns one collection and every method below acts on that same instance.
     */
    private val delegate: GroupChannelCollection =
        ChatEntry.createChannelBuilder(GroupChannelCollectionCreateParams(query))

    override fun hasMoreChannels(): Boolean = delegate.hasMoreChannels()

    override fun getSortedChannels(): List<*> = delegate.getSortedChannels()

    override fun setCollectionHandler(handler: GroupChannelCollectionHandler) {
        delegate.setCollectionHandler(handler)
    }

    override fun loadMore(handler: LoadMoreCallback?) {
        delegate.loadMore(handler)
    }

    override fun dispose() {
        delegate.dispose()
    }
}
