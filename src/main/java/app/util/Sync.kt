package app.util

/**
 * Convenience wrapper: synchronise on `this` and run [block] with it.
 *
 * Usage:
 *   myLock.synchronizedInvoke { doWork(it) }
 */
inline fun <T :
Any, R> T.synchronizedInvoke(block: (T) -> R): R
{
    // Synchronize on the
    // instance and pass it
    // into the block.
    return synchronized(this) { block(this) }
}
