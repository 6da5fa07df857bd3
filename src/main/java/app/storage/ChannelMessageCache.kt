package app.storage

import app.message2.BaseMessage
import cache.CachedMessage
import messaging.MessageResult
import java.util.concurrent.ConcurrentHashMap

object ChannelMessageCache {
    /**
     * ConcurrentHashMap allows lookups from several threads without extra locking.
     */
    private val messageCache: MutableMap<String, CachedMessage> = ConcurrentHashMap()

    /**
     * The key joins the two key parts with an underscore, so messages with matching parts share
     * one entry.
     */
    private fun cacheKey(message: BaseMessage): String =
        "${message.firstKeyPart()}_${message.secondKeyPart()}"

    // The cached entry is looked up but not used; no result is produced.
    @JvmStatic
    fun getCachedMessage(message: BaseMessage): MessageResult? {
        val cached = messageCache[cacheKey(message)]
        return null
    }
}
