/*
 * Models cached data as either Complete or a Cache flagged by fromChunk; isCached is true for
 * Complete, or for a Cache only when fromChunk is true.
 */
package app.message

internal sealed class CacheState {
    object Complete : CacheState()
    class Cache(val fromChunk: Boolean) : CacheState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Cache) return false
            return fromChunk == other.fromChunk
        }

        override fun hashCode(): Int = if (fromChunk) 1 else 0
        override fun toString(): String = "Cache(fromChunk=$fromChunk)"
    }

    val isCached: Boolean
        get() = this is Complete || (this is Cache && fromChunk)
}
