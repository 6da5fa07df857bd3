/*
 * Provides reaction lookup helpers that match emojis by key.
 */
package app.style

import app.message2.Emoji
import app.message2.ItemOption

internal fun Collection<Emoji>.containsEmojiKey(emojiKey: String) = !isEmpty() && any { it.key == emojiKey }
/**
 * Returns true when every emoji's key appears among the options' keys; an empty emojiList gives
 * true even if the receiver is empty.
 */
internal fun Collection<ItemOption>.containsAllReactions(emojiList: List<Emoji>): Boolean {
    if (emojiList.isEmpty()) return true
    for (emoji in emojiList) {
        if (!isEmpty() && any { it.key == emoji.key }) {
            continue
        } else {
            return false
        }
    }
    return true
}
