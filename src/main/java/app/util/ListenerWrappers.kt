package app.util

import app.channel.BatchEventListener
import app.channel.ChannelErrorHandler
import app.channel.ProgressCallback
import app.message2.FileMessage
import com.sendbird.android.exception.SendbirdException

/**
 * Creates a wrapper around this handler.
 *
 * The wrapper preserves the original call-site stack by rethrowing
 * any exceptions with the caller's stack appended.
 */
fun ChannelErrorHandler.asMainThreadHandler(): ChannelErrorHandler {
    // Each call creates a new wrapper delegating to this handler; no callback runs on the calling
    // thread.
    return ChannelErrorHandler { message, exception ->
        dispatchToMainThread(this, message, exception)
    }
}

/**
 * Creates a wrapper around this listener.
 *
 * Each method of BatchEventListener is dispatched via runAndRethrowWithStack,
 * preserving the caller's stack when rethrowing.
 */
fun BatchEventListener.asMainThreadBatchListener(): BatchEventListener{
    // Every callback is routed through runAndRethrowWithStack, so it may run later on another
    // thread and exceptions carry the registering call site.
    return object: BatchEventListener{
        override fun onProgress(bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int) {
            runAndRethrowWithStack(this@asMainThreadBatchListener){ l ->
                l.onProgress(bytesSent, totalBytesSent, totalBytesToSend)
            }
        }

        override fun onResult(fm: FileMessage?, t: SendbirdException?) {
            runAndRethrowWithStack(this@asMainThreadBatchListener){ l ->
                l.onResult(fm, t)
            }
        }
    }
}

/**
 * Creates a wrapper around this listener.
 *
 * Each method of ProgressCallback is dispatched via runAndRethrowWithStack,
 * preserving the caller's stack when rethrowing.
 */
fun ProgressCallback.asMainThreadProgressListener(): ProgressCallback{
    // Same wrapping as the batch listener: each call is dispatched and rethrown with the caller
    // stack appended.
    return object: ProgressCallback{
        override fun onProgress(url: String?, bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int) {
            runAndRethrowWithStack(this@asMainThreadProgressListener){ l ->
                l.onProgress(url, bytesSent, totalBytesSent, totalBytesToSend)
            }
        }

        override fun onResult(fm: FileMessage?, t: SendbirdException?) {
            runAndRethrowWithStack(this@asMainThreadProgressListener){ l ->
                l.onResult(fm, t)
            }
        }
    }
}

/**
 * Internal helper to dispatch [handler] callbacks.
 *
 * Preserves the caller stack semantics by wrapping through runAndRethrowWithStack.
 */
private fun dispatchToMainThread(
    handler: ChannelErrorHandler,
    message: FileMessage?,
    exception: SendbirdException?
) {
    // The handler is non-null, so dispatch always happens; message and exception may still be
    // null.
    runAndRethrowWithStack(handler){
        it.onResult(message, exception)
    }
}
