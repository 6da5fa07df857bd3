/*
 * Reports which kind of network the device is connected to or connecting through, by mapping the
 * active network's type to a NetworkState.
 */
package com.calnelin.roomclip.infrastructure.android

import android.content.Context
import android.net.ConnectivityManager

object NetworkStatus {

    fun activeNetworkType(context: Context): NetworkState {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork = connectivityManager?.activeNetworkInfo
        // A missing connectivity service or no active network both fall through to NONE.
        val isConnected = activeNetwork?.isConnectedOrConnecting ?: false
        if (activeNetwork != null && isConnected) {
            // Any connected type other than Wi-Fi or mobile, such as Ethernet, maps to OTHERS.
            return when (activeNetwork.type) {
                ConnectivityManager.TYPE_WIFI -> NetworkState.WIFI
                ConnectivityManager.TYPE_MOBILE -> NetworkState.MOBILE
                else -> NetworkState.OTHERS
            }
        }

        return NetworkState.NONE
    }
}
