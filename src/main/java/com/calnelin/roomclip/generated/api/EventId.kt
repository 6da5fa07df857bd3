/*
 * Wraps an IdValue.Internal as a distinct event identifier type. Equality and hashing depend only
 * on the wrapped value, so two EventIds match exactly when their internals do. The companion hands
 * the class and primary constructor to IdValue.Description.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

class EventId(override val internal: IdValue.Internal) : IdValue {
    @Keep
    companion object : IdValue.Description<EventId>(EventId::class to ::EventId)
    constructor(value: String) : this(IdValue.Internal(value))

    override fun equals(other : Any?) : Boolean {
        if(this === other) return true
        if(other !is EventId) {
            return false
        }
        val id = other
        if(internal != id.internal) {
            return false
        }
        return true
    }

    override fun hashCode() : Int {
        return internal.hashCode()
    }

    override fun toString() : String {
        return "EventId(internal=${internal})"
    }
}
