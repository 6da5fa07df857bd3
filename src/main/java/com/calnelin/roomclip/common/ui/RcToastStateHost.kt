/*
 * Holds the pending toast text as Compose state that RcToastHost observes: show sets it, and clear
 * resets it to null.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class RcToastStateHost {
    var message by mutableStateOf<String?>(null)
        private set

    fun show(message: String) {
        this.message = message
    }

    fun clear() {
        message = null
    }
}
