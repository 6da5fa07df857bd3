/*
 * Builds the POST that sends a file message to an open or group channel. The target URL is fixed
 * when the object is made. The JSON body is assembled again from the constructor fields on each
 * read of body, then turned into an OkHttp RequestBody. Nullable values go through addOptional,
 * flag-like ones through addIf with a condition, and the uploaded file infos are passed to
 * addArray as files. Fields such as requestId, fileSize and pushOption stay public for callers.
 */
package chat.request

import app.channel.MessageTypeFilter
import app.message2.AppleCriticalAlertOptions
import app.message2.MentionType
import app.message2.MessageMetaArray
import app.message2.PushOption
import app.repository.addArray
import app.repository.addIf
import app.repository.addOptional
import app.repository.addRequired
import app.repository.encode
import app.repository.toRequestBody
import chat.base.MessageRequest
import chat.endpoint.ApiEndpoint
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import okhttp3.RequestBody

internal class FileMessageCreateRequest(
    private val openChannel: Boolean,

    val requestId: String,
    val parentMessageId: Long,
    private val channelUrl: String,
    private val message: String?,
    private val fileUrl: String,
    private val fileName: String?,
    val fileSize: Int,
    private val fileType: String?,
    private val customType: String?,
    private val data: String?,
    private val thumbnails: JsonArray?,
    val isRequireAuth: Boolean,
    private val mentionType: MentionType?,
    private val mentionedUserIds: List<String>?,
    val pushOption: PushOption?,
    private val metaArrays: List<MessageMetaArray>?,
    private val appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    val isReplyToChannel: Boolean,
    val isPinMessage: Boolean,
    private val uploadableFileUrlInfoList: List<UploadableFileUrlInfo>,
    private val pollId: Long?,

    override val userId: String?,
) : MessageRequest {
    override val url: String = if (openChannel) {
        ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl().format(channelUrl.encode())
    } else {
        ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl().format(channelUrl.encode())
    }
    override val body: RequestBody
        get() = JsonObject()
            .apply {
                // The type comes from MessageTypeFilter.FILE, which marks the body as a file
                // message on the shared messages endpoint.
                addProperty("message_type", MessageTypeFilter.FILE.value)
                addOptional("user_id", userId)
                addRequired("req_id", requestId)
                // Ids of zero or below mean no parent, so the key is left out; for example 0 omits
                // it and 42 sends 42.
                addIf("parent_message_id", parentMessageId) { parentMessageId > 0 }
                addOptional("message", message)
                addProperty("url", fileUrl)
                addOptional("file_name", fileName)
                // A size of 0 is omitted rather than sent, so only positive sizes reach the
                // server.
                addIf("file_size", fileSize) { fileSize > 0 }
                addOptional("file_type", fileType)
                addOptional("custom_type", customType)
                addOptional("data", data)
                addOptional("thumbnails", thumbnails)
                // This flag, like reply_to_channel and pin_message, is only ever sent as true;
                // false leaves the key absent.
                addIf("require_auth", true) { isRequireAuth }
                addOptional("mention_type", mentionType?.value)
                // Explicit user ids are attached only for the USERS mention type. For any other
                // type, or null, mentionedUserIds is ignored even if set.
                if (mentionType == MentionType.USERS) {
                    addArray("mentioned_user_ids", mentionedUserIds)
                }
                // Only SUPPRESS produces push_option, with the fixed value suppress; any other
                // option or null adds nothing.
                addIf("push_option", "suppress") { pushOption == PushOption.SUPPRESS }
                addOptional("sorted_metaarray", metaArrays?.map { it.toJson() })
                addOptional("apple_critical_alert_options", appleCriticalAlertOptions)
                addIf("reply_to_channel", true) { isReplyToChannel }
                addIf("pin_message", true) { isPinMessage }
                // The list is non-null, so each UploadableFileUrlInfo is converted with toJson and
                // handed to addArray without a null check.
                addArray("files", uploadableFileUrlInfoList.map { it.toJson() })
                addOptional("poll_id", pollId)
            }
            .toRequestBody()
}
