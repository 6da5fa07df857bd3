/*
 * Keeps the item button's most recent layout bounds as Compose state, so ItemGuidance recomposes
 * and moves when the button lays out again.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.IntRect

class ItemGuidanceState {
    var itemButtonRect: IntRect? by mutableStateOf(null)
        private set

    fun onItemButtonLayout(itemButtonRect: IntRect) {
        this.itemButtonRect = itemButtonRect
    }
}
