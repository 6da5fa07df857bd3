/*
 * Turns a failed house ad reject call into an exception whose message comes from
 * AdExceptionKt.message of the cause. Connection errors go through a separate private factory that
 * builds the same message.
 */
package com.calnelin.roomclip.app.ad.internal

import com.calnelin.roomclip.common.failsafe.isConnectionError

class AdRejectException private constructor(message: String) : Exception(message) {

    companion object {

        fun error(throwable: Throwable): AdRejectException {
            // Either branch keeps only the derived message, so the original throwable is not
            // attached as the cause.
            return when (throwable.isConnectionError()) {
                true -> connectionError(throwable)
                else -> AdRejectException(AdExceptionKt.message(throwable))
            }
        }

        private fun connectionError(throwable: Throwable): AdRejectException {
            return AdRejectException(AdExceptionKt.message(throwable))
        }
    }
}
