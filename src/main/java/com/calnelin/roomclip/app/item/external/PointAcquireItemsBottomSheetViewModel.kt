/*
 * Builds this bottom sheet's state by requesting the point-acquire items screen through the shared
 * api client and wrapping the response in PointAcquireItemsBottomSheetState, loaded through
 * InitialLoad on the view model's scope.
 */
package com.calnelin.roomclip.app.item.external

import android.app.Application

import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.generated.api.GetPointAcquireItemsScreen

class PointAcquireItemsBottomSheetViewModel(app: Application) : RcViewModel(app) {
    val initialLoad = InitialLoad(scope) {
        val screen = GetPointAcquireItemsScreen(api)
        val response = screen.request()
        
        PointAcquireItemsBottomSheetState(response)
    }
}
