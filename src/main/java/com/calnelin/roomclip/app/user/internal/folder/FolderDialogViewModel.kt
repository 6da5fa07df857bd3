/*
 * Holds the state for a dialog that puts a photo into folders. It reads the photo id, the image
 * info and the ids of folders already holding the clip from the saved arguments, and sets up a
 * load of the logged-in user's folders.
 */
package com.calnelin.roomclip.app.user.internal.folder

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.generated.api.FolderId
import com.calnelin.roomclip.generated.api.GetUserFolders
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.UserDefault

internal class FolderDialogViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
) : RcViewModel(app) {
    val loginUserId = UserId(UserDefault.getUserId(app))
    /**
     * The !! makes construction throw if the opener did not supply photoId, imgUrl or folders.
     */
    val photoId: PhotoId = savedStateHandle["photoId"]!!
    val imgUrl: ImageLoadInfo = savedStateHandle["imgUrl"]!!
    val clippedFolders: List<FolderId> = savedStateHandle["folders"]!!
    var hasOpenGuidance = false

    val initialLoad = InitialLoad(scope) {
        GetUserFolders.request(api) {
            it.userId(loginUserId)
        }
    }
}
