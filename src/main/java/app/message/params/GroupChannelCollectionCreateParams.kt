package app.message.params

import app.channel.GroupChannel
import app.collection.GroupChannelCollectionHandler
import app.groupchannel.query.GroupChannelListQuery

/**
 * Parameters for creating collections of group channels.
 * 그룹 채널의 컬렉션을 생성하는 매개변수입니다.
 */
data class GroupChannelCollectionCreateParams(
    val query: GroupChannelListQuery = GroupChannel.createQuery(ChannelListParams()),
    var groupChannelCollectionHandler: GroupChannelCollectionHandler? = null
) {
    /**
     * Declared in the class body, so it is left out of the data class equals, hashCode, toString
     * and copy.
     */
    var distinct = false
}
