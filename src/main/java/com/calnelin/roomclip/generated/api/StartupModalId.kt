/*
 * Typed identifier for startup modals. It can only be built from an existing IdValue.Internal.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

data class StartupModalId(override val internal: IdValue.Internal) : IdValue {

    /* Nested types */

    @Keep
    companion object : IdValue.Description<StartupModalId>(StartupModalId::class, ::StartupModalId)
}
