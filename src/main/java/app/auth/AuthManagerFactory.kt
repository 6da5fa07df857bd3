/*
 * Creates AuthManager instances from three stored providers and gives each one its own
 * NetworkReceiver, built from the system connectivity service. Two factories compare equal when
 * their three providers are equal.
 */
package app.auth

import android.content.Context
import android.net.ConnectivityManager

class AuthManagerFactory(
    private val webSocketClientProvider: WebSocketClientProvider,
    private val requestQueueProvider: RequestQueueProvider,
    private val apiClientProvider: ApiClientProvider
) {
    fun createAuthManager(
        params: InitParams,
        applicationStateHandler: ApplicationStateHandler
    ): AuthManager {
        val connectivityManager =
            params.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // A new receiver is made on every call, so two managers never share one.
        val networkReceiver = NetworkReceiver(connectivityManager)

        // The dispatcher and SessionContext are left to their defaults: a new EventDispatcher, and
        // a context built from params.
        return AuthManager(
            params,
            applicationStateHandler,
            networkReceiver,
            requestQueueProvider,
            apiClientProvider,
            webSocketClientProvider
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthManagerFactory) return false

        if (webSocketClientProvider != other.webSocketClientProvider) return false
        if (requestQueueProvider != other.requestQueueProvider) return false
        if (apiClientProvider != other.apiClientProvider) return false

        return true
    }

    /**
     * Hashes the same three providers as equals, in the same order, so equal factories get equal
     * hash codes.
     */
    override fun hashCode(): Int {
        var result = webSocketClientProvider.hashCode()
        result = 31 * result + requestQueueProvider.hashCode()
        result = 31 * result + apiClientProvider.hashCode()
        return result
    }
}
