/*
 * Tracks whether the device has a validated internet connection and broadcasts connect and
 * disconnect events to NetworkListener subscribers. State comes from a default-network callback
 * registered with ConnectivityManager, or, when checkNetworkState gets no capabilities (as from
 * the broadcast receiver), from a query of the active network. Every path goes through
 * updateNetworkState, which broadcasts only on a real change. If registering the callback fails, a
 * RetryTimer tries again, and the delay grows by retryIncrementMs on each attempt.
 */
package app.auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.listeners.ChannelDataSourceApi
import app.listeners.ListenerRegistry
import app.log.Logger
import app.utils.RetryTimer

internal class NetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val broadcaster: ListenerRegistry<NetworkListener> = ListenerRegistry()
) : ChannelDataSourceApi<NetworkListener> {

    /**
     * Null means unknown: no check has stored a value yet.
     */
    var networkState: Boolean? = null
        private set

    /**
     * Set only once registerDefaultNetworkCallback succeeds; while true, registerNetworkCallback
     * starts no retry timer.
     */
    private var registered: Boolean = false
    private var retryTimer: RetryTimer? = null
    private var retryDelayMs: Long = 10000L
    private var retryIncrementMs: Long = 10000L

    /**
     * Lazy, so the same callback instance is both unregistered and registered in
     * bindDefaultNetworkCallback.
     */
    private val networkCallback: NetworkCapabilityCallback by lazy { NetworkCapabilityCallback(this) }
    private val receiver: ConnectivityReceiver by lazy { ConnectivityReceiver(this) }

    private class NetworkCapabilityCallback(
        private val monitor: NetworkMonitor
    ) : ConnectivityManager.NetworkCallback() {

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            Logger.dev(
                "onCapabilitiesChanged: " + monitor.networkState +
                        ", hasInternet: " + networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                ) +
                        ", network validated: " + networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED
                )
            )
            // Uses the capabilities it is given directly instead of querying the active network.
            monitor.checkNetworkState(networkCapabilities)
        }

        override fun onLost(network: Network) {
            Logger.dev("Network lost : " + network)
            // Losing the default network reports disconnected, and a later capabilities change can
            // report connected again.
            monitor.updateNetworkState(false)
        }
    }

    private class ConnectivityReceiver(
        private val monitor: NetworkMonitor
    ) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            monitor.checkNetworkState()
        }
    }

    fun checkNetworkState(capabilities: NetworkCapabilities? = null) {
        Logger.dev("checkNetworkState. current state: " + networkState)

        val isConnected: Boolean = if (capabilities != null) {
            capabilities.hasInternetAndValidated()
        } else {
            // With no capabilities passed in, the active network is queried; no active network, or
            // no capabilities for it, counts as disconnected.
            val activeNetwork: Network? = connectivityManager.getActiveNetwork()
            if (activeNetwork != null) {
                val activeCapabilities: NetworkCapabilities? =
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                if (activeCapabilities != null) {
                    activeCapabilities.hasInternetAndValidated()
                } else {
                    false
                }
            } else {
                false
            }
        }

        updateNetworkState(isConnected)
    }

    fun registerNetworkCallback(context: Context) {
        Logger.dev("registerNetworkCallback")

        // Always binds again first, even when already registered, so a repeated call replaces the
        // callback instead of adding a second one.
        bindDefaultNetworkCallback()

        if (registered) {
            return
        }

        Logger.dev("registerNetworkCallback. register failed")
        // Stops any earlier timer, so only one retry chain is running at a time.
        retryTimer?.stop(true)
        retryTimer = RetryTimer(
            "a",
            retryDelayMs,
            retryDelayMs,
            false,
            {
                // If registration succeeded in the meantime, the chain stops; otherwise the delay
                // grows and the recursive call builds a new timer, for example 10000 ms, then
                // 20000, then 30000.
                if (registered) {
                    retryTimer?.stop(true)
                    retryTimer = null
                } else {
                    retryDelayMs += retryIncrementMs
                    registerNetworkCallback(context)
                }
            }
        ).also { it.start() }
    }

    private fun bindDefaultNetworkCallback() {
        try {
            // Unregisters first because Android rejects registering the same callback twice; on
            // the first call nothing is registered yet, so the failure is logged and ignored.
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (t: Throwable) {
            Logger.dev("unregister fails: " + t.message)
        }

        try {
            Logger.dev("registerDefaultNetworkCallback")
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
            // The retry timer is stopped here too, so a success reached through any path ends the
            // retry chain.
            registered = true

            retryTimer?.stop(true)
            retryTimer = null
        } catch (ex: SecurityException) {
            Logger.warning(
                "NetworkCallback register fails: " + ex.message +
                        ". Auto-reconnection may not work."
            )
        } catch (t: Throwable) {
            Logger.warning(
                "NetworkCallback register fails: " + t.message +
                        ". Auto-reconnection may not work."
            )
        }
    }

    fun updateNetworkState(currentState: Boolean?) {
        // Deduplicates updates: two capability changes that are both validated broadcast
        // onNetworkConnected only once.
        if (networkState == currentState) {
            return
        }

        networkState = currentState

        // Storing null marks the state as unknown again without notifying anyone, so the next true
        // or false counts as a change.
        if (currentState == null) {
            return
        }

        if (currentState) {
            broadcastNetworkConnected()
        } else {
            broadcastNetworkDisconnected()
        }
    }

    private fun broadcastNetworkConnected() {
        Logger.dev("broadcastNetworkConnected")

        broadcaster.broadcast { onNetworkConnected() }
    }

    private fun broadcastNetworkDisconnected() {
        Logger.dev("broadcastNetworkDisconnected")

        broadcaster.broadcast { onNetworkDisconnected() }
    }

    fun unregisterNetworkCallback(context: Context) {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (ex: Exception) {
            Logger.debug("unregisterNetworkCallback fails: " + ex.message)
        }
    }

    fun subscribe(listener: NetworkListener) {
        broadcaster.subscribe(listener)
    }

    override fun subscribe(key: String, listener: NetworkListener, tag: Boolean) {
        broadcaster.subscribe(key, listener, tag)
    }

    fun unsubscribe(listener: NetworkListener): NetworkListener? {
        return broadcaster.unsubscribe(listener)
    }
}
