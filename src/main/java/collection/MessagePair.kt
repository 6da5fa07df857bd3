/*
 * Holds two message lists. getMessages returns a copy of the first constructor argument, and
 * getSentMessages returns the second argument as given.
 */
package collection

import app.message2.BaseMessage

internal class MessagePair(
    _messages: List<BaseMessage> = emptyList(),
    upsertToSentMessages: List<BaseMessage> = emptyList(),
) {

    private val messages: List<BaseMessage> = upsertToSentMessages

    private val sentMessages: List<BaseMessage> = _messages.toMutableList()

    fun getMessages(): List<BaseMessage> = sentMessages

    fun getSentMessages(): List<BaseMessage> = messages
}
