/*
 * Routes one client's HTTP API requests and websocket commands, and drives login, connect and
 * logout for a single user. Connect and authenticate calls run in order on a serial executor and
 * create or reuse a ConnectionStateManager, whose events come back through commandListener, while
 * login outcomes go through notifySessionEvent. Both paths feed sessionManager first, then open or
 * close the two command queues and the live flag, and forward the event to
 * requestQueueEventListener last. API requests run on a pooled executor through sendApiRequest,
 * which can refresh the session key and retry. Websocket commands run on a single thread through
 * sendCommand and can fall back to an API call.
 */
package app.session

import app.auth.AuthContext
import app.auth.AuthResult
import app.auth.ConnectionStatus
import app.commands.ApiRequest
import app.commands.Command
import app.commands.CommandFactory
import app.commands.UserInfoFactory
import app.connection.CommandListener
import app.connection.ConnectionInfo
import app.connection.ConnectionStateManager
import app.connection.LogoutReason
import app.core.ApiHosts
import app.core.ApiResult
import app.core.ExecutorProvider
import app.core.TaskScheduler
import app.core.UrlUtils
import app.events.AuthEvent
import app.events.AuthFailed
import app.events.AuthStart
import app.events.AuthSuccess
import app.events.ConnectCommand
import app.events.ConnectionCommand
import app.events.Disconnected
import app.events.LogoutEvent
import app.events.NetworkChanged
import app.events.NoSession
import app.events.RequestLogout
import app.events.SessionClosed
import app.events.SessionInvalid
import app.events.SessionStarted
import app.listeners.SessionListener
import app.log.Logger
import app.login.LoginRequest
import app.network.ApiCallback
import app.network.ApiClient
import app.network.RequestHandler
import app.network.RequestPriority
import app.prefs.AppLifecyclePrefs
import app.request.ErrorCodes
import app.requests.DummyRequest
import app.sessionkey.SessionKeyChanged
import app.sessionkey.SessionManager
import app.sessionkey.SessionRefreshError
import app.sessionkey.SessionRefreshFailed
import app.socket.ApiCommand
import app.socket.SendableCommand
import app.socket.SessionCommand
import connection.state.ConnectedState
import connection.state.ConnectingState
import connection.state.RetryingState
import app.user.User
import app.user.UserCacheDelegate
import app.websocket.Environment
import app.websocket.WebSocketClient
import com.sendbird.android.auth.stat.C_2
import com.sendbird.android.auth.stat.t_2
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Future

/**
 * The two command queues default to new CommandQueue instances. The API queue is set live during
 * construction, while the websocket queue keeps whatever state CommandQueue starts with until a
 * connection or auth event opens it.
 */
