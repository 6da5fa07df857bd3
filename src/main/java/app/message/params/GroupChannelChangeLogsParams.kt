/*
 * Holds the filters for fetching group channel change logs, and can copy them from a
 * GroupChannelListQuery so change logs follow the same filtering as that list query.
 */
package app.message.params

import app.channel.AiAgentChannelFilter
import app.channel.DeskChannelFilter
import app.groupchannel.query.GroupChannelListQuery

data class GroupChannelChangeLogsParams(
    var customTypes: List<String>? = null,
    var includeEmpty: Boolean = true,
    var includeFrozen: Boolean = true,
    var includeChatNotification: Boolean = false,
    var aiAgentChannelFilter: AiAgentChannelFilter = AiAgentChannelFilter.EXCLUDE,
    var deskChannelFilter: DeskChannelFilter = DeskChannelFilter.EXCLUDE,
) {
    companion object {
        fun fromQuery(query: GroupChannelListQuery): GroupChannelChangeLogsParams {
            // Arguments are positional, so their order must match the constructor's parameter
            // order; reordering either side would silently swap the same-typed Boolean flags.
            return GroupChannelChangeLogsParams(
                query.customTypesFilter,
                query.isIncludeEmpty,
                query.isIncludeFrozen,
                query.isIncludeChatNotification,
                query.aiAgentChannelFilter,
                query.deskChannelFilter,
            )
        }
    }
}
