/*
 * Classifies a throwable as a connection-level failure, such as an unreachable host, a socket
 * error, a timeout or a closed Ktor byte channel, so callers can treat it as expected rather than
 * as a bug.
 */
package com.calnelin.roomclip.common.failsafe

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.utils.io.ClosedByteChannelException
import java.io.InterruptedIOException
import java.net.BindException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Only the throwable's own type is checked, not its cause chain; subclasses such as
 * SocketTimeoutException match through InterruptedIOException.
 */
fun Throwable.isConnectionError(): Boolean = when (this) {
  is ConnectionError -> true
  is InterruptedIOException -> true
  is UnknownHostException -> true
  is ConnectException -> true
  is BindException -> true
  is PortUnreachableException -> true
  is NoRouteToHostException -> true
  is TimeoutException -> true
  is HttpRequestTimeoutException -> true
  is ClosedByteChannelException -> true
  is SocketException -> true
  else -> false
}
