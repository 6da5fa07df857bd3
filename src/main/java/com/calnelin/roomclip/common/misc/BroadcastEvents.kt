/*
 * Base classes for in-app broadcast events. A subclass's simple class name becomes the Intent
 * action, and a Serializable payload travels under the "data" extra. The Context extension wraps
 * LocalBroadcastManager in a Broadcaster, which listen and post then use.
 */
package com.calnelin.roomclip.common.misc

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.Context
import android.content.Intent
import java.io.Serializable

abstract class BroadcastEvents<T : Serializable> : BroadcastEventsLike<T> {
    override val name = javaClass.simpleName

    override fun fromIntent(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        return intent.getSerializableExtra("data") as T
    }

    override fun toIntent(data: T): Intent {
        return Intent(name).apply {
            putExtra("data", data)
        }
    }

    /**
     * For events without a payload, toIntent sets only the action and fromIntent ignores the
     * intent.
     */
    abstract class Unit : BroadcastEventsLike<kotlin.Unit> {
        override val name = javaClass.simpleName

        override fun fromIntent(intent: Intent) {
        }

        override fun toIntent(data: kotlin.Unit): Intent {
            return Intent(name)
        }
    }
}

val Context.broadcaster: Broadcaster
    get() = Broadcaster(LocalBroadcastManager.getInstance(this))
