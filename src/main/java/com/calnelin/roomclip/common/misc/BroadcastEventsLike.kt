/*
 * Defines how an event type converts to and from an Intent, and builds sending and receiving on a
 * Broadcaster. post turns data into an intent and sends it; listen collects the flow for this
 * event's action and decodes each intent before calling onEvent.
 */
package com.calnelin.roomclip.common.misc

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

interface BroadcastEventsLike<T> {
    val name: String

    fun fromIntent(intent: Intent): T
    fun toIntent(data: T): Intent

    fun listen(scope: CoroutineScope, broadcaster: Broadcaster, onEvent: suspend (T) -> kotlin.Unit) {
        // The outer coroutine and each collecting job are both children of scope, so cancelling
        // scope also stops this loop.
        scope.launch {
            // Subscribe again whenever the collecting job ends
            while (true) {
                broadcaster.flow(name)
                    .onEach {
                        onEvent(fromIntent(it))
                    }
                    .launchIn(scope)
                    .join()
            }
        }
    }

    fun post(broadcaster: Broadcaster, data: T) {
        broadcaster.post(toIntent(data))
    }
}
