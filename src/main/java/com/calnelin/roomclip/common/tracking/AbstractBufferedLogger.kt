/*
 * Batches log entries in a bounded Buffer and hands them to the subclass's doFlush, whose
 * Completable performs the upload. log writes a verbose Android log line and buffers the entry.
 * start calls flush on an Observable.interval timer. A failed upload puts the batch back at the
 * front of the buffer for the next tick.
 */
package com.calnelin.roomclip.common.tracking

import android.util.Log
import rx.Completable
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.subscriptions.Subscriptions
import java.util.concurrent.TimeUnit

abstract class AbstractBufferedLogger<P>(bufferSize: Int) {
    private val TAG: String = this.javaClass.simpleName
    private val buffer: Buffer<P> = Buffer(bufferSize)
    /**
     * The subscription starts out unsubscribed, so start can always unsubscribe first and a
     * repeated start replaces the old timer instead of adding a second one.
     */
    private var subscription: Subscription = Subscriptions.unsubscribed()

    private fun localLog(params: P) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, debugText(params))
        }
    }
    abstract fun debugText(params: P): String

    fun flush() {
        val pushMe = buffer.flush()

        if (pushMe.isEmpty()) {
            return
        }

        doFlush(pushMe).subscribe(object : Subscriber<Any>() {
            override fun onCompleted() {
                // nop. already flush done.
            }

            override fun onError(e: Throwable) {
                // The failed batch goes back ahead of newer entries so it is retried on the next
                // flush.
                buffer.pushFromFirst(pushMe)
            }

            override fun onNext(o: Any) {}
        })
    }

    abstract fun doFlush(params: List<P>): Completable

    open fun log(params: P) {
        localLog(params)
        buffer.push(params)
    }

    fun start(offsetSec : Long = 4L) {
        subscription.unsubscribe()
        subscription = Observable.interval(offsetSec, TimeUnit.SECONDS)
                .subscribe {
                    flush()
                }
    }
}
