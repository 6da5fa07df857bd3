/*
 * Wraps an IdValue.Internal as a folder identifier whose equality and hash depend only on the
 * wrapped value. The companion hands the class and primary constructor to IdValue.Description.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

class FolderId(override val internal: IdValue.Internal) : IdValue {
    @Keep
    companion object : IdValue.Description<FolderId>(FolderId::class to ::FolderId)
    /**
     * Builds the Internal from a raw string, so callers need not construct it themselves.
     */
    constructor(value: String) : this(IdValue.Internal(value))

    override fun equals(other : Any?) : Boolean {
        if(this === other) return true
        if(other !is FolderId) {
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
        return "FolderId(internal=${internal})"
    }
}
