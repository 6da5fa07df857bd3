/*
 * Runs one authenticated session. It builds a request queue, an API client and a socket client
 * from injected providers, listens for app-lifecycle and network callbacks, and passes incoming
 * commands to a router, a stats sender and an event dispatcher. Lifecycle and network callbacks
 * update the shared SessionContext or the queue first, then emit a dispatcher event. Commands from
 * the queue, the session and the router all end in eventDispatcher.dispatch, with a force flag
 * chosen by command type. destroy undoes the subscriptions made in init, then runs the callback
 * set by setOnDestroy.
 */
package app.auth

import app.api.ApiClient
import app.command.Command
import app.command.CommandFactory
import app.command.received.RoutedCommand
import app.command.received.RoutedEvent
import app.command.received.StatCommand
import app.dispatch.EventDispatcher
import app.event.AppBackgroundEvent
import app.event.AppCommand
import app.event.AppCommandMarker
import app.event.BackgroundCommand
import app.event.ConnectCommand
import app.event.ForegroundCommand
import app.event.ForegroundEvent
import app.event.HandlerCommand
import app.event.NetworkConnectedEvent
import app.event.NetworkDisconnectedEvent
import app.event.ReconnectCommand
import app.event.SessionCommand
import app.event.SessionEndCommand
import app.event.SessionOtherCommand
import app.event.SessionStartCommand
import app.handler.AppHandler
import app.listeners.ListenerRegistry
import app.log.Logger
import app.session.ApiRequestQueue
import app.session.CommandHandler
import app.user.CommandRouter
import app.user.UserInfo
import app.websocket.WebSocketClient
import com.sendbird.android.auth.internal.utils.ThreadDispatcher
import com.sendbird.android.auth.stat.LocalCacheStat2
import com.sendbird.android.auth.stat.StatManager

