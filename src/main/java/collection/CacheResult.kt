/*
 * Outcome of a cache lookup, hit or miss; each records whether the channel was refreshed, and a
 * miss may carry the channel error.
 */
package collection

import com.sendbird.android.exception.SendbirdException

internal sealed interface CacheResult {

    val channelRefreshed: Boolean

    data class CacheHit(
        override val channelRefreshed: Boolean
    ) : CacheResult

    data class CacheMiss(
        override val channelRefreshed: Boolean,
        val channelException: SendbirdException? = null
    ) : CacheResult
}
