/*
 * Holds one photo's secondary-use setting for Compose. isAllowed is observable state wrapped in
 * ActionValue, while isEnabled and the description are fixed from the response. updateAllowed runs
 * onUpdateAllowed inside executeAndUpdate.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.runtime.mutableStateOf
import com.calnelin.roomclip.common.lifecycle.ActionValue
import com.calnelin.roomclip.common.lifecycle.executeAndUpdate
import com.calnelin.roomclip.generated.api.GetSecondaryUseSettingScreen
import com.calnelin.roomclip.generated.api.LinkedText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The loaded secondary-use setting of one photo. updateAllowed sends the new flag in scope and
 * shows it once the request has gone through.
 */
class SecondaryUseSettingState internal constructor(
    response: GetSecondaryUseSettingScreen.Response,
    private val scope: CoroutineScope,
    private val onUpdateAllowed: suspend (Boolean) -> Unit,
) {
    val isAllowed = mutableStateOf(ActionValue(response.secondaryUseSetting.isAllowed))
    /**
     * Read once from the response; a newer response needs a new instance.
     */
    val isEnabled: Boolean = response.secondaryUseSetting.isEnabled
    val descriptionText: LinkedText = response.secondaryUseSetting.descriptionWithLink

    fun updateAllowed(allowed: Boolean) {
        scope.launch {
            isAllowed.executeAndUpdate(allowed) { onUpdateAllowed(allowed) }
        }
    }
}
