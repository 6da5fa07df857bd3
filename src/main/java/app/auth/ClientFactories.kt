/*
 * Default factories that forward each build request, with its arguments unchanged, to extension
 * functions on the main object.
 */
package app.auth

import app.request.createApiClient
import app.request.createRequestQueue
import app.request.createWebSocketClient

internal val defaultApiClientFactory: ApiClientFactory =
    ApiClientFactory { main, baseUrl, statCollectorManager ->
        main.createApiClient(baseUrl, statCollectorManager)
    }

/**
 * Needs an API client and a WebSocket client, so both must be built before the queue.
 */
internal val defaultRequestQueueFactory: RequestQueueFactory =
    RequestQueueFactory { main, apiClient, webSocketClient ->
        main.createRequestQueue(apiClient, webSocketClient)
    }

internal val defaultWebSocketClientFactory: WebSocketClientFactory =
    WebSocketClientFactory { main ->
        main.createWebSocketClient()
    }
