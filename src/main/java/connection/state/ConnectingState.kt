/*
 * Runs one connection attempt: connect() opens the web socket and starts a timeout, and the
 * socket, timer, network and lifecycle callbacks then decide how the attempt ends. A Connected
 * command moves the connection to ConnectedState and reports the user to every collected handler.
 * A timeout, a Failed command, a close, a socket failure or moving to background goes through
 * handleLogout, which either serves a cached user or picks a logout, disconnected or
 * reconnect-init state. The handler list and the reconnectEventPending flag live only in this
 * instance, so changeState to the next state drops them.
 */
package connection.state

import Mb.p_2
import app.command.Command
import app.context.ConnectionContext
import app.context.LogoutReason
import app.context.StateTransitions
import app.log.LogCategory
import app.log.Logger
import app.reconnect.ReconnectBypass
import app.request.ErrorCodes
import app.session.FailureReason
import app.time.DurationFormat
import com.sendbird.android.exception.SendbirdConnectionCanceledException
import com.sendbird.android.exception.SendbirdConnectionClosedAfterDnsException
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdException

/**
 * allowReconnecting decides whether pause, network and auth callbacks mark this attempt as a
 * reconnect. InternalDisconnectedState and ReconnectInitState pass true, and InitializedState
 * passes false.
 */
