/*
 * Holds the photo currently shown on the filter screen as Compose state, starting from the draft's
 * main photo.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.generated.api.DraftData

/**
 * 現在適用されている画像を保持・更新するViewModel
 */
internal class PhotoFilterViewModel(
    app: Application,
    mainPhoto: DraftData.Photo,
) : RcViewModel(app) {

    /**
     * Assigning a new photo recomposes every reader.
     */
    var photo by mutableStateOf(mainPhoto)
}
