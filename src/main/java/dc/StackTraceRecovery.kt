/*
 * Holds values tied to coroutine stack-trace recovery, an artificial frame and two class names,
 * while recover passes its argument back unchanged. The file-level suppression lets this code
 * reference the internal BaseContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dc

import frames.StackTraceProbe
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

internal object StackTraceRecovery {
    private val artificialFrame: StackTraceElement = StackTraceProbe().element
    /**
     * runCatching turns any failure of the reflective name lookup into the fixed fallback string,
     * so initializing this object does not throw from here.
     */
    private val baseContinuationImplClassName: String? = runCatching {
        BaseContinuationImpl::class.java.canonicalName
    }.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
    private val stackTraceRecoveryClassName: String? = runCatching {
        StackTraceRecovery::class.java.canonicalName
    }.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }

    /** Returns [e] unchanged. */
    @JvmStatic
    internal fun recover(e: Throwable): Throwable = e
}
