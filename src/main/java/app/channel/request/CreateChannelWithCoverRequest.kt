/*
 * Builds a multipart body for creating a group channel whose cover is an uploaded file rather than
 * a URL. It resolves member and operator ids the same way as the JSON variant, then turns each
 * value into a string form field. The map goes to createMultipartBody, with the file under the
 * part name cover_file.
 */
package app.channel.request

import api.ApiEndpoint
import app.message.params.GroupChannelCreateParams
import app.request.createMultipartBody
import app.util.IdListHelper
import http.RequestBody
import java.io.File
import requests.ChannelRequest
import utils.joinedOrNull
import utils.putIfNonNull
import utils.toIdList

internal class CreateChannelWithCoverRequest(
    private val params: GroupChannelCreateParams,
    private val coverFile: File,
    override val userId: String?,
    private val applyFilter: Boolean = true
) : ChannelRequest {

    override val url: String = ApiEndpoint.GROUPCHANNELS.publicUrl()

    override fun buildBody(): RequestBody {
        val formData = hashMapOf<String, String?>()

        val userIds = params.userPair.toIdList { it.userId }
            .let { if (applyFilter) IdListHelper.instance.withCurrentUserId(it) else it ?: emptyList() }
            .distinct()

        val operatorIds = params.operatorPair.toIdList(null) { it.userId }?.distinct()

        // user_ids is always set: if joinedOrNull yields null, the list is joined with commas
        // instead, so [a, b] becomes "a,b" and an empty list becomes an empty string.
        userIds.joinedOrNull()?.let { formData["user_ids"] = it } ?: run {
            formData["user_ids"] = userIds.joinToString(",")
        }
        formData.putIfNonNull("operator_ids", operatorIds?.joinedOrNull())
        // Flags and numbers go through toString, so true is sent as "true" and 3600 as "3600"; a
        // null param reaches putIfNonNull as null.
        formData.putIfNonNull("is_super", params.isSuper?.toString())
        formData.putIfNonNull("is_broadcast", params.isBroadcast?.toString())
        formData.putIfNonNull("is_exclusive", params.isExclusive?.toString())
        formData.putIfNonNull("is_public", params.isPublic?.toString())
        formData.putIfNonNull("is_ephemeral", params.isEphemeral?.toString())
        formData.putIfNonNull("is_distinct", params.isDistinct?.toString())
        formData.putIfNonNull("is_discoverable", params.isDiscoverable?.toString())
        formData.putIfNonNull("channel_url", params.channelUrl)
        formData.putIfNonNull("name", params.name)
        formData.putIfNonNull("data", params.data)
        formData.putIfNonNull("custom_type", params.customType)
        formData.putIfNonNull("access_code", params.accessCode)
        formData.putIfNonNull("strict", params.isStrict?.toString())
        formData.putIfNonNull("message_survival_seconds", params.messageSurvivalSeconds?.toString())

        return coverFile.createMultipartBody(formData, "cover_file")
    }
}
