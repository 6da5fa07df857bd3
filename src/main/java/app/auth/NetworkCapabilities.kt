/*
 * Returns true only when the network has internet capability and the system has also validated it.
 */
package app.auth

import android.net.NetworkCapabilities

internal fun NetworkCapabilities.hasInternetAndValidated(): Boolean {
    return hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}