class AuthManager(
    initParams: InitParams,
    private val applicationStateHandler: ApplicationStateHandler,
    private val networkReceiver: NetworkReceiver,
    requestQueueProvider: RequestQueueProvider,
    apiClientProvider: ApiClientProvider,
    webSocketClientProvider: WebSocketClientProvider,
    val eventDispatcher: EventDispatcher = EventDispatcher(),
    val context: SessionContext = SessionContext(
        initParams.context.applicationContext,
        initParams.appId,
        initParams.appKey,
        initParams.useCaching,
        initParams.useLazyConnection,
        networkReceiver,
        applicationStateHandler.isForeground,
        initParams.config,
        ListenerRegistry()
    )
) : AppStateListener,
    CachedMessagesResult,
    CommandHandler {

    /**
     * The lazy values depend on each other in a chain. requestQueue needs apiClient and
     * webSocketClient, and apiClient needs statsSender. statsSender's lambda reads requestQueue
     * only when it is invoked, so building these values never loops.
     */
    private val apiClient: ApiClient by lazy {
        apiClientProvider.provide(
            this,
            ThreadDispatcher.toApiUrl(initParams.appId),
            statsSender
        )
    }

    val webSocketClient: WebSocketClient by lazy {
        webSocketClientProvider.provide(this)
    }

    val requestQueue: ApiRequestQueue by lazy {
        requestQueueProvider.provide(
            this,
            apiClient,
            webSocketClient
        )
    }

    /**
     * Each stats request goes through the request queue, and get() on the value that send returns
     * blocks the calling thread until that request completes.
     */
    val statsSender: StatManager by lazy {
        StatManager(context) { statsRequest ->
            requestQueue.send(statsRequest).get()
        }
    }

    val statsProvider
        get() = context.statsProvider

    /**
     * The router's callback feeds back into onCommand, so commands the router emits take the same
     * stats and dispatch path as every other command.
     */
    val commandRouter = CommandRouter(initParams.context, context) { command: Command ->
        onCommand(command)
    }

    val sessionMeta
        get() = context.sessionMeta

    val currentUser: UserInfo?
        get() = context.currentUser

    val sessionToken: String
        get() = context.sessionToken

    val isForeground: Boolean
        get() = context.isForeground

    val isCommandCached: Boolean
        get() = context.isCommandCached

    val isConnectable: Boolean
        get() = context.isConnectable

    /**
     * Reads the queue rather than the context; the value is not cached.
     */
    val isConnected: Boolean
        get() = requestQueue.isConnected

    val localCache
        get() = context.localCache

    val sessionTimestamp
        get() = context.sessionTimestamp

    val options
        get() = context.options

    val listenerRegistry
        get() = context.listenerRegistry

    /**
     * Defaults to a no-op until setOnDestroy replaces it, and runs as the last step of destroy.
     */
    private var onDestroy: () -> Unit = {}

    // region: Handler

    fun registerHandler(
        identifier: String,
        handler: AppHandler,
        isInternal: Boolean,
    ) {
        // An empty identifier is ignored, so registering does nothing and getHandler returns null.
        if (identifier.isEmpty()) return
        context.listenerRegistry.addListener(identifier, handler, isInternal)
    }

    fun getHandler(identifier: String): AppHandler? {
        if (identifier.isEmpty()) return null
        return context.listenerRegistry.getListener(identifier)
    }

    // endregion

    init {
        applicationStateHandler.subscribe(this)
        // Passing requestQueue here forces the lazy chain to build the queue, the API client, the
        // socket client and the stats sender during construction, before any network callback is
        // subscribed.
        context.setRequestQueue(requestQueue)

        // Records at startup whether caching is enabled.
        statsSender.append(LocalCacheStat2(context.useCaching))

        // Network setup comes after the queue exists, because every network callback calls into
        // requestQueue.
        networkReceiver.subscribe(this)
        networkReceiver.register(context.applicationContext)
        networkReceiver.checkNetworkState()
    }

    fun setForeground(isForeground: Boolean) {
        context.setForeground(isForeground)
    }

    fun setCurrentUser(sendbirdUser: UserInfo?) {
        context.setCurrentUser(sendbirdUser)
    }

    fun setAppVersion(value: String) {
        context.setAppVersion(value)
    }

    fun setDebugMode(debugMode: Boolean) {
        context.setDebugMode(debugMode)
    }

    fun setOnDestroy(func: () -> Unit) {
        onDestroy = func
    }

    fun setUseLocalCache(useLocalCache: Boolean) {
        context.setUseLocalCache(useLocalCache)
    }

    fun setAppId(appId: String?) {
        context.setAppId(appId)
    }

    /**
     * The event is skipped only when dispatchOnlyWhenConnected is set and the queue is
     * disconnected. For example, with the flag true and no connection, the state still changes to
     * background but listeners get no AppBackgroundEvent.
     */
    override fun onEnterBackground() {
        Logger.debug("onEnterBackground")
        context.setForeground(false)
        requestQueue.onEnterBackground()
        if (!context.dispatchOnlyWhenConnected || requestQueue.isConnected) {
            eventDispatcher.dispatch(AppBackgroundEvent)
        }
    }

    /**
     * ForegroundEvent carries isConnected as read after requestQueue.onEnterForeground returns, so
     * it reflects any change that call made.
     */
    override fun onEnterForeground() {
        Logger.debug("onEnterForeground")
        context.setForeground(true)
        requestQueue.onEnterForeground()
        if (!context.dispatchOnlyWhenConnected || requestQueue.isConnected) {
            eventDispatcher.dispatch(ForegroundEvent(isConnected))
        }
    }

    /**
     * A queue-delivered command is routed, passed to stats, and then dispatched. Foreground,
     * background, handler, connect and reconnect commands are dispatched with force set to true;
     * all other commands pass false.
     */
    override fun onCommandReceived(command: AppCommand) {
        commandRouter.route(command)
        statsSender.handleCommand(command)
        val forceDispatch = when (command) {
            is ForegroundCommand,
            is BackgroundCommand,
            is HandlerCommand,
            is ConnectCommand,
            is ReconnectCommand, -> true

            else -> false
        }

        eventDispatcher.dispatch(command, forceDispatch)
    }

    // region: connection

    val connectionState: ConnectionState
        get() = requestQueue.connectionState

    @Synchronized
    fun connect(
        userId: String,
        sessionKey: String?,
        apiHost: String?,
        wsHost: String?,
        connectId: String,
        handleExistingUserLogout: () -> Unit,
        listener: ((Any?, Any?) -> Unit)?,
    ) {
        Logger.info(">> connect() userId=${userId}, apiHost=${apiHost}, wsHost=${wsHost}, csmUserId: ${requestQueue.currentUserId}")

        val cachedUser = if (requestQueue.currentUserId == null && context.useCaching) {
            commandRouter.loadCachedUser()
        } else {
            null
        }

        requestQueue.connect(userId, sessionKey, apiHost, wsHost, cachedUser, connectId, {
            handleExistingUserLogout()
        }, listener)
    }

    /**
     * Unlike connect, this checks context.currentUser instead of the queue's user id before
     * loading a cached user, and it is not synchronized.
     */
    fun authenticate(userId: String, sessionKey: String?, apiHost: String?, listener: ((Any?, Any?) -> Unit)?) {
        Logger.info(">> authenticate() userId=${userId}, apiHost=${apiHost}, contextUserId: ${context.currentUser?.userId}")

        val cachedUser = if (context.currentUser == null && context.useCaching) {
            commandRouter.loadCachedUser()
        } else {
            null
        }

        requestQueue.authenticate(userId, sessionKey, apiHost, cachedUser, listener)
    }

    /**
     * Follows the same gate as the lifecycle callbacks: the queue is told first, then the event is
     * dispatched unless dispatch is limited to connected sessions and the queue is disconnected.
     */
    override fun onNetworkDisconnected() {
        Logger.debug("onNetworkDisconnected")
        requestQueue.onNetworkDisconnected()
        if (!context.dispatchOnlyWhenConnected || requestQueue.isConnected) {
            eventDispatcher.dispatch(NetworkDisconnectedEvent)
        }
    }

    override fun onNetworkConnected() {
        Logger.debug("onNetworkConnected")
        requestQueue.onNetworkConnected()
        if (!context.dispatchOnlyWhenConnected || requestQueue.isConnected) {
            // isConnected is read after requestQueue.onNetworkConnected, so the event reports the
            // state that call produced.
            eventDispatcher.dispatch(NetworkConnectedEvent(isConnected))
        }
    }

    /**
     * Session commands bypass the router. Only start, end and other session commands are forced;
     * any other SessionCommand is dispatched with force set to false.
     */
    override fun onSessionCommand(command: SessionCommand) {
        statsSender.handleCommand(command)
        val forceDispatch = when (command) {
            is SessionStartCommand,
            is SessionEndCommand,
            is SessionOtherCommand, -> true

            else -> false
        }

        eventDispatcher.dispatch(command, forceDispatch)
    }

    /**
     * Only routed commands and events go to the router, and only StatCommand.Collect goes to
     * stats. Every command is then dispatched, with force set when it implements AppCommandMarker.
     */
    override fun onCommand(command: Command) {
        when (command) {
            is RoutedCommand -> {
                commandRouter.route(command)
            }

            is RoutedEvent -> {
                commandRouter.route(command)
            }

            is StatCommand.Collect -> {
                statsSender.handleCommand(command)
            }

            else -> {}
        }

        val forceDispatch = command is AppCommandMarker
        eventDispatcher.dispatch(command, forceDispatch)
    }

    fun registerCommandFactory(commandFactory: CommandFactory) {
        requestQueue.registerCommandFactory(commandFactory)
    }

    // endregion

    // region: destroy

    fun destroy() {
        // Listeners and the router are torn down first, then stats. After that, the lifecycle and
        // network subscriptions from init are dropped, and the receiver is unregistered with the
        // same application context it was registered with. requestQueue and webSocketClient are
        // not touched here.
        context.listenerRegistry.clearAll(true)
        commandRouter.destroy(true)
        Logger.debug("SendbirdAuthMain destroy called")
        statsSender.destroy()
        applicationStateHandler.unsubscribe(this)
        networkReceiver.unsubscribe(this)
        networkReceiver.unregister(context.applicationContext)
        onDestroy()
    }

    // endregion

}