internal class ConnectingState(
    handler: p_2,
    private val allowReconnecting: Boolean,
) : ConnectionState {
    /**
     * Starts with the handler that began the attempt, and addHandler appends to it. Each ending
     * path passes the whole list to StateTransitions.notifyHandlers, so all waiting callers get
     * the same result.
     */
    private val handlers = listOf(handler).toMutableList()

    /**
     * Set only when allowReconnecting is true. It makes Connected also fire notifyReconnected,
     * makes disconnect() call onReconnectInterrupted, and lets handleLogout give the disconnected
     * state a ReconnectBypass.
     */
    private var reconnectEventPending = false

    override fun connect(context: ConnectionContext) {
        super.connect(context)
        // If opening the socket or the bookkeeping throws a SendbirdException, the attempt ends in
        // handleLogout. The return then skips the timer, so no timeout fires for an attempt that
        // never started.
        try {
            val url = context.webSocketClient().connect()
            context.statsCollector().onConnectStarted(url)
            context.markConnecting()
        } catch (error: SendbirdException) {
            handleLogout(context, LogoutReason.LOGI_EXCEPTION, error)
            return
        }

        // The timer starts only after markConnecting succeeds. If it expires before a Connected or
        // Failed command arrives, onConnectTimeout ends the attempt.
        Logger.i(LogCategory.CONNECTION, "connect timer start(delay: ${DurationFormat.format(context.connectTimeout())})")
        context.startConnectTimer(context.connectTimeout())
    }

    override fun onReadyToConnect(context: ConnectionContext) {
        super.onReadyToConnect(context)
        context.tryConnect()
    }

    override fun onConnectTimeout(context: ConnectionContext) {
        super.onConnectTimeout(context)

        // The timeout carries its own error code. handleLogout checks that code with
        // ErrorCodes.requiresLogout to choose between the cached user, a disconnected state or
        // logout.
        val error = SendbirdException("WebSocket Connection failure [TIMEOUT]", 800190)
        context.statsCollector().onConnectError(error)
        handleLogout(context, LogoutReason.LOGI_EXCEPTION, error)
    }

    override fun onCommand(context: ConnectionContext, command: Command) {
        super.onCommand(context, command)
        // Every command is counted before its type is checked, including the ones this state
        // ignores.
        context.statsCollector().onCommandReceived(command)

        when (command) {
            is Command.Connected -> {
                // The state is switched before handlers are notified and before notifyConnected,
                // so those callbacks run against ConnectedState.
                context.changeState(ConnectedState(command))
                StateTransitions.notifyHandlers(handlers, context, command.user(), null)
                context.notifyConnected()
                // The reconnected event comes in addition to the connected event. It fires only if
                // a pause, network or auth callback set the flag during this attempt.
                if (reconnectEventPending) {
                    context.notifyReconnected()
                }
            }
            is Command.Failed -> handleLogout(context, LogoutReason.LOGI_EXCEPTION, command.exception())
            else -> Unit
        }
    }

    override fun onWebSocketClosed(context: ConnectionContext, closeCode: Int) {
        super.onWebSocketClosed(context, closeCode)
        // A close while connecting always counts as WEB_SOCKET_NOT_CONNECTED, whatever closeCode
        // is.
        handleLogout(context, LogoutReason.WEB_SOCKET_NOT_CONNECTED, SendbirdConnectionClosedException(
            "onWebSocketClosedUnexpectedly() called when in ConnectingState."
        ))
    }

    override fun onWebSocketFailed(context: ConnectionContext, failureReason: FailureReason?, e: SendbirdException) {
        super.onWebSocketFailed(context, failureReason, e)

        // Only FAILED_AFTER_FALLBACK_DNS gets the DNS-specific exception type. Any other reason,
        // null included, gets the plain closed exception, and both keep the original message.
        val exp = if (failureReason == FailureReason.FAILED_AFTER_FALLBACK_DNS) {
            SendbirdConnectionClosedAfterDnsException(
                "onWebSocketFailedUnexpectedly() called when in ConnectingState by '${e.message}'"
            )
        } else {
            SendbirdConnectionClosedException(
                "onWebSocketFailedUnexpectedly() called when in ConnectingState by '${e.message}'"
            )
        }

        handleLogout(context, LogoutReason.WEB_SOCKET_NOT_CONNECTED, exp)
    }

    override fun onNetworkChanged(context: ConnectionContext) {
        super.onNetworkChanged(context)
    }

    override fun onNetworkAvailable(context: ConnectionContext, networkAvailable: Boolean) {
        super.onNetworkAvailable(context, networkAvailable)
        // Only marks the attempt and does not retry or change state. The flag is set whether
        // networkAvailable is true or false.
        if (allowReconnecting) {
            reconnectEventPending = true
        }
    }

    override fun onConnectionStatus(context: ConnectionContext, failureReason: FailureReason?) {
        super.onConnectionStatus(context, failureReason)

        context.statsCollector().onConnectionStatusChanged(failureReason)
    }

    override fun onAuthChanged(context: ConnectionContext, authChanged: Boolean) {
        super.onAuthChanged(context, authChanged)
        // Unlike pause and network events, an auth change also announces the start of a reconnect
        // right away.
        if (allowReconnecting) {
            reconnectEventPending = true
            context.notifyReconnectStarted()
        }
    }

    override fun onPause(context: ConnectionContext) {
        super.onPause(context)

        if (allowReconnecting) {
            reconnectEventPending = true
        }
    }

    override fun onReconnectRequested(context: ConnectionContext) {
        super.onReconnectRequested(context)
    }

    override fun onReset(context: ConnectionContext) {
        super.onReset(context)
    }

    override fun disconnect(context: ConnectionContext, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger.dev("[${getName()}] disconnect(reason: $logoutReason, handler: $handler)")

        // The next state is always LogoutState with NORMAL, whatever logoutReason was passed.
        // Waiting handlers then get a null result with a canceled exception, and the caller's
        // handler runs last.
        context.changeState(LogoutState(LogoutReason.NORMAL))
        StateTransitions.notifyHandlers(
            handlers,
            context,
            connectedResult = null,
            cause = SendbirdConnectionCanceledException("disconnect() called when in ConnectingState.")
        )
        // An attempt that was marked as a reconnect also reports that the reconnect was
        // interrupted.
        if (reconnectEventPending) {
            context.onReconnectInterrupted()
        }

        context.runHandler { handler() }
    }

    override fun addHandler(context: ConnectionContext, handler: p_2) {
        super.addHandler(context, handler)
        // A handler added while connecting waits with the others and is answered when the attempt
        // ends.
        handlers.add(handler)
    }

    override fun onMovedToBackground(context: ConnectionContext) {
        super.onMovedToBackground(context)

        // Passing stayDisconnected means neither branch of handleLogout creates a ReconnectBypass.
        // A resulting InternalDisconnectedState then does not resume on reset.
        context.statsCollector().onBackground()
        handleLogout(
            context,
            LogoutReason.NORMAL,
            SendbirdConnectionCanceledException("Moved to background when in ConnectingState."),
            stayDisconnected = true,
        )
    }

    override fun onConnectFailed(context: ConnectionContext, exception: SendbirdException) {
        super.onConnectFailed(context, exception)
    }

    /**
     * Ends a failed attempt. The exception's code, local caching, a cached user, a session key and
     * reconnectEventPending together choose the next state and what the handlers receive.
     */
    private fun handleLogout(context: ConnectionContext, logoutReason: LogoutReason, exception: SendbirdException, stayDisconnected: Boolean = false) {
        Logger.e("logoutOrGetUserFromCache. logoutReason: $logoutReason, exception: $exception, stayDisconnected: $stayDisconnected")

        context.statsCollector().onConnectError(exception)

        // The cached-user path needs all three conditions: local caching is on, the error code
        // does not require logout, and a cached user exists. Handlers then get the cached user
        // together with the error, and the state still leaves Connecting.
        if (context.isLocalCachingEnabled() && !ErrorCodes.requiresLogout(exception.code) && context.hasCachedUser()) {
            StateTransitions.notifyHandlers(handlers, context, context.cachedUser(), exception)
            context.notifyConnected()
            Logger.e("logoutOrGetUserFromCache. fetched user from cache")
            // EXTERNAL_DISCONNECT goes to ReconnectInitState. Any other reason goes to
            // InternalDisconnectedState with a bypass that allows lazy calls, unless
            // stayDisconnected is set.
            context.changeState(
                if (logoutReason == LogoutReason.EXTERNAL_DISCONNECT) {
                    ReconnectInitState
                } else {
                    InternalDisconnectedState(
                        reconnectBypass = ReconnectBypass(
                            false,
                        ).takeIf { !stayDisconnected }
                    )
                }
            )
        } else {
            Logger.e("logoutOrGetUserFromCache. errorCode: ${exception.code}, hasSessionKey: ${context.hasSessionKey()}, shouldCallReconnectEvent: $reconnectEventPending")

            // The first matching case wins. A code that requires logout always logs out. Otherwise
            // a session key keeps the session: for example, a timeout with a session key and no
            // pending reconnect gives InternalDisconnectedState with a null bypass. With no
            // session key, the result is LogoutState with the given reason.
            val nextState = when {
                ErrorCodes.requiresLogout(exception.code) -> LogoutState(reason = logoutReason)
                context.hasSessionKey() -> {
                    when (logoutReason) {
                        LogoutReason.EXTERNAL_DISCONNECT -> ReconnectInitState
                        else -> InternalDisconnectedState(
                            reconnectBypass = ReconnectBypass(
                                lazyCallNotAllowed = false,
                                shouldCallReconnectEvent = reconnectEventPending,
                            ).takeIf { !stayDisconnected && reconnectEventPending }
                        )
                    }
                }

                else -> LogoutState(reason = logoutReason)
            }

            // The state changes before handlers get the null result and the exception.
            context.changeState(nextState)
            StateTransitions.notifyHandlers(
                handlers,
                context,
                connectedResult = null,
                cause = exception
            )
        }
    }

    override fun toString(): String = "${getName()}(handlerSize=${handlers.size},allowReconnecting=$allowReconnecting)"
}
