/*
 * Decides whether a throwable is a connection failure from its own runtime type. Socket, host
 * lookup, timeout and interrupted-I/O errors, Ktor request timeouts and the web view connect
 * exception count; everything else does not.
 */
package com.calnelin.roomclip.common.network

import com.calnelin.roomclip.common.webview.RcWebViewConnectException

import io.ktor.client.plugins.HttpRequestTimeoutException

import java.io.InterruptedIOException
import java.net.BindException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

fun Throwable.isConnectionError(): Boolean {
    // Only this throwable's own type is checked, so a connection error wrapped as another
    // exception's cause returns false.
    return when (this) {
        is InterruptedIOException -> true
        is UnknownHostException -> true
        is ConnectException -> true
        is BindException -> true
        is PortUnreachableException -> true
        is NoRouteToHostException -> true
        is TimeoutException -> true
        is RcWebViewConnectException -> true
        is HttpRequestTimeoutException -> true
        is SocketException -> true

        else -> false
    }
}
