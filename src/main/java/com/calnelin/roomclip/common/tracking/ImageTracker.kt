/*
 * Measures image loads and buffers them as Records for periodic reporting. A LifecycleLogger is
 * created when each load starts, either by getOnState from Compose AsyncImagePainter states or by
 * listen from an ImageLoader's request callbacks. Its completion call turns the elapsed time and
 * outcome into a Record. record appends to a list shared across threads under the tracker's lock.
 * startReportingLoop must be running in a coroutine for doFlush to hand that list to
 * sendReportToServer once a minute.
 */
package com.calnelin.roomclip.common.tracking

import android.content.Context
import android.view.View

import coil3.network.HttpException

import com.calnelin.roomclip.common.failsafe.UnhandledErrors
import com.calnelin.roomclip.common.image.ImageLoadError
import com.calnelin.roomclip.common.image.ImageLoader

import io.ktor.client.statement.HttpResponse

import io.ktor.utils.io.ClosedByteChannelException

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay

import coil3.compose.AsyncImagePainter

class ImageTracker(private val context: Context) {
    /**
     * Replaced rather than cleared on each flush, and only read or swapped while synchronized on
     * this tracker.
     */
    private var bufferedValues = mutableListOf<Record>()

    interface Provider {
        val imageTracker: ImageTracker
    }

    companion object {
        /**
         * Requires the application context to implement Provider, so the whole app shares one
         * tracker; any other context throws IllegalArgumentException.
         */
        fun get(context: Context): ImageTracker {
            val appContext = context.applicationContext
            if (appContext is Provider) {
                return appContext.imageTracker
            }
            throw IllegalArgumentException("context is not ImageTracker.Provider: $context")
        }
    }

    /**
     * One instance per load attempt, so a stored start time belongs to a single request from one
     * view.
     */
    private inner class LifecycleLogger(private val viewInfo: ViewInfo) {
        private val startTime = AtomicLong()

        /**
         * Returns milliseconds since onLoadStarted: a start at 1000 and an end at 1350 give 350,
         * and zero if no start is stored. It resets the start, so a second completion for the same
         * start reports 0.
         */
        private fun checkRequestDuration(): Long {
            val start = startTime.get()
            val duration = if (start > 0L) System.currentTimeMillis() - start else 0L
            startTime.set(0L)
            return duration
        }

        fun onLoadFailed(url: String, e: ImageLoadError) {
            val duration = checkRequestDuration()
            // The url is passed both as source, from which the domain is taken, and as the url
            // kept in the error detail.
            record(
                Record.failed(
                    viewInfo,
                    url,
                    Duration.medium(
                        ImageTrackerKt.MIN_MSECS,
                        Duration.from(duration),
                        ImageTrackerKt.MAX_MSECS
                    ),
                    url,
                    e
                )
            )
        }

        fun onLoadStarted(url: String) {
            startTime.set(System.currentTimeMillis())
            record(Record.started(viewInfo, url))
        }

        fun onResourceReady(url: String) {
            val duration = checkRequestDuration()
            record(
                Record.succeeded(
                    viewInfo,
                    url,
                    Duration.medium(
                        ImageTrackerKt.MIN_MSECS,
                        Duration.from(duration),
                        ImageTrackerKt.MAX_MSECS
                    )
                )
            )
        }
    }

    /**
     * The returned callback keeps its logger between calls, so it must be reused for every state
     * of one image. A Success or Error that arrives before any Loading is dropped because no
     * logger exists yet.
     */
    fun getOnState(context: Context): (AsyncImagePainter.State, String) -> Unit {
        var loger: LifecycleLogger? = null
        val viewInfo = ViewInfo(context)
        return { state, url ->
            when (state) {
                is AsyncImagePainter.State.Loading -> {
                    // A fresh logger on each Loading restarts the timing when the request is
                    // retried or changed.
                    loger = LifecycleLogger(viewInfo).also { it.onLoadStarted(url) }
                }

                is AsyncImagePainter.State.Success -> {
                    loger?.onResourceReady(url)
                }

                is AsyncImagePainter.State.Error -> {
                    val exception = state.result.throwable
                    // Errors fall into three classes: a cache-only miss while offline, an HTTP
                    // status, or anything else. A closed byte channel is reported by its cause
                    // when it has one, and by itself when it has none.
                    loger?.onLoadFailed(
                        url,
                        when (exception) {
                            is HttpException -> {
                                // The status is only readable when the response wraps a Ktor
                                // HttpResponse; otherwise the error is classed as plain Http.
                                val status = (exception.response.delegate as? HttpResponse)?.status
                                // 504 with this message means the image was requested cache-only while offline
                                if (status != null && status.value == 504 && status.description == "Unsatisfiable Request (only-if-cached)") {
                                    ImageLoadError.Offline(exception)
                                } else {
                                    ImageLoadError.Http(exception, exception.response.code)
                                }
                            }

                            is ClosedByteChannelException ->
                                ImageLoadError.Others(exception.cause ?: exception)

                            else -> {
                                ImageLoadError.Others(exception)
                            }
                        }
                    )
                }

                // No request yet: nothing to record.
                AsyncImagePainter.State.Empty -> {}
            }
        }
    }

    /**
     * Uses the same timing as getOnState, driven by the ImageLoader's start, success and failure
     * callbacks and tagged with the given view's screen and id.
     */
    fun listen(builder: ImageLoader, view: View): ImageLoader {
        var loger: LifecycleLogger? = null
        val viewInfo = ViewInfo.of(view)
        return builder.onRequestEvent(
            { u ->
                loger = LifecycleLogger(viewInfo).also { it.onLoadStarted(u) }
            },
            {
                loger?.onResourceReady(it)
            },
            { url, error ->
                loger?.onLoadFailed(url, error)
            }
        )
    }

    /**
     * Synchronized because recording callers and doFlush may run on different threads.
     */
    private fun record(record: Record) {
        synchronized(this) {
            bufferedValues.add(record)
        }
    }

    /**
     * Never returns normally and runs until its coroutine is cancelled. Cancellation is rethrown
     * so it ends the loop. Any other failure goes to UnhandledErrors, and the next flush still
     * follows 60 seconds later.
     */
    suspend fun startReportingLoop() {
        while (true) {
            try {
                doFlush()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                UnhandledErrors.handle(e)
            }
            delay(60.seconds)
        }
    }

    /**
     * Swaps in a new list under the lock and sends outside it, so recording waits only for the
     * swap and not for reporting. Records arriving meanwhile go into the next batch, and an empty
     * buffer sends nothing.
     */
    private fun doFlush() {
        val values: List<Record>
        synchronized(this) {
            if (bufferedValues.isEmpty()) {
                return
            }
            values = bufferedValues
            bufferedValues = mutableListOf()
        }
        sendReportToServer(context, values)
    }
}
