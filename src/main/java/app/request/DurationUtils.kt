/*
 * Gives a response's round-trip time in milliseconds, from request sent to response received.
 */
package app.request

import okhttp3.Response

internal fun Response.durationOf(): Long {
    return this.receivedResponseAtMillis - this.sentRequestAtMillis
}
