/*
 * A coroutine scope over a given context. Uncaught exceptions go first to callbacks registered per
 * lifecycle and then to UnhandledErrors.
 */
package com.calnelin.roomclip.app.system.external

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.calnelin.roomclip.common.failsafe.UnhandledErrors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

class ForegroundScope internal constructor(
        private val source: CoroutineContext
) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = source + CoroutineExceptionHandler { _, e ->
            errors.forEach { it(e) }
            UnhandledErrors.handle(e)
        }

    private val errors = mutableListOf<(Throwable) -> Unit>()

    fun registerErrorObserver(lifecycle: Lifecycle, callback: (Throwable) -> Unit) {
        errors.add(callback)

        lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // This removes one occurrence, so a callback registered twice stays until both
                // registrations' lifecycles are destroyed.
                errors.remove(callback)
            }
        })
    }
}
