package com.calnelin.roomclip.app.item.internal.cart

import D9.a_2
import D9.b_2
import com.shopify.buy3.GraphError
import java.net.ConnectException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun <T : F9.a_2> a_2<T>.await(): T {
    return suspendCancellableCoroutine { c ->
        this.w { result ->
            when (result) {
                is b_2.b_3 -> {
                    // A non-empty error list fails the call even if data is present, and only the
                    // first error goes into the message.
                    if (result.a().b().isNotEmpty()) {
                        c.cancel(
                            IllegalStateException(
                                "不明なエラー: ${result.a().b().firstOrNull()}"
                            )
                        )
                    } else if (c.isActive) {
                        // The data is asserted non-null when there are no errors; the isActive
                        // check skips resuming a continuation that was already cancelled.
                        c.resume(result.a().a()!!)
                    }
                }

                is b_2.a_2 -> cancel(c, result)
            }
        }
        // Cancelling the coroutine also cancels the underlying call, so no request outlives its
        // caller.
        c.invokeOnCancellation {
            this.cancel()
        }
    }
}

private fun cancel(c: CancellableContinuation<*>, result: b_2.a_2) {
    // Shopify errors are mapped to standard exceptions: a cancelled call becomes
    // CancellationException and a network failure becomes ConnectException.
    val error = when (val e = result.a()) {
        is GraphError.CallCanceledError -> CancellationException(e.message)
        is GraphError.HttpError -> e
        is GraphError.NetworkError -> ConnectException(e.message)
        else -> e
    }
    c.cancel(error)
}
