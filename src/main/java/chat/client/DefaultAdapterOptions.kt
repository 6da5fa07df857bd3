/*
 * Implements AdapterOptions by passing main-thread scheduling and connection-handler removal
 * straight to the static AppResources helpers.
 */
package chat.client

import app.resources2.AppResources
import handler.ConnectHandler

internal class DefaultAdapterOptions : AdapterOptions {
    override fun runOnMainThread(runnable: Runnable) {
        AppResources.runOnMainThread(runnable)
    }

    override fun removeConnectionHandler(handler: ConnectHandler?) {
        AppResources.removeConnectionHandler(handler)
    }
}
