/*
 * Supplies a DraftPickerState through InitialLoad, whose onDelete launches one coroutine that
 * deletes each id in turn through draftManager.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

import android.app.Application
import com.calnelin.roomclip.app.photo.internal.post.DraftManager
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import kotlinx.coroutines.launch

class DraftPickerViewModel(
    app: Application,
    val draftManager: DraftManager
) : RcViewModel(app) {
    /**
     * A non-null valueOfInitialLoad is reused, so a reload refreshes that state object's drafts,
     * keeping any edit session, instead of building a new one.
     */
    val initialLoad = InitialLoad(scope) {
        (valueOfInitialLoad ?: DraftPickerState { ids ->
            scope.launch {
                ids.forEach { id -> draftManager.delete(id) }
            }
        }).apply {
            setDrafts(draftManager.listDrafts())
        }
    }

    fun reload() {
        scope.launch { initialLoad.backgroundReload() }
    }
}
