/*
 * Builds the POST that sends a text message to an open or group channel from a
 * UserMessageCreateParams object. Unlike the file message request, the JSON is built once in
 * bodyJson when the object is constructed. After that, body only wraps that same object in a new
 * RequestBody on each read. The fields of params are therefore read a single time, at
 * construction.
 */
package chat.request

import app.channel.MessageTypeFilter
import app.message2.MentionType
import app.message2.PushOption
import app.repository.addArray
import app.repository.addIf
import app.repository.addOptional
import app.repository.addRequired
import app.repository.encode
import app.repository.toRequestBody
import chat.base.MessageRequest
import chat.endpoint.ApiEndpoint
import com.google.gson.JsonObject
import com.sendbird.android.params.UserMessageCreateParams
import okhttp3.RequestBody

internal class UserMessageCreateRequest(
    private val openChannel: Boolean,
    private val channelUrl: String,
    private val requestId: String,
    val params: UserMessageCreateParams,
    override val userId: String?,
) : MessageRequest {
    override val url: String = if (openChannel) {
        ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl().format(channelUrl.encode())
    } else {
        ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl().format(channelUrl.encode())
    }
    override val body: RequestBody
        get() = bodyJson.toRequestBody()

    /**
     * Runs after url in declaration order; userId, requestId and params are already set by the
     * constructor at that point.
     */
    private val bodyJson = JsonObject().apply {
        addProperty("message_type", MessageTypeFilter.USER.value)
        addOptional("user_id", userId)
        addRequired("req_id", requestId)
        addIf("parent_message_id", params.parentMessageId) { params.parentMessageId > 0 }
        // The message text is written unconditionally with addProperty, not through addOptional
        // like the fields around it.
        addProperty("message", params.message)
        addOptional("data", params.data)
        addOptional("custom_type", params.customType)
        // mentionType is dereferenced without a safe call; its value still goes through
        // addOptional.
        addOptional("mention_type", params.mentionType.value)
        addOptional("mentioned_message_template", params.mentionedMessageTemplate)
        // Only USERS attaches mentioned_user_ids; every other mention type adds nothing here.
        when (params.mentionType) {
            MentionType.USERS -> addArray("mentioned_user_ids", params.mentionedUserIds)
            else -> Unit
        }
        // Only SUPPRESS adds push_option with the value suppress; any other delivery option leaves
        // it out.
        addIf("push_option", "suppress") { params.pushNotificationDeliveryOption == PushOption.SUPPRESS }
        addOptional("sorted_metaarray", params.metaArrays?.map { it.toJson() })
        addOptional("translations", params.translationTargetLanguages)
        addOptional("apple_critical_alert_options", params.appleCriticalAlertOptions)
        // reply_to_channel and pin_message appear only when their flags are true; false values are
        // never sent.
        addIf("reply_to_channel", true) { params.replyToChannel }
        addOptional("poll_id", params.pollId)
        addIf("pin_message", true) { params.isPinnedMessage }
    }
}
