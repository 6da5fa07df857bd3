/*
 * Holds the prefecture list for the sheet, fetched through the generated GetPrefecturesScreen
 * request inside InitialLoad using this view model's scope.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.app.Application
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.generated.api.GetPrefecturesScreen

class PrefectureBottomSheetViewModel(app: Application) : RcViewModel(app) {

    val prefectures = InitialLoad(scope) {
        GetPrefecturesScreen(api).request()
    }
}
