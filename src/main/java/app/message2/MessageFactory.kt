/*
 * Turns raw JSON payloads and outgoing create-params into concrete BaseMessage subclasses.
 * Incoming data goes through createMessage or createMessageFromCommand into createMessageOfType,
 * which parses the type string and hands off to buildMessage to choose the subclass. A step that
 * cannot resolve a type returns null instead of throwing, logging first in createMessage and
 * createMessageOfType. The three params extensions build messages for sending from a local channel
 * and params instead of from JSON. Every entry point lives on the companion, so callers need no
 * instance.
 */
package app.message2

import app.core.AppContext
import app.channel.BaseChannel
import app.channel.ChannelType
import app.channel.manager.ChannelManager
import app.message.MessageType
import com.google.gson.JsonObject
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import json.JsonUtils
import command.Command
import api.ApiCommand
import log.Logger

abstract class MessageFactory {
    companion object {
        /**
         * The when has no else branch, so it must cover every MessageType; a new constant will not
         * compile until it gets a branch here.
         */
        private fun buildMessage(
            context: AppContext,
            channelManager: ChannelManager,
            messageType: MessageType,
            json: JsonObject
        ): BaseMessage = when (messageType) {
            MessageType.USER_MESSAGE -> UserMessage(context, channelManager, json)
            MessageType.FILE_MESSAGE -> {
                val filesArr = JsonUtils.getJsonArrayOrNull(json, "files")
                val isMultiFiles = JsonUtils.getBooleanOrDefault(json, "is_multiple_files_message", false)
                // Either signal selects the multi-file type: two files with the flag absent, or
                // one file with is_multiple_files_message true, both give MultipleFilesMessage,
                // while one file and no flag gives FileMessage.
                if ((filesArr != null && filesArr.size() >= 2) || isMultiFiles) {
                    MultipleFilesMessage(context, channelManager, json)
                } else {
                    FileMessage(context, channelManager, json)
                }
            }
            MessageType.ADMIN_MESSAGE -> AdminMessage(context, channelManager, json)
        }

        fun createMessage(
            context: AppContext,
            channelManager: ChannelManager,
            obj: JsonObject,
            channelUrl: String,
            channelType: ChannelType?
        ): BaseMessage? {
            // Writes into the caller's JsonObject, so the passed object still carries channel_url
            // and channel_type afterwards; a null channelType stores GROUP's value.
            obj.addProperty("channel_url", channelUrl)
            val chType = channelType?.value ?: ChannelType.GROUP.value
            obj.addProperty("channel_type", chType)
            val rawType = JsonUtils.getStringOrNull(obj, "type")
            // A payload without a type string is logged and dropped before it reaches the type
            // parser.
            if (rawType == null) {
                Logger.log("createMessage() with unknown message type : $obj")
                return null
            }
            return createMessageOfType(
                context, channelManager,
                rawType,
                obj
            )
        }

        fun createMessageOfType(
            context: AppContext, channelManager: ChannelManager,
            messageType: String, payload: JsonObject
        ): BaseMessage? {
            val parsedType = MessageType.from(messageType)
            if (parsedType == null) {
                Logger.log("Discard a command: $messageType")
                return null
            }
            return buildMessage(
                context,
                channelManager,
                parsedType,
                payload
            )
        }

        fun createMessageFromCommand(
            context: AppContext,
            channelManager: ChannelManager,
            command: Command?
        ): BaseMessage? {
            // Null and any command that is not an ApiCommand give null; otherwise the name of its
            // commandType() is parsed as the message type.
            if (command !is ApiCommand) {
                return null
            }
            // Any message built from a command leaves here with sendState SUCCEEDED.
            return createMessageOfType(
                context,
                channelManager,
                command.commandType().name,
                command.payload()
            )?.also { message -> message.sendState = SendState.SUCCEEDED }
        }

        /**
         * These extensions are declared inside the companion, so a call site needs the companion's
         * scope or an import of the function.
         */
        fun FileMessageCreateParams.createFileMessage(
            context: AppContext,
            channelManager: ChannelManager,
            channel: BaseChannel
        ): FileMessage {
            return FileMessage(context, channelManager, channel, this)
        }

        fun MultipleFilesMessageCreateParams.createMultipleFilesMessage(
            context: AppContext,
            channelManager: ChannelManager,
            channel: BaseChannel
        ): MultipleFilesMessage {
            return MultipleFilesMessage(context, channelManager, channel, this)
        }

        fun UserMessageCreateParams.createUserMessage(
            context: AppContext,
            channelManager: ChannelManager,
            channel: BaseChannel
        ): UserMessage {
            return UserMessage(context, channelManager, channel, this)
        }
    }
}
