/*
 * Builds Future objects that are already finished, so a caller that needs a Future gets a fixed
 * value without running any task.
 */
package app.util

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

abstract class ImmediateFutures {
    /**
     * Factory to create immediately-completed Future instances.
     */
    companion object Factory {
        fun completed(value: Any? = null): Future<Any?> {
            return CompletedFuture(value)
        }

        private class CompletedFuture(private val value: Any?) : Future<Any?> {
            /**
             * Cancelling always fails, and both get methods return the stored value at once,
             * ignoring any timeout.
             */
            override fun cancel(mayInterruptIfRunning: Boolean): Boolean = false
            override fun isCancelled(): Boolean = false
            override fun isDone(): Boolean = true
            override fun get(): Any? = value
            override fun get(timeout: Long, unit: TimeUnit): Any? = value
        }
    }
}
