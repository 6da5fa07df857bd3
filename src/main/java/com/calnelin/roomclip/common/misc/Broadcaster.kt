/*
 * Abstracts sending and observing intents as two function values, so callers depend only on post
 * and flow. The secondary constructor backs both with a LocalBroadcastManager. Each collection of
 * a flow registers its own receiver for that action and unregisters it when collection ends.
 */
package com.calnelin.roomclip.common.misc

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class Broadcaster(
    val post: (Intent) -> kotlin.Unit,
    val flow: (String) -> Flow<Intent>
) {
    constructor(localBroadcastManager: LocalBroadcastManager) : this(
        post = { localBroadcastManager.sendBroadcast(it) },
        flow = { action ->
            callbackFlow {
                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        // trySend never suspends inside onReceive; if the flow's buffer is full,
                        // the intent is dropped.
                        trySend(intent)
                    }
                }
                localBroadcastManager.registerReceiver(receiver, IntentFilter(action))

                awaitClose {
                    localBroadcastManager.unregisterReceiver(receiver)
                }
            }
        }
    )
}
