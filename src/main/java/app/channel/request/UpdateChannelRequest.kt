/*
 * Updates a group channel's settings with a multipart body sent to the channel's own endpoint,
 * with the channel URL percent-encoded into the path. Each optional setting becomes a string form
 * field passed to putIfNonNull. The cover file is attached under the part name cover_file, so
 * every update through this class must supply a cover file.
 */
package app.channel.request

import api.ApiEndpoint
import app.request.createMultipartBody
import http.RequestBody
import java.io.File
import network.ValueType
import requests.ChannelActionRequest
import utils.joinedOrNull
import utils.putIfNonNull
import utils.urlEncoded

internal class UpdateChannelRequest(
    private val channelUrl: String,
    private val isPublic: Boolean?,
    private val isDistinct: Boolean?,
    private val isDiscoverable: Boolean?,
    private val name: String?,
    private val coverFile: File,
    private val data: String?,
    private val customType: String?,
    private val accessCode: String?,
    private val messageSurvivalSeconds: Int?,
    private val operatorIds: List<String>?
) : ChannelActionRequest {

    override val url: String = ApiEndpoint.GROUPCHANNELS_CHANNELURL.publicUrl()
        .format(channelUrl.urlEncoded())

    override val isFetched: Boolean = false

    override fun buildBody(): RequestBody {
        val formData = hashMapOf<String, String?>()

        formData.putIfNonNull("is_public", isPublic?.toString())
        formData.putIfNonNull("is_distinct", isDistinct?.toString())
        formData.putIfNonNull("is_discoverable", isDiscoverable?.toString())
        formData.putIfNonNull("name", name)
        formData.putIfNonNull("data", data)
        formData.putIfNonNull("custom_type", customType)
        formData.putIfNonNull("access_code", accessCode)
        // Numbers and flags are sent as text, e.g. 600 as "600" and false as "false"; operator ids
        // are flattened by joinedOrNull.
        formData.putIfNonNull("message_survival_seconds", messageSurvivalSeconds?.toString())
        formData.putIfNonNull("operator_ids", operatorIds?.joinedOrNull())

        return coverFile.createMultipartBody(formData, "cover_file")
    }

    override val valueType: ValueType = ValueType.LONG
}
