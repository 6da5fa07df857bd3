/*
 * Wraps failures from reporting an ad click or impression into one exception type. Each public
 * factory checks whether the cause is a connection error and routes it through its own private
 * factory. Every path currently yields an exception carrying AdExceptionKt.message of the cause,
 * with no cause chained.
 */
package com.calnelin.roomclip.app.ad.internal

import com.calnelin.roomclip.common.failsafe.isConnectionError

class AdReportException private constructor(message: String) : Exception(message)
{
    companion object {
        fun clickError(throwable: Throwable): AdReportException {
            return when (throwable.isConnectionError()) {
                true -> clickConnectionError(throwable)
                else -> AdReportException(AdExceptionKt.message(throwable))
            }
        }

        fun impressionError(throwable: Throwable): AdReportException {
            return when (throwable.isConnectionError()) {
                true -> impressionConnectionError(throwable)
                else -> AdReportException(AdExceptionKt.message(throwable))
            }
        }

        private fun clickConnectionError(throwable: Throwable): AdReportException {
            return AdReportException(AdExceptionKt.message(throwable))
        }

        private fun impressionConnectionError(throwable: Throwable): AdReportException {
            return AdReportException(AdExceptionKt.message(throwable))
        }
    }
}
