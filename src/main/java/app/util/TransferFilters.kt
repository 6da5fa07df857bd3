package app.util

import app.channel.cache.MessageChange

/**
 * Only these two transitions count; other change types are dropped before mapping.
 */
private val succeededTransitions = setOf(
    MessageChange.ChangeType.PENDING_TO_SUCCEEDED,
    MessageChange.ChangeType.FAILED_TO_SUCCEEDED
)

/**
 * Selects the change events that transitioned to a succeeded state and
 * returns their messages.
 */
fun List<MessageChange>.selectSucceeded() =
    filter { change ->
        succeededTransitions.contains(change.getMessageType())
    }.map { change ->
        change.getMessage()
    }
