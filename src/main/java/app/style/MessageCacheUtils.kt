/*
 * Keeps a process-wide map from channel URL to cached messages, and uses it to decide whether a
 * group channel has a notifiable message.
 */
package app.style

import app.channel.GroupChannel
import app.message2.BaseMessage
import config.ChannelConfig

// Last known messages, keyed by channel URL.
private val messageCache = mutableMapOf<String, List<BaseMessage>>()
internal fun GroupChannel.removeCache() { messageCache.remove(url) }
internal fun GroupChannel.isUnsent() = hasBotFlag || hasAiBotFlag
internal fun GroupChannel.putCache(messages: List<BaseMessage>) { messageCache[url] = messages }
/**
 * Returns false when nothing is cached or the list is empty; otherwise it checks the template and
 * suggested-reply conditions, each gated by its config flag.
 */
internal fun GroupChannel.hasNotifiableMessage(channelConfig: ChannelConfig): Boolean {
    val messages = messageCache[url]
    if (messages != null && messages.isNotEmpty()) {
        if (channelConfig.isMessageTemplateEnabled()) {
            val messageTemplate = messages.firstOrNull { it.messageTemplate != null }?.messageTemplate
            // Reads as (version ?: 0) <= 1 and not submitted, using only the first message that
            // has a template; version 1 unsubmitted gives true, version 2 gives false.
            if (messageTemplate?.version ?: 0 <= 1 && messageTemplate?.isSubmitted == false) {
                return true
            }
        }

        if (channelConfig.isSuggestedRepliesEnabled()) {
            if (messages.firstOrNull { it.suggestedReplies.isNotEmpty() }?.suggestedReplies?.isNotEmpty() == true) return true
        }
    }

    return false
}
