/*
 * Rebuilds the startup modal's state from the fragment arguments kept in its SavedStateHandle.
 */
package com.calnelin.roomclip.app.social.internal.home.common

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.generated.api.StartupModalId

class StartupModalViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
) : RcViewModel(app) {
    val state: StartupModalState

    init {
        // Arguments are put by StartupModalFragment.open
        state = StartupModalState(
            startupModalId = savedStateHandle.get<StartupModalId>("startup_modal_id")!!,
            data = HomeModalData(
                savedStateHandle.get<ImageLoadInfo>("image")!!,
                savedStateHandle.get<String>("title")!!,
                savedStateHandle.get<String>("body")!!,
                savedStateHandle.get<String>("link_text")!!,
                savedStateHandle.get<String>("link_url")!!,
            )
        )
    }
}
