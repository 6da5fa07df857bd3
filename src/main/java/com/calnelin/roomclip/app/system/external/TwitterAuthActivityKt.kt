package com.calnelin.roomclip.app.system.external

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// Forwards the flow through a rendezvous channel so that process receives it as a hot flow;
// the channel is cancelled once process finishes.
internal suspend fun <T, R> Flow<T>.subscribing(
    process: suspend (CoroutineScope, Flow<T>) -> R
): R = coroutineScope {
    val flow = this@subscribing
    val channel = Channel<T>()
    // Collection runs in a child coroutine, so an upstream failure cancels the whole scope,
    // including process.
    launch {
        flow.collect { value -> channel.send(value) }
        channel.close()
    }
    try {
        process(this, channel.consumeAsFlow())
    } finally {
        // Cancelling the channel makes the producer's pending send throw, ending the collector so
        // coroutineScope can return instead of waiting on it.
        channel.cancel()
    }
}
