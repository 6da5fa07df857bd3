/*
 * Bridges RxJava 1 and coroutines in both directions. await suspends until a Single emits and
 * resumes with its value or error, unsubscribing if the coroutine is cancelled first. rxSingle and
 * rxCompletable start a suspend block in a new coroutine scope for each subscription, picking the
 * dispatcher from the subscribing thread. Unsubscribing cancels that scope.
 */
package com.calnelin.roomclip.infrastructure.misc

import android.os.Looper
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Completable
import rx.Single
import rx.SingleSubscriber

suspend fun <T> Single<T>.await(): T =
    suspendCancellableCoroutine { cont ->
        val subscription = subscribe(object : SingleSubscriber<T>() {
            override fun onSuccess(value: T) {
                // The isActive check stops an emission that arrives after cancellation from
                // resuming the continuation a second time.
                if (cont.isActive) {
                    cont.resume(value)
                }
            }

            override fun onError(error: Throwable) {
                if (cont.isActive) {
                    cont.resumeWithException(error)
                }
            }
        })

        cont.invokeOnCancellation { subscription.unsubscribe() }
    }


fun rxCompletable(
    block: suspend () -> Unit
): Completable =
    rxSingle<Unit> { block() }.toCompletable()

fun <T> rxSingle(
    block: suspend () -> T
): Single<T> {
    return Single.fromEmitter { emitter ->
        val dispatcher = if (Looper.myLooper() == Looper.getMainLooper()) {
            Dispatchers.Main.immediate
        } else {
            Dispatchers.Default
        }
        val scope = CoroutineScope(SupervisorJob() + dispatcher)
        emitter.setCancellation { scope.cancel() }
        scope.launch {
            try {
                val result = block()
                emitter.onSuccess(result)
            } catch (error: CancellationException) {
                // skip only when the scope itself was cancelled by unsubscribing
                if (scope.isActive) emitter.onError(error)
            } catch (error: Throwable) {
                emitter.onError(error)
            }
        }
    }
}
