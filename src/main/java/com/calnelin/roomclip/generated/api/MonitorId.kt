/*
 * Wraps an IdValue.Internal as a MonitorId, so two instances are equal when their internals are
 * equal.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

data class MonitorId(override val internal: IdValue.Internal): IdValue {
    /**
     * Builds from a plain String by converting through IdValue.Internal.invoke.
     */
    constructor(value: String): this(IdValue.Internal.invoke(value))

    @Keep
    companion object: IdValue.Description<MonitorId>(MonitorId::class, ::MonitorId)
}
