/*
 * Builds the user-list request and splits its filters: the nickname prefix and metadata key go
 * into the params, while the user IDs and metadata values go into the body.
 */
package channel.request2

import api.ApiEndpoint
import request.RestRequest
import util.putIfNotNull

class UsersRequest(
    private val token: String,
    private val limit: Int,
    private val userIds: List<String>?,
    private val metadataValues: Pair<String, List<String>>?,
    private val nicknamePrefix: String?
) : RestRequest {
    override val active: Boolean = false

    override val url: String = ApiEndpoint.USERS.publicUrl()

    override val params: Map<String, Any>
        get() = hashMapOf<String, Any>().apply {
            put("token", token)
            put("limit", limit.toString())
            putIfNotNull("nickname_startswith", nicknamePrefix)
            // Only the pair's key goes here; its value list goes in the body.
            putIfNotNull("metadatakey", metadataValues?.first)
        }

    override fun getBody(): Map<String, Any>? = hashMapOf<String, Any>().apply {
        // A null or empty ID list leaves user_ids out of the body.
        if (userIds?.isNotEmpty() == true) {
            put("user_ids", userIds)
        }
        putIfNotNull("metadatavalues_in", metadataValues?.second)
    }
}
