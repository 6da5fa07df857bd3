/*
 * Wraps an IdValue.Internal as a follow identifier whose equality and hash depend only on that
 * value. Unlike the other id types here it has no String constructor, so it is built from an
 * Internal only.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

class FollowId(override val internal: IdValue.Internal) : IdValue {
    @Keep
    companion object : IdValue.Description<FollowId>(FollowId::class to ::FollowId)

    override fun equals(other : Any?) : Boolean {
        if(this === other) return true
        if(other !is FollowId) {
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
        return "FollowId(internal=${internal})"
    }
}
