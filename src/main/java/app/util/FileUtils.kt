package app.util

import android.webkit.MimeTypeMap
import app.common.ExecutorProvider
import app.common.ThreadDispatcher
import app.log.Logger
import sdk.chat.ChatEntry
import java.io.File

/**
 * Returns the best-effort MIME type for this file based on its path/extension.
 */
fun File.mimeTypeOf(): String {
    val ext = MimeTypeMap.getFileExtensionFromUrl(this.absolutePath)
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext).orEmpty()
}


/**
 * Runs a block that consumes a non-null value and rethrows any exception
 * with the original call-site stack frames appended.
 *
 * - Capture the call-site stack trace of the caller.
 * - If ChatEntry is initialized, execute via its callback dispatcher; otherwise
 *   hand the block over to ThreadDispatcher.
 * - When rethrowing, append the original call-site stack frames to the
 *   exception's stack trace before rethrowing.
 */
fun <T : Any> runAndRethrowWithStack(
    arg: T?,
    block: (T) -> Unit
) {
    // Capture the call-site stack trace
    val callerStack = Thread.currentThread().stackTrace

    // The stack is captured before the null check, so a null argument silently skips the block
    // after that cost.
    if (arg == null) return

    // Before initialization the block goes to ThreadDispatcher instead of the chat callback
    // dispatcher.
    if (ChatEntry.getInitialized()) {
        ChatEntry.getChatMain().getContext().getCallbackDispatcher().dispatch {
            // Execute the user block; on failure, append the caller stack and rethrow
            try {
                block(arg)
            } catch (t: Throwable) {
                // Caller frames go after the throwable's own frames, so the failing frame stays on
                // top.
                t.stackTrace = t.stackTrace + callerStack
                throw t
            }
        }
        return
    } else {
        ThreadDispatcher.dispatch(block) {
            try { it(arg) } catch(t: Throwable){
                t.stackTrace = t.stackTrace + callerStack
                throw t
            }
        }
    }
}

/**
 * Lengths above Int.MAX_VALUE wrap when converted with toInt(); any failure returns 0 after
 * logging.
 */
fun File.fileSizeOf(): Int {
    val service = ExecutorProvider.createExecutor("fi-sz")
    return try {
        service.submit<Int> {
            this.length().toInt()
        }.get()
    } catch (t: Exception) {
        Logger.error("Failed to calculate the file size", t)
        0
    } finally {
        // A fresh executor is created per call and shut down here on both success and failure.
        service.shutdown()
    }
}
