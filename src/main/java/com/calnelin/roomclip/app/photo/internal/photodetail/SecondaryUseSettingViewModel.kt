/*
 * Fetches the secondary-use settings screen for one photo and wraps the response, the view model
 * scope and the update callback in a SecondaryUseSettingState.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.generated.api.GetSecondaryUseSettingScreen
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PutSecondaryUseSettingToggleButton

class SecondaryUseSettingViewModel(
    private val app: Application,
    savedStateHandle: SavedStateHandle,
) : RcViewModel(app) {
    /**
     * Read once from the saved state under the key "PhotoId"; the !! throws if the screen was
     * opened without that argument.
     */
    var photoId: PhotoId = savedStateHandle.get<PhotoId>("PhotoId")!!
        private set  // 今のとこ内部からの更新はされない

    /**
     * The state gets a reference to updateSecondaryUseSetting, so every toggle it sends goes to
     * the same photoId used for the initial GET.
     */
    val initialLoad = InitialLoad(scope) {
        val state = GetSecondaryUseSettingScreen(api).request(photoId)
        SecondaryUseSettingState(
            state,
            this.scope,
            ::updateSecondaryUseSetting,
        )
    }

    /**
     * 二次利用可能フラグを更新する
     *
     * @param enabled 二次利用許可／禁止
     */
    private suspend fun updateSecondaryUseSetting(enabled: Boolean) {
        PutSecondaryUseSettingToggleButton(api).request(photoId, enabled)
    }
}
