/*
 * Builds the JSON body for creating a group channel whose cover is given as a URL string, sent to
 * the group channels endpoint. buildBody first resolves the member id list and then the operator
 * id list. It then writes the flags and text fields from params under their wire names, reading
 * only the constructor values.
 */
package app.channel.request

import api.ApiEndpoint
import app.message.params.GroupChannelCreateParams
import app.util.IdListHelper
import com.google.gson.JsonObject
import http.RequestBody
import requests.ChannelRequest
import utils.addIfNotNull
import utils.toIdList
import utils.toJsonArray
import utils.toRequestBody

internal class CreateChannelRequest(
    private val params: GroupChannelCreateParams,
    private val coverUrl: String?,
    override val userId: String?,
    private val applyFilter: Boolean = true
) : ChannelRequest {

    override val url: String = ApiEndpoint.GROUPCHANNELS.publicUrl()

    override fun buildBody(): RequestBody {
        val json = JsonObject()

        // When applyFilter is true, the extracted ids pass through
        // IdListHelper.instance.withCurrentUserId; otherwise a null list becomes empty. distinct()
        // then drops repeats and keeps first-seen order, so [a, b, a] becomes [a, b].
        val userIds = params.userPair.toIdList { it.userId }
            .let { if (applyFilter) IdListHelper.instance.withCurrentUserId(it) else it ?: emptyList() }
            .distinct()

        val operatorIds = params.operatorPair.toIdList(null) { it.userId }?.distinct()

        // user_ids is added unconditionally, unlike the optional fields that follow.
        json.add("user_ids", userIds.toJsonArray())
        json.addIfNotNull("operator_ids", operatorIds)
        json.addIfNotNull("is_super", params.isSuper)
        json.addIfNotNull("is_broadcast", params.isBroadcast)
        json.addIfNotNull("is_exclusive", params.isExclusive)
        json.addIfNotNull("is_public", params.isPublic)
        json.addIfNotNull("is_ephemeral", params.isEphemeral)
        json.addIfNotNull("is_distinct", params.isDistinct)
        json.addIfNotNull("is_discoverable", params.isDiscoverable)
        json.addIfNotNull("channel_url", params.channelUrl)
        json.addIfNotNull("name", params.name)
        json.addIfNotNull("cover_url", coverUrl)
        json.addIfNotNull("data", params.data)
        json.addIfNotNull("custom_type", params.customType)
        json.addIfNotNull("access_code", params.accessCode)
        json.addIfNotNull("strict", params.isStrict)
        json.addIfNotNull("message_survival_seconds", params.messageSurvivalSeconds)

        return json.toRequestBody()
    }
}
