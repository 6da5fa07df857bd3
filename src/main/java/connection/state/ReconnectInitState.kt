/*
 * ConnectingState moves here for EXTERNAL_DISCONNECT when a cached user or session key is present.
 * Unlike InternalDisconnectedState, it defines no reset or network handling and retries only on an
 * auth change. Adding a handler starts a reconnect-capable ConnectingState, and disconnect moves
 * to LogoutState with the given reason before running the handler.
 */
package connection.state

import Mb.p_2
import app.context.ConnectionContext
import app.context.LogoutReason
import app.log.Logger

internal object ReconnectInitState : ConnectionState {

    override fun connect(context: ConnectionContext) {
        super.connect(context)

        context.onConnectRequested()
    }

    override fun onAuthChanged(context: ConnectionContext, authChanged: Boolean) {
        super.onAuthChanged(context, authChanged)

        // An auth callback with false leaves the state as it is.
        if (authChanged) {
            context.changeState(RetryingState(lazyCallNotAllowed = false))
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

    override fun onNetworkChanged(context: ConnectionContext) {
        super.onNetworkChanged(context)
    }

    override fun onReconnectRequested(context: ConnectionContext) {
        super.onReconnectRequested(context)
    }

    override fun onMovedToBackground(context: ConnectionContext) {
        super.onMovedToBackground(context)
    }

    override fun onPause(context: ConnectionContext) {
        super.onPause(context)
    }
}
