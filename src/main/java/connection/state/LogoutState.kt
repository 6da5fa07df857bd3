/*
 * Holds a logged-out session. connect only forwards the request to the context, and disconnect
 * just runs the caller's handler. Reset clears the session before returning to InitializedState.
 */
package connection.state

import app.context.ConnectionContext
import app.context.LogoutReason
import app.log.Logger

internal class LogoutState(
    val reason: LogoutReason
) : ConnectionState {

    override fun connect(context: ConnectionContext) {
        super.connect(context)

        context.onConnectRequested()
    }

    override fun onReset(context: ConnectionContext) {
        super.onReset(context)

        context.resetSession()
        context.changeState(InitializedState)
    }

    override fun disconnect(context: ConnectionContext, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger.dev("[${getName()}] disconnect(reason: $logoutReason, handler: $handler)")

        context.runHandler { handler() }
    }

    /**
     * Equality uses only the reason, so two LogoutState values with the same reason compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogoutState) return false

        return reason == other.reason
    }

    override fun hashCode(): Int {
        return reason.hashCode()
    }

    override fun toString(): String = "LogoutState(reason=$reason)"
}
