/*
 * Creates the picker's InitialLoad once per view model, running it in the view model's scope.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

import android.app.Application

import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.lifecycle.InitialLoad

internal class PhotoPostPickerViewModel(app: Application) : RcViewModel(app) {
    val initialLoad: InitialLoad<PhotoPickerScaffoldState> = PhotoPickerScaffoldState.initialLoad(
        app = app,
        scope = scope,
    )
}
