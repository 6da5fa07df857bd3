/*
 * The starting state, before any attempt has begun. disconnect only runs the caller's handler.
 * Adding a handler starts the first attempt as a ConnectingState that does not treat pause,
 * network or auth events as a reconnect.
 */
package connection.state

import Mb.p_2
import app.context.ConnectionContext
import app.context.LogoutReason
import app.log.Logger

internal object InitializedState : ConnectionState {

    override fun connect(context: ConnectionContext) {
        super.connect(context)
    }

    override fun disconnect(context: ConnectionContext, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger.dev("[${getName()}] disconnect(handler: $handler)")

        context.runHandler { handler() }
    }

    override fun addHandler(context: ConnectionContext, handler: p_2) {
        super.addHandler(context, handler)

        context.changeState(ConnectingState(handler, allowReconnecting = false))
    }

    override fun toString(): String {
        return "InitializedState"
    }
}
