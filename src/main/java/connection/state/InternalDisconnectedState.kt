/*
 * Holds a dropped session that is kept, until a later event decides how to resume. Auth changes
 * and pauses always move to RetryingState without the lazy-call restriction. A returning network
 * moves there with the restriction, but only when auto reconnect is on. Reset resumes only if a
 * bypass was given, adding a handler starts a reconnect-capable ConnectingState, and disconnect
 * moves to LogoutState with the given reason.
 */
package connection.state

import Mb.p_2
import app.context.ConnectionContext
import app.context.LogoutReason
import app.log.Logger
import app.reconnect.ReconnectBypass
import com.sendbird.android.exception.SendbirdException

/**
 * A null reconnectBypass, which ConnectingState gives when it should stay disconnected or no
 * reconnect was pending, makes onReset leave the state unchanged.
 */
internal class InternalDisconnectedState(
    private val reconnectBypass: ReconnectBypass? = null,
    val cause: SendbirdException? = null
) : ConnectionState {

    override fun connect(context: ConnectionContext) {
        super.connect(context)

        context.onConnectRequested()
    }

    override fun onAuthChanged(context: ConnectionContext, authChanged: Boolean) {
        super.onAuthChanged(context, authChanged)

        context.changeState(RetryingState(lazyCallNotAllowed = false))
    }

    override fun onReset(context: ConnectionContext) {
        super.onReset(context)

        reconnectBypass?.let {
            // The bypass carries its lazy-call and reconnect-event flags over into the retry.
            context.changeState(RetryingState(it.lazyCallNotAllowed, it.shouldCallReconnectEvent))
        }
    }

    override fun disconnect(context: ConnectionContext, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger.dev("[${getName()}] disconnect(reason: $logoutReason, handler: $handler)")

        context.changeState(LogoutState(logoutReason))
        context.runHandler { handler() }
    }

    override fun addHandler(context: ConnectionContext, handler: p_2) {
        super.addHandler(context, handler)

        context.changeState(ConnectingState(handler, allowReconnecting = true))
    }

    override fun onNetworkAvailable(context: ConnectionContext, networkAvailable: Boolean) {
        super.onNetworkAvailable(context, networkAvailable)

        when {
            // Losing the network does nothing here. Availability with auto reconnect off also
            // leaves the state as it is.
            !networkAvailable -> {}
            context.isAutoReconnectEnabled() -> context.changeState(RetryingState(lazyCallNotAllowed = true))
            else -> {}
        }
    }

    override fun onNetworkChanged(context: ConnectionContext) {
        super.onNetworkChanged(context)
    }

    override fun onPause(context: ConnectionContext) {
        super.onPause(context)
        context.changeState(RetryingState(lazyCallNotAllowed = false))
    }

    override fun onReconnectRequested(context: ConnectionContext) {
        super.onReconnectRequested(context)

        context.statsCollector().onReconnectRequested()
    }

    override fun onMovedToBackground(context: ConnectionContext) {
        super.onMovedToBackground(context)
    }

    override fun toString(): String = "InternalDisconnectedState(reconnectBypass=$reconnectBypass, cause=$cause)"
}
