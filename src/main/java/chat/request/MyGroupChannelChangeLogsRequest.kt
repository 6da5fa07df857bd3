/*
 * Describes a changelog fetch for the current user's group channels, addressed by userId in the
 * URL. Each read of params builds a query with a token or change timestamp and fixed flags asking
 * for members, receipts and conversations. It also carries filter values taken from
 * GroupChannelChangeLogsParams. Custom types travel separately through customTypesParams. Setting
 * isExplicitRequest to false before params is read drops is_explicit_request.
 */
package chat.request

import app.message.params.GroupChannelChangeLogsParams
import app.repository.ChannelRepositoryResult
import app.repository.encode
import app.repository.putIf
import app.repository.putIfNonNull
import chat.base.ChangeLogsRequest
import chat.endpoint.ApiEndpoint
import chat.sync.SyncMode

internal class MyGroupChannelChangeLogsRequest(
    private val tokenOrTimestamp: ChannelRepositoryResult,
    private val changeLogsParams: GroupChannelChangeLogsParams,
    override val userId: String?,
    override val okHttpType: SyncMode,
) : ChangeLogsRequest {
    /**
     * When userId is null, the encode call is skipped and null is passed to format.
     */
    override val url: String =
        ApiEndpoint.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl().format(userId?.encode())
    override val isIncremental: Boolean = okHttpType != SyncMode.BACK_SYNC

    override val customTypesParams: MutableMap<String, Any>
        get() = mutableMapOf<String, Any>().apply {
            changeLogsParams.customTypes?.let {
                // custom_types is added only when the list exists and the putIf condition,
                // non-empty, holds; otherwise the map stays empty.
                putIf("custom_types", it) { it.isNotEmpty() }
            }
        }

    override val params: Map<String, String>
        get() = mutableMapOf<String, String>()
            .apply {
                when (val token = tokenOrTimestamp) {
                    is ChannelRepositoryResult.Success -> putIfNonNull("token", token.value)
                    is ChannelRepositoryResult.Failure -> this["change_ts"] = "${token.value}"
                }
                put("show_member", "true")
                put("show_read_receipt", "true")
                put("show_delivery_receipt", "true")
                // Booleans become "true" or "false" strings, so these filters are sent on every
                // request, not only when set.
                put("show_empty", changeLogsParams.includeEmpty.toString())
                put("show_frozen", changeLogsParams.includeFrozen.toString())
                put(
                    "include_chat_notification",
                    "${changeLogsParams.includeChatNotification}"
                )
                put("show_conversation", "true")
                put("desk_channel_filter", changeLogsParams.deskChannelFilter.value)
                put("ai_agent_channel_filter", changeLogsParams.aiAgentChannelFilter.value)
                // The flag is read each time params is built, so changing isExplicitRequest
                // affects later builds only.
                putIf("is_explicit_request", "true") { isExplicitRequest }
            }

    var isExplicitRequest: Boolean = true
}
