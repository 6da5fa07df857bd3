/*
 * Extension functions on AuthManager that build the network and data objects, each getting the
 * manager's serviceLocator so they share its configuration. A typical chain builds an ApiClient
 * and a WebSocketClient first. It then hands both to createSession, which adds the manager's
 * statsSender, its commandRouter and the manager itself.
 */
package app.request

import app.api.ApiClient
import app.api.ApiClientImpl
import app.auth.AuthManager
import app.listeners.ListenerRegistry
import app.model.JsonModel
import app.session.ApiRequestQueue
import app.session.ConnectionManager
import app.session.DnsResolver
import app.websocket.WebSocketClient
import app.websocket.WebSocketClientImpl
import com.google.gson.JsonObject
import com.sendbird.android.auth.stat.StatManager
import okhttp3.Dns

/**
 * Unless dns is given, each call builds a new DnsResolver from the locator's dnsOptions, so
 * clients built separately do not share a resolver.
 */
internal fun AuthManager.createApiClient(
    baseUrl: String,
    statsCollectorManager: StatManager,
    dns: Dns = DnsResolver(serviceLocator.dnsOptions)
): ApiClient {
    return ApiClientImpl(
        serviceLocator,
        baseUrl,
        statsCollectorManager,
        dns
    )
}

internal fun AuthManager.createJsonModel(
    jsonObject: JsonObject,
): JsonModel {
    return JsonModel(
        serviceLocator,
        jsonObject
    )
}

internal fun AuthManager.createSession(
    apiClient: ApiClient,
    webSocketClient: WebSocketClient,
): ApiRequestQueue {
    // The ConnectionManager is returned typed as ApiRequestQueue, so callers see only that
    // interface.
    return ConnectionManager(
        serviceLocator,
        apiClient,
        webSocketClient,
        statsSender,
        commandRouter = commandRouter,
        authManager = this
    )
}

/**
 * broadcaster and dns default to new instances on every call; pass existing ones to share them.
 */
internal fun AuthManager.createWebSocketClient(
    broadcaster: ListenerRegistry = ListenerRegistry(),
    dns: DnsResolver = DnsResolver(serviceLocator.dnsOptions)
): WebSocketClient {
    return WebSocketClientImpl(
        serviceLocator,
        broadcaster,
        dns
    )
}
