package com.calnelin.roomclip.app.system.external

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * An implementation of kotlin property delegate.
 * Provides a CoroutineScope with the context of [SupervisorJob()] and [Dispatchers.Main].
 *
 * The SupervisorJob is bound to the lifecycle of [activity] and will be cancelled automatically on [Lifecycle.Event.ON_DESTROY].
 *
 * Usage: val scope: CoroutineScope by ComponentActivity.foregroundScopes()
 */
class ForegroundScopeDelegate internal constructor(private val activity: ComponentActivity) {
    /**
     * Observing ForegroundScope being delegated by getValue(). Set and clear by the getter.
     */
    private var observing: ForegroundScope? = null

    val value: CoroutineScope get() {
        // A scope already handed out is reused, so every read of the delegated property before
        // ON_DESTROY returns the same scope and job.
        val value = observing
        if (value != null) return value

        val job = SupervisorJob()
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) fun onDestroy() {
                job.cancel()
                // Clearing the cached scope means a read after destruction builds a fresh scope
                // rather than returning a cancelled one.
                observing = null
            }
        })

        val scope = ForegroundScope(job + Dispatchers.Main)
        // Uncaught errors from coroutines in this scope are routed to the activity's error
        // handling while its lifecycle is alive.
        scope.registerErrorObserver(activity.lifecycle) { activity.handleForegroundScopeError(it) }
        observing = scope

        return scope
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): CoroutineScope {
        return value
    }
}
