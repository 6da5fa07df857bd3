/*
 * Represents a user message, built either locally from create params before it is sent or from a
 * JSON object. The local constructor starts it PENDING with a new request id, the current time and
 * a reference for the current user and channel, and keeps the params. The JSON constructor reads
 * translations, plugins, serialized params and review info. Translation languages come first from
 * the create params, then from scheduled params, then from the JSON data. toJson writes these
 * fields back under the keys the JSON constructor reads.
 */
package app.message2

import app.channel.BaseChannel
import app.channel.MessageTypeFilter
import app.channel.manager.ChannelManager
import app.common.ThreadDispatcher
import app.common.getArrayOrNull
import app.common.getObjectOrNull
import app.common.getStringListOrNull
import app.common.putNullable
import app.common.toJson
import app.common.toMap
import app.core.AppContext
import app.poll.Poll
import app.reference.MessageReference
import app.serialization.Serializers
import com.google.gson.JsonObject
import com.sendbird.android.params.ScheduledUserMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams

class UserMessage: BaseMessage {
    private var poll: Poll? = null

    private val translations: Map<String, String>
    private val languageCodes: List<String>
    private val plugins: List<MessageDataSourceApi>?
    @JvmField
    var params: UserMessageCreateParams?
    private var messageReviewHistory: MessageReviewInfo? = null

    override val requestId: String
        get() = defaultRequestId()

    constructor(
        context: AppContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        params: UserMessageCreateParams
    ): super(
        context,
        channelManager,
        channel,
        ThreadDispatcher.generateRequestId(),
        System.currentTimeMillis(),
        MessageReference.create(context.currentUserId(), channel.channelUrl),
        SendState.PENDING
    ) {
        translations = emptyMap()
        languageCodes = emptyList()
        plugins = null
        this.params = params
    }
    
    constructor(
        context: AppContext,
        channelManager: ChannelManager,
        obj: JsonObject
    ) : super(context, channelManager, obj) {
        // Stored translations take precedence; without them each target_langs code maps to an
        // empty string, so ["en","ko"] gives {en="", ko=""}; with neither key the map is empty.
        translations = (obj.getObjectOrNull("translations")?.toMap()) ?: run {
            val langCodes = obj.getStringListOrNull("target_langs")
            langCodes?.associate {
                Pair(it, "")
            } ?: emptyMap()
        }

        // This runs before params is assigned below, so params is still null here and the codes
        // come from scheduled params or from the translations just read.
        languageCodes = getTranslations().map { it.key }

        plugins = obj.getArrayOrNull("plugins")?.map {
            MessageDataSourceApi.fromJson(it)
        }

        // Params are kept as a nested JSON object and rebuilt with the shared Gson instance,
        // matching how toJson writes them.
        val paramsJson = obj.getObjectOrNull("params")
        params = paramsJson?.let {
            Serializers.gson.fromJson(it, UserMessageCreateParams::class.java)
        }

        messageReviewHistory = obj.getObjectOrNull("review_info")?.let {
            MessageReviewInfo(it)
        }
    }

    /**
     * Null unless the scheduled info holds user-message scheduled params; the safe cast turns any
     * other params type into null.
     */
    private fun getScheduledUserParams(): ScheduledUserMessageCreateParams? {
        return (scheduledInfo?.scheduledParams as? ScheduledUserMessageCreateParams)
    }

    override fun setPoll(poll: Poll?) {
        this.poll = poll
    }

    override fun getPoll(): Poll? {
        return poll
    }

    /**
     * Translations are written through getTranslations, so languages requested in params are
     * stored as keys with empty values.
     */
    override fun toJson(): JsonObject {
        val json = super.toJson()
        json.addProperty("type", MessageTypeFilter.USER.value)
        json.add("translations", getTranslations().toJson())

        val plugins = plugins?.map { it.toJson() }
        json.putNullable("plugins", plugins)
        val paramsJson = params?.let { Serializers.gson.toJsonTree(it) }
        json.putNullable("params", paramsJson)
        json.putNullable("review_info", messageReviewHistory?.toJson())
        return json
    }

    override fun canAttachPoll(poll: Poll): Boolean {
        return super.canAttachPoll(poll)
    }

    /**
     * When the send state is from the server this is null even if params were read from JSON; only
     * other states expose the params.
     */
    override val createParams: UserMessageCreateParams?
        get() = if (sendState.isFromServer) {
            null
        } else {
            params
        }

    val translationTargetLanguages: List<String>
        get() {
            // Params win over scheduled params, which win over the stored codes; an empty list in
            // params is returned as is and does not fall through.
            return params?.translationTargetLanguages ?: getScheduledUserParams()?.translationTargetLanguages ?: languageCodes
        }

    /**
     * If the params list ["fr"], this gives {fr=""} and hides any stored translated text until
     * params is cleared.
     */
    fun getTranslations(): Map<String, String> {
        return params?.translationTargetLanguages?.associate { Pair(it, "") } ?:
                getScheduledUserParams()?.translationTargetLanguages?.associate { Pair(it, "") }
                ?: translations
    }

    override fun toString(): String {
        return "UserMessage(translations=${getTranslations()}, translationTargetLanguages=$translationTargetLanguages, " +
                "plugins=$plugins, userMessageCreateParams=$params" +
                "), messageReviewHistory=$messageReviewHistory, super:${super.toString()}"
    }
}