internal class ConnectionManager(
    private val context: AuthContext,
    private val apiClient: ApiClient,
    private val webSocketClient: WebSocketClient,
    private val statCollectorManager: t_2,
    private val wsCommandQueue: CommandQueue = CommandQueue(context),
    private val apiCommandQueue: CommandQueue = CommandQueue(context),
    private val requestQueueEventListener: RequestEventListener,
    private val userCacheDelegate: UserCacheDelegate
) : ApiRequestQueue {

    // WS related
    private var live = false
    /**
     * Null until the first connect, replaced when a different user connects, and set back to null
     * by handleLogout. Whether it exists alone decides isConnected and whether disconnect
     * delegates to it or deauthenticates directly.
     */
    var connectionStateManager: ConnectionStateManager? = null

    /**
     * Built on first use with a UserInfoFactory registered under its key and onCommand as the sink
     * for received commands, so every incoming command passes through this class's onCommand.
     * registerCommandFactory writes into the same map, where a factory with an existing key
     * replaces the old one.
     */
    private val requestHandler: RequestHandler by lazy {
        val factory = UserInfoFactory(context)
        RequestHandler(
            context, apiClient, webSocketClient,
            mutableMapOf(factory.key to factory), ::onCommand
        )
    }

    /**
     * Shared with every ConnectionStateManager created here. commandListener, onCommand and
     * notifySessionEvent all feed it before any other handling, so its session-key state is
     * already updated when the queues and listeners react.
     */
    val sessionManager = SessionManager(context)
    /**
     * Runs API requests and websocket fallbacks off the caller's thread and is created as a fixed
     * pool with 5 as its size.
     */
    private val apiTaskExecutor =
        ExecutorProvider.newFixedPool(
            5,
            "rq-at"
        )
    /**
     * A single thread, so websocket commands are handled one at a time in submission order.
     */
    private val wsTaskExecutor =
        ExecutorProvider.newSingleThread("rq-wt")
    /**
     * Serializes connect and authenticate, so one login or user switch finishes before the next
     * starts. disconnect cancels its work first.
     */
    private val authExecutor = ExecutorProvider.newSerialExecutor("scm-ce")
    /**
     * Ids of submitted requests that have not failed. It is written from caller and executor
     * threads, hence a concurrent set. Successful requests keep their id here; only failure paths
     * and RequestLogout remove ids.
     */
    private val pendingRequestIds = CopyOnWriteArraySet<String>()

    /**
     * Lets SessionManager push session changes back into the connection: a closed session
     * disconnects with a revoked-token reason, a refreshed one reconnects, and an error goes to
     * the current state manager if there is one.
     */
    private val sessionListener = object : SessionListener {
        override fun onSessionClosed(disconnectHandler: () -> Unit) {
            Logger.logInfo("onSessionClosed()")
            disconnect(LogoutReason.SESSION_TOKEN_REVOKED, disconnectHandler)
        }

        override fun onSessionRefreshed() {
            Logger.logInfo("onSessionRefreshed()")
            connectionStateManager?.reconnect()
        }

        override fun onSessionError(e: SendbirdException) {
            Logger.logInfo("onSessionError(e: $e)")
            connectionStateManager?.handleSessionError(e)
        }
    }

    /**
     * The API queue starts live so that HTTP calls such as login can proceed before any websocket
     * exists. The listener is registered here, so session callbacks can arrive as soon as
     * construction ends.
     */
    init {
        // set command queue to live state
        apiCommandQueue.setLive(true)
        sessionManager.setSessionListener(sessionListener)
    }

    /**
     * Returns false when the id was already pending. Callers in this class ignore the result.
     */
    private fun addRequestId(requestId: String): Boolean {
        return pendingRequestIds.add(requestId).also {
            Logger.logDebug("add requestId: %s", requestId)
        }
    }

    private fun removeRequestId(requestId: String): Boolean {
        return pendingRequestIds.remove(requestId).also {
            Logger.logDebug("remove requestId: %s", requestId)
        }
    }

    // Session related events are handled via this adapter
    private val commandListener = object : CommandListener {
        // Every connection command reaches sessionManager first and requestQueueEventListener
        // last, so listeners see the queue states already adjusted for that command.
        override fun onCommand(command: ConnectionCommand) {
            sessionManager.handle(command)
            when (command) {
                is SessionStarted -> {
                    // A started session queues the dummy requests right after sessionManager has
                    // handled it.
                    sendDummyRequests()
                }

                is ConnectCommand -> {
                    // SessionInvalid and SessionClosed also reopen the websocket queue. Other
                    // ConnectCommand cases only reopen the API queue.
                    when (command) {
                        is SessionInvalid, is SessionClosed -> {
                            wsCommandQueue.setLive(true)
                        }
                        else -> {}
                    }

                    // Every ConnectCommand leaves the API queue live and clears live, so lazy
                    // websocket commands take the waiting path in sendCommand until a
                    // NetworkChanged event sets live again.
                    apiCommandQueue.setLive(true)
                    live = false
                }

                is LogoutEvent, NoSession, is RequestLogout -> {
                    // Logout-type events open both queues and clear live. Only RequestLogout also
                    // drops pending ids, queued websocket commands and request-handler state
                    // before handleLogout destroys the state manager.
                    wsCommandQueue.setLive(true)
                    apiCommandQueue.setLive(true)
                    live = false
                    when (command) {
                        is RequestLogout -> {
                            pendingRequestIds.clear()
                            wsCommandQueue.clear()
                            requestHandler.clear()
                            // Do all cleanup necessary
                            handleLogout()
                        }

                        else -> {}
                    }
                }

                is Disconnected -> {
                    // A disconnect closes only the API queue, so lazy HTTP requests then reach
                    // waitUntilLive(true) against a closed queue.
                    apiCommandQueue.setLive(false)
                }

                is NetworkChanged -> {
                    // This is the only place in this class that can set live to true; it takes the
                    // value the network change carries.
                    apiCommandQueue.setLive(true)
                    live = command.isLive
                    requestHandler.onNetworkChanged()
                }

                else -> {
                    // Do nothing
                }
            }
            requestQueueEventListener.onConnectionCommand(command)
        }
    }

    /**
     * Runs on authExecutor and branches on the user already in context: none, the same userId, or
     * a different one. Example: if context holds user "a" with a websocket session, authenticating
     * "a" reports user "a" with no error and sends no login request.
     */
    private fun authenticateAction(
        apiHost: String?,
        currentUser: User?,
        userId: String,
        sessionToken: String?,
        callback: ((User?, SendbirdException?) -> Unit)?
    ) {
        Logger.logDebug("++ current user=${context.currentUser}")

        // Drops any saved API host before pointing apiClient at the requested host or the app's
        // default host.
        AppLifecyclePrefs.remove("KEY_CURRENT_API_HOST")
        apiClient.setHost(apiHost ?: ApiHosts.defaultApiHost(context.appId))

        val user = context.currentUser
        if (user == null) {
            // A cached user with another id means the local data belongs to someone else, so
            // logout cleanup runs before the login.
            if (context.useLocalCache && (currentUser?.userId != userId)) {
                Logger.logDebug("Had different user cache saved. clearing data")
                handleLogout()
            }
            performAuthenticate(userId, sessionToken, callback)
        } else if (user.userId == userId) {
            // An existing websocket session already holds the login, so the callback gets the
            // current user without a new request.
            if (sessionManager.isAvailableWebSocket()) {
                Logger.logDebug("++ already authenticated with chat, so skip feed authentication")
                callback?.invoke(user, null)
            } else {
                performAuthenticate(userId, sessionToken, callback)
            }
        } else { // is different user
            try {
                Logger.logDebug("++ isFeedSession=" + sessionManager.isFeedSession())
                // Only a feed session may be replaced by another user, and it is logged out
                // synchronously first. Otherwise the 800220 error thrown here is caught just below
                // and reported through the callback.
                if (sessionManager.isFeedSession()) {
                    deAuthenticateBlocking(LogoutReason.NORMAL)
                    performAuthenticate(userId, sessionToken, callback)
                } else {
                    throw SendbirdException(
                        "already logged in as a different user. Call disconnect() first.",
                        800220
                    )
                }
            } catch (e: Exception) {
                // Exceptions other than SendbirdException are wrapped, and the callback receives
                // the still-logged-in user together with the error.
                val sendbirdException = e as? SendbirdException
                Logger.logDebug(sendbirdException?.toString() ?: "unexpected exception while authenticate: $e")
                callback?.invoke(user, sendbirdException ?: e.let { SendbirdException(e) })
            }
        }
    }

    /**
     * Runs the login synchronously on the calling thread through sendRequestSync and turns an
     * error response into a thrown exception for performAuthenticate. A missing app-config
     * timestamp is sent as 0.
     */
    @Throws(SendbirdException::class)
    private fun requestLogin(userId: String, sessionToken: String?): AuthResult {
        val result = sendRequestSync(
            LoginRequest(
                userId,
                context.appId,
                sessionToken,
                context.isSecureConnection,
                context.useLocalCache,
                Environment.getAppState(),
                AppLifecyclePrefs.getLong("KEY_CURRENT_APP_CONFIG_TS") ?: 0L
            )
        )
        return when (result) {
            is ApiResult.Success -> AuthResult(context, result.value.asJsonObject)
            is ApiResult.ErrorResponse -> {
                throw result.exception
            }
        }
    }

    /**
     * Sends AuthStart, performs the login, then sends AuthSuccess or handles the failure. The
     * callback is invoked once at the end with the chosen user and error pair.
     */
    private fun performAuthenticate(
        userId: String,
        sessionToken: String?,
        callback: ((User?, SendbirdException?) -> Unit)?
    ) {
        var result: Pair<User?, SendbirdException?>
        try {
            notifySessionEvent(AuthStart(userId, sessionToken))
            val loginResult = requestLogin(userId, sessionToken)
            // Prefers the session key from the login result and uses fallbackKey when that key is
            // null.
            val key = loginResult.sessionKey?.let {
                it
            } ?: loginResult.fallbackKey
            notifySessionEvent(AuthSuccess(key, loginResult.keyInfo, loginResult))
            result = Pair(loginResult.user, null)
        } catch (e: SendbirdException) {
            val useLocalCache = context.useLocalCache
            notifySessionEvent(AuthFailed(e))

            // Handle error
            var user: User? = null
            // With no session key, a normal logout follows. With a key, local caching, an error
            // that doesn't require logout and a usable cached user, the cached current user is
            // returned with the error. An error that requires logout logs out with LOGI_EXCEPTION.
            // Example: key present, cache off, non-logout error gives a null user and no logout.
            if (!sessionManager.hasSessionKey()) {
                commandListener.onCommand(RequestLogout(LogoutReason.NORMAL))
            } else if (useLocalCache
                && !ErrorCodes.requiresLogout(e.code)
                && userCacheDelegate.canUseCachedUser()
            ) {
                user = context.currentUser
            } else if (ErrorCodes.requiresLogout(e.code)) {
                commandListener.onCommand(RequestLogout(LogoutReason.LOGI_EXCEPTION))
            }
            Logger.logInfo("++ report authenticate failed with current user, user=$user, e=${e}")
            result = Pair(user, e)
        } catch (e: Throwable) {
            // Other failures notify requestQueueEventListener directly instead of going through
            // notifySessionEvent, so sessionManager and the queues do not see this AuthFailed.
            Logger.logInfo("++ report authenticate failed: $e")

            // Handle error
            val exception = e as? SendbirdException ?: SendbirdException(e)
            val event = AuthFailed(exception)
            requestQueueEventListener.onAuthEvent(event)
            if (!sessionManager.hasSessionKey()) {
                commandListener.onCommand(RequestLogout(LogoutReason.NORMAL))
            }
            result = Pair(null, exception)
        }
        callback?.invoke(result.first, result.second)
    }

    /**
     * Runs on authExecutor. With no state manager, a new one is created and connected. With the
     * same user, the existing one is reused after its ConnectionInfo is updated. With another
     * user, the old one is disconnected and destroyed, and the replacement is created inside the
     * disconnect callback.
     */
    private fun connectAction(
        apiHost: String?,
        userId: String,
        connectId: String,
        wsHost: String?,
        currentUser: User?,
        handleLogout: () -> Unit,
        sessionToken: String?,
        callback: ((User?, SendbirdException?) -> Unit)?
    ) {
        AppLifecyclePrefs.remove("KEY_CURRENT_API_HOST")
        apiClient.setHost(apiHost ?: ApiHosts.defaultApiHost(context.appId))

        val current = connectionStateManager

        Logger.logDebug("[$connectId] SendbirdChatMain connect with $userId")
        if (current == null) {
            Logger.logDebug("[$connectId] No connected user")
            if (context.useLocalCache && currentUser?.userId != userId) {
                Logger.logDebug("[$connectId] Had different user cache saved. clearing data")
                // Clears this class's state first, then runs the caller's own cleanup.
                this.handleLogout()
                handleLogout.invoke()
            }

            connectionStateManager = createConnectionState(userId, sessionToken, wsHost)
            connectionStateManager?.connect(connectId) { user, e -> callback?.invoke(user, e) }
            return
        }

        if (current.userId == userId) {
            Logger.logDebug("[$connectId] Connect with same user $userId")
            val connectionInfo = ConnectionInfo(
                sessionToken,
                UrlUtils.buildUrl(wsHost, context.appId)
            )
            // Replaces the connection info only when it differs from the current one under
            // ConnectionInfo's equality.
            if (current.connectionInfo != connectionInfo) {
                current.connectionInfo = connectionInfo
            }
            current.connect(connectId) { user, e ->
                callback?.invoke(user, e)
            }
        } else {
            Logger.logDebug("[$connectId] Connect with different user ${current.userId}, $userId")
            // The old manager is destroyed before the new one is created and connected.
            current.disconnect {
                current.destroy()
                connectionStateManager = createConnectionState(userId, sessionToken, wsHost)
                connectionStateManager?.connect(connectId) { user, e -> callback?.invoke(user, e) }
            }
        }
    }

    /**
     * Passes commandListener, so events from the new manager go through this class's queue and
     * session handling.
     */
    private fun createConnectionState(
        userId: String,
        sessionToken: String?,
        wsHost: String?
    ): ConnectionStateManager {
        return ConnectionStateManager(
            context, userId, webSocketClient,
            ConnectionInfo(sessionToken, UrlUtils.buildUrl(wsHost, context.appId)),
            C_2(statCollectorManager),
            sessionManager,
            commandListener,
            userCacheDelegate
        )
    }

    /**
     * Sends RequestLogout only if something remains to clear: an active or saved session key, or a
     * current user. Example: with all three absent, the call only logs.
     */
    private fun deAuthenticateBlocking(reason: LogoutReason) {
        val hasSessionKey = sessionManager.hasSessionKey()
        val hasSavedSessionKey = sessionManager.hasSavedSessionKey()
        Logger.logInfo(
            ">> deAuthenticateBlocking(), reason: $reason, hasSessionKey=$hasSessionKey " +
                "hasSavedSessionKey=$hasSavedSessionKey, currentUser=${context.currentUser == null}"
        )
        if (hasSessionKey || hasSavedSessionKey || context.currentUser != null) {
            commandListener.onCommand(RequestLogout(reason))
        }
    }

    /**
     * Clears the user id and session key in context, destroys and drops the state manager, and
     * clears the request handler. It runs on whatever thread triggered it, including the
     * RequestLogout path in commandListener.
     */
    private fun handleLogout() {
        Logger.logInfo("handleLogout()")
        context.setCurrentUserId("")
        context.setSessionKey(null)

        if (connectionStateManager != null) {
            connectionStateManager?.destroy()
            connectionStateManager = null
        }

        requestHandler.clear()
    }

    /**
     * Null whenever no state manager exists.
     */
    override fun getCurrentUserId(): String? {
        val userId = connectionStateManager?.userId
        return userId
    }

    /**
     * Connected maps to OPEN, connecting or retrying maps to CONNECTING, and anything else,
     * including a missing manager, maps to CLOSED.
     */
    override fun getConnectionState(): ConnectionStatus {
        val state = connectionStateManager?.state?.get()
        return when (state) {
            is ConnectedState -> {
                ConnectionStatus.OPEN
            }

            is ConnectingState, is RetryingState -> {
                ConnectionStatus.CONNECTING
            }

            else -> {
                ConnectionStatus.CLOSED
            }
        }
    }

    /**
     * True whenever a state manager exists, whatever its state. getConnectionState gives the finer
     * status.
     */
    override fun isConnected(): Boolean {
        val stateManager = connectionStateManager
        return stateManager != null
    }

    /**
     * Returns at once. The work runs on authExecutor after any earlier connect or authenticate,
     * and the callback fires from the state manager's connect.
     */
    override fun connect(
        userId: String,
        sessionToken: String?,
        apiHost: String?,
        wsHost: String?,
        currentUser: User?,
        connectId: String,
        handleLogout: () -> Unit,
        callback: ((User?, SendbirdException?) -> Unit)?
    ) {
        TaskScheduler.runOnSerial(authExecutor) {
            connectAction(
                apiHost = apiHost,
                userId = userId,
                connectId = connectId,
                wsHost = wsHost,
                currentUser = currentUser,
                handleLogout = handleLogout,
                sessionToken = sessionToken,
                callback = callback
            )
        }
    }

    override fun registerCommandFactory(commandFactory: CommandFactory) {
        requestHandler.commandFactories[commandFactory.key] = commandFactory
    }

    /**
     * Runs on the calling thread, unlike sendRequest and sendRequestWithCallback, and neither
     * registers a request id nor triggers a reconnect.
     */
    override fun sendRequestSync(request: ApiRequest): ApiResult {
        return sendApiRequest(request)
    }

    /**
     * Sends a default-priority dummy request, plus a BACK_SYNC one when local caching is on. The
     * returned futures are not awaited.
     */
    private fun sendDummyRequests() {
        Logger.logInfo("sendDummyRequest() useLocalCache: ${context.useLocalCache}")
        sendRequest(DummyRequest(RequestPriority.DEFAULT))
        if (context.useLocalCache) {
            sendRequest(DummyRequest(RequestPriority.BACK_SYNC))
        }
    }

    /**
     * Handles a failed websocket send. Only a command with a fallback and an error code in the
     * fallback list is retried through that fallback on apiTaskExecutor. Every other failure goes
     * straight to the callback.
     */
    private fun sendFallback(e: SendbirdException, command: SendableCommand, callback: ApiCallback?) {
        Logger.logDebug("sendFallback. command: [${command.commandType}], fallback: ${command.fallback}, cause: $e")
        val fallback = command.fallback
        if (fallback != null && ErrorCodes.fallbackErrorCodes().contains(e.code)) {
            // Marks the request pending for the fallback. The id is removed only if the fallback
            // fails.
            addRequestId((command.requestId))
            TaskScheduler.runOn(apiTaskExecutor) {
                try {
                    val fallbackCommand = fallback.execute()
                    // An ack-requiring result whose request id is null or empty gets one assigned
                    // before delivery.
                    if (fallbackCommand.type.isAckRequired()) {
                        val ackId = fallbackCommand.requestId
                        if (ackId.isNullOrEmpty()) {
                            fallbackCommand.assignRequestId()
                        }
                    }
                    callback?.onResult(ApiResult.Success(fallbackCommand))
                } catch (ex: SendbirdException) {
                    Logger.logInfo("fallback api exception: $ex, e cause: ${ex.cause}, cause: $e, networkConnected: ${context.isNetworkConnected}, reqCommand: $command")
                    removeRequestId((command.requestId))
                    // When the fallback failed on I/O while the device is offline, the original
                    // websocket error is reported instead of the fallback's error.
                    if (ex.cause is IOException && !context.isNetworkConnected) {
                        callback?.onResult(ApiResult.ErrorResponse(e, true))
                    } else {
                        callback?.onResult(ApiResult.ErrorResponse(ex, true))
                    }
                }
            }
            return
        }
        callback?.onResult(ApiResult.ErrorResponse(e))
    }

    /**
     * Returns immediately, and all the work runs on wsTaskExecutor.
     */
    override fun sendCommand(lazy: Boolean, command: SendableCommand, callback: ApiCallback?) {
        Logger.logDebug("Send: ${command.commandType}${command.payload} (lazy: $lazy)")

        wsTaskExecutor.execute {
            // Example: lazy=true with live=false takes the waiting path. lazy=false with the queue
            // not live fails with a closed-connection error. lazy=true with live=true and the
            // queue not live fails the same way.
            val shouldWait = !live && lazy
            if (shouldWait || wsCommandQueue.isLive()) {
                wsCommandQueue.waitUntilLive(shouldWait)
                // The queue is checked again after the wait. If it is still not live, a
                // connection-required error goes through sendFallback, which may retry over HTTP.
                if (!wsCommandQueue.isLive()) {
                    sendFallback(
                        SendbirdConnectionRequiredException("CommandQueue is not live when trying to send a command.(${command.payload})"), command, callback
                    )
                    return@execute
                }

                // Commands that need a session are sent only with a session key; other commands
                // are sent without one. Success goes to the callback, and errors go through
                // sendFallback.
                if (!command.isSessionRequired || sessionManager.hasSessionKey()) {
                    requestHandler.send(command) { response ->
                        if (response is ApiResult.Success) {
                            callback?.let {
                                it.onResult(response)
                                return@send
                            }
                        } else if (response is ApiResult.ErrorResponse) {
                            sendFallback(response.exception, command, callback)
                            return@send
                        }
                        return@send
                    }
                    return@execute
                } else {
                    callback?.let {
                        val e = SendbirdConnectionRequiredException("Connection is not setup properly when trying to send a command.(${command.payload})")
                        Logger.logError(e.message)
                        it.onResult(ApiResult.ErrorResponse(e))
                    }
                    return@execute
                }
            } else {
                // With no callback, a rejected non-lazy command is dropped without any report.
                callback?.let {
                    val e = SendbirdConnectionClosedException("Trying to send a non-lazy command when commandQueue is not live.")
                    Logger.logError(e.message)
                    it.onResult(ApiResult.ErrorResponse(e))
                    return@execute
                }
            }
        }
    }

    /**
     * Cancels work on authExecutor before tearing down. With no state manager, the logout happens
     * synchronously here and the handler runs right after it.
     */
    fun disconnect(reason: LogoutReason, handler: (() -> Unit)?) {
        authExecutor.cancelAll(true)

        Logger.logDebug("Disconnect - connectionStateManager exists:${connectionStateManager != null}")
        connectionStateManager?.let {
            it.disconnect(reason) { handler?.invoke() }
        } ?: run {
            deAuthenticateBlocking(reason)
            handler?.let { it() }
        }
    }

    /**
     * Returns at once, and authenticateAction runs on authExecutor in order with connect calls.
     */
    override fun authenticate3(
        userId: String,
        sessionToken: String?,
        apiHost: String?,
        currentUser: User?,
        callback: ((User?, SendbirdException?) -> Unit)?
    ) {
        Logger.logInfo(">> authenticate() userId=$userId")
        Logger.logDebug("++ session services=${sessionManager.sessionInfo?.services}")
        TaskScheduler.runOnSerial(authExecutor) {
            authenticateAction(
                apiHost = apiHost,
                currentUser = currentUser,
                userId = userId,
                sessionToken = sessionToken,
                callback = callback
            )
        }
    }

    /**
     * This method, resumeConnection and the foreground and background calls below act only when a
     * state manager exists.
     */
    override fun pauseConnection() {
        if (!context.isManualConnection || connectionStateManager != null) {
            connectionStateManager?.pause()
        }
    }

    override fun resumeConnection() {
        if (!context.isManualConnection || connectionStateManager != null) {
            connectionStateManager?.resume()
        }
    }

    /**
     * Marks requestId pending before queuing. On success the JSON value is re-wrapped and the id
     * stays pending. On failure the id is removed before the callback runs.
     */
    override fun sendRequestWithCallback(
        request: ApiRequest,
        requestId: String?,
        callback: ApiCallback?
    ) {
        Logger.logDebug("Request: ${request.getUrl()} (request: $request). requestId: $requestId")
        // May ask the state manager to reconnect before the request is queued.
        reconnectIfDisconnected()
        if (requestId != null) {
            addRequestId(requestId)
        }
        TaskScheduler.runOn(apiTaskExecutor) {
            val result = sendApiRequest(request)
            if (result is ApiResult.Success) {
                callback?.onResult(ApiResult.Success(result.value.asJsonObject))
            } else {
                requestId?.let {
                    removeRequestId(requestId)
                }
                callback?.onResult(result)
            }
        }
    }

    /**
     * Acts only with a websocket-capable session, a session key, and reconnect enabled in context.
     */
    private fun reconnectIfDisconnected() {
        Logger.logDebug("++ reconnectIfDisconnected(), isAvailableWebSocket=${sessionManager.isAvailableWebSocket()}")
        if (sessionManager.isAvailableWebSocket()) {
            if (sessionManager.hasSessionKey() && context.isReconnectEnabled) {
                connectionStateManager?.reconnectIfNeeded()
            }
        }
    }

    override fun onEnterForeground() {
        if (!context.isManualConnection || connectionStateManager != null) {
            connectionStateManager?.enterForeground()
        }
    }

    override fun onEnterBackground() {
        if (!context.isManualConnection || connectionStateManager != null) {
            connectionStateManager?.enterBackground()
        }
    }

    /**
     * Works like sendRequestWithCallback but returns the Future. Its get() yields the success
     * value as a JSON object, or the failure result.
     */
    override fun sendRequest(request: ApiRequest, requestId: String?): Future<ApiResult> {
        Logger.logDebug("send(request: $request). requestId: $requestId")
        reconnectIfDisconnected()
        requestId?.let { addRequestId(it) }
        return apiTaskExecutor.submit<ApiResult> {
            val result = sendApiRequest(request)
            if (result is ApiResult.Success) {
                ApiResult.Success(result.value.asJsonObject)
            } else {
                requestId?.let {
                    removeRequestId(requestId)
                }
                result
            }
        }
    }

    /**
     * True from submission until a failure path or RequestLogout removes the id.
     */
    override fun isRequestPending(requestId: String): Boolean = pendingRequestIds.contains(requestId)

    /**
     * Sink for commands from requestHandler. API commands go to the state manager if present and
     * session commands go to sessionManager; every command is then forwarded to
     * requestQueueEventListener.
     */
    private fun onCommand(command: Command) {
        when (command) {
            is ApiCommand -> connectionStateManager?.onApiCommand(command)
            is SessionCommand -> sessionManager.handle(command)
            else -> {
                // Do nothing
            }
        }
        requestQueueEventListener.onCommand(command)
    }

    /**
     * Auth counterpart of commandListener: sessionManager first, queue changes next, and the
     * listener last.
     */
    private fun notifySessionEvent(event: AuthEvent) {
        sessionManager.handle(event)
        when (event) {
            is Disconnected -> {
                // Closes the API queue, then queues the dummy requests.
                apiCommandQueue.setLive(false)
                sendDummyRequests()
            }

            is AuthSuccess -> {
                // The login result reaches the user cache before the API queue opens.
                userCacheDelegate.onAuthenticated(
                    event.authResult
                )
                apiCommandQueue.setLive(true)
                live = false
            }

            is AuthFailed -> {
                // A failed login opens both queues and clears live, the same as the logout events.
                wsCommandQueue.setLive(true)
                apiCommandQueue.setLive(true)
                live = false
            }
        }
        requestQueueEventListener.onAuthEvent(event)
    }

    /**
     * Synchronous, so callers decide the thread. It checks, in order, a mock failure, a lazy wait
     * on the API queue, and session-key presence, then makes the call, with one path to refresh
     * the key and retry.
     */
    private fun sendApiRequest(request: ApiRequest): ApiResult {
        Logger.logInfo("sendApiRequest. isSessionKeyRequired: ${request.isSessionKeyRequired}, hasSessionKey: ${sessionManager.hasSessionKey()}")

        if (context.isMockInternetFailure || request.getUrl() == context.mockFailureUrl) {
            val e = SendbirdNetworkException("Mock internet failure when sending a request. (${request.getUrl()})")
            Logger.logError(e.message)
            return ApiResult.ErrorResponse(e)
        }
        // Lazy requests go through waitUntilLive(true) on the API queue before any other check.
        if (request.isLazy) {
            apiCommandQueue.waitUntilLive(true)
        }
        if (request.isSessionKeyRequired && !sessionManager.hasSessionKey()) {
            // Without a live session key, a key-required request may still go out if it carries
            // its own Session-Key header and a saved key exists. Example: header present but no
            // saved key gives a connection-required error.
            val isSessionKeyDefined = request.headers["Session-Key"] != null
            if (!isSessionKeyDefined || !sessionManager.hasSavedSessionKey()) {
                val e =
                    SendbirdConnectionRequiredException("Can't send a request (${request.getUrl()}) when the user is logged out.")
                Logger.logError(e.message)
                return ApiResult.ErrorResponse(e)
            }
        }
        try {
            return ApiResult.Success(
                requestHandler.sendApi(request, sessionManager.sessionKey)
            )
        } catch (e: SendbirdException) {
            Logger.logDebug("api exception: $e")
            // Refresh is tried only for requests that allow it, require a session key, and failed
            // with a refresh-worthy code.
            if (request.canRefreshSession && request.isSessionKeyRequired
            ) {
                if (!ErrorCodes.requiresSessionRefresh(e.code)) {
                    // session refresh isn't necessary
                    return ApiResult.ErrorResponse(e)
                }

                // Retry command after refreshing auth token
                val future = sessionManager.handleSessionRefresh(e.code)
                // Blocks until the refresh settles. A failing get() becomes SessionRefreshFailed
                // with code 800502, and a null future gives a null result that falls to the last
                // branch.
                var result = try {
                    future?.get()
                } catch (e: Exception) {
                    Logger.logInfo("handleSessionRefresh().get() error: $e")
                    SessionRefreshFailed(
                        SendbirdException(
                            e,
                            800502
                        )
                    )
                }
                Logger.logError("Session key refreshed: $result")
                return when (result) {
                    is SessionKeyChanged -> {
                        // Session has been refreshed
                        Logger.logInfo("Session key has been changed. Request api again")
                        // Resends the whole request with the new key, repeating every check above.
                        sendApiRequest(request)
                    }

                    is SessionRefreshError -> {
                        ApiResult.ErrorResponse(result.exception)
                    }

                    is SessionRefreshFailed -> {
                        ApiResult.ErrorResponse(result.exception)
                    }

                    else -> {
                        // Any other outcome, including null, reports the original API error.
                        ApiResult.ErrorResponse(e)
                    }
                }
            }
            // Requests not eligible for a refresh return the error unchanged.
            return ApiResult.ErrorResponse(e)
        }
    }
}
