/*
 * Represents an admin message built from a JSON object. It has no thread info, no create params
 * and an empty request id, is never silent and reports a retry count of -1. Its send state always
 * reads SUCCEEDED, and writes to the retry count or send state are dropped. Its JSON is the base
 * JSON tagged with the admin type.
 */
package app.message2

import app.channel.MessageTypeFilter
import app.channel.manager.ChannelManager
import app.core.AppContext
import app.reference.MessageReference
import com.google.gson.JsonObject
import com.sendbird.android.params.BaseMessageCreateParams

class AdminMessage(
    context: AppContext,
    channelManager: ChannelManager,
    obj: JsonObject
): BaseMessage(context, channelManager, obj) {
    override val threadInfo: MessageReference? = null

    override val createParams: BaseMessageCreateParams?
        get() = null

    override val requestId: String
        get() = ""

    override fun isSilent(): Boolean {
        return false
    }

    override fun getRetryCount(): Int {
        return -1
    }

    override fun setRetryCount(count: Int) {}

    /**
     * The setter discards its value, so sendState reads SUCCEEDED whatever a caller assigns.
     */
    override var sendState: SendState
        get() = SendState.SUCCEEDED
        set(value) {}

    override fun toJson(): JsonObject {
        val json = super.toJson()
        json.addProperty("type", MessageTypeFilter.ADMIN.value)
        return json
    }

    override fun toString(): String {
        return """
            ${super.toString()}
            AdminMessage{}
        """.trimIndent()
    }
}
