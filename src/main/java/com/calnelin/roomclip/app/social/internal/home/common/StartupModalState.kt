/*
 * Holds the modal's display data, a key that drives recomposition and a guard so the viewed report
 * is sent once.
 */
package com.calnelin.roomclip.app.social.internal.home.common

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.generated.api.PostStartupModalViewed
import com.calnelin.roomclip.generated.api.StartupModalId
import kotlinx.coroutines.launch

class StartupModalState(
    val startupModalId: StartupModalId,
    val data: HomeModalData,
) {
    var key by mutableStateOf("")

    private var hasCalledViewedApi by mutableStateOf(false)

    fun callViewedApi(api: ApiService) {
        if (hasCalledViewedApi) return

        backgroundScope.launch {
            PostStartupModalViewed(api).request(startupModalId)
            // Set only after the request returns, so a request that throws leaves the flag false
            // and a later call sends again.
            hasCalledViewedApi = true
        }
    }
}
