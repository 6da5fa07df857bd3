/*
 * Holds a nullable columnData string and a Compose state slot, so composables reading contentData
 * redraw when its value changes.
 */
package com.calnelin.roomclip.models.data_classes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class MoreProfileViewData(
    var columnData: String? = null,
    val contentData: MutableState<Any?> = mutableStateOf(null)
)
