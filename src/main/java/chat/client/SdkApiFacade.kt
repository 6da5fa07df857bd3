/*
 * Implements SdkApi as a stateless pass-through to the static ChatEntry entry point, forwarding
 * each argument and returning ChatEntry's result unchanged. Null-tolerant arguments such as
 * nickname, tokens and handlers are handed on as they are, so how nulls are treated is decided by
 * ChatEntry.
 */
package chat.client

import app.message.params.FileUploadParams
import app.message.params.InitParams
import handler.AuthenticationHandler
import handler.ChannelBroadcaster
import handler.ChatHandler
import handler.ConnectHandler
import handler.InitResultHandler
import handler.UiKitConfigHandler
import handler.VoidResultHandler
import sdk.chat.AppInfo
import sdk.chat.ChatEntry

class SdkApiFacade : SdkApi {
    override fun connect(
        userId: String,
        nickname: String?,
        profileUrl: String?,
        accessToken: String?,
        handler: ConnectHandler?
    ) {
        ChatEntry.connect(userId, nickname, profileUrl, accessToken, handler)
    }

    /**
     * ChannelBroadcaster handlers live under their identifier; getHandlerById reads from this same
     * ChatEntry registry.
     */
    override fun registerHandler(identifier: String, handler: ChannelBroadcaster) {
        ChatEntry.registerHandler(identifier, handler)
    }

    override fun uploadFile(params: FileUploadParams, handler: VoidResultHandler?) {
        ChatEntry.uploadFile(params, handler)
    }

    /**
     * Returns whatever ChatEntry reports as removed for the identifier, which may be null; this
     * pairs with addHandler, which takes ChatHandler rather than ChannelBroadcaster.
     */
    override fun removeHandler(identifier: String): ChatHandler? {
        return ChatEntry.removeHandler(identifier)
    }

    override fun addHandler(identifier: String, handler: ChatHandler) {
        ChatEntry.addHandler(identifier, handler)
    }

    override fun init(params: InitParams, handler: InitResultHandler) {
        ChatEntry.init(params, handler)
    }

    override fun getCurrentUser(): AppInfo? = ChatEntry.getCurrentUser()

    /**
     * Both tokens may be null and are passed on unchecked, alongside the required userId.
     */
    override fun authenticateWithSessionToken(
        userId: String,
        appToken: String?,
        sessionToken: String?,
        handler: AuthenticationHandler?
    ) {
        ChatEntry.authenticateWithSessionToken(userId, appToken, sessionToken, handler)
    }

    override fun registerProductVersion(key: String, version: String) {
        ChatEntry.registerProductVersion(key, version)
    }

    override fun registerExtensions(extensions: List<*>, configs: Map<*, *>?) {
        ChatEntry.registerExtensions(extensions, configs)
    }

    override fun fetchUiKitConfig(handler: UiKitConfigHandler?) {
        ChatEntry.fetchUiKitConfig(handler)
    }

    override fun getHandlerById(identifier: String): ChannelBroadcaster? {
        return ChatEntry.getHandlerById(identifier)
    }
}
