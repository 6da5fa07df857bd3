/*
 * Lets callers outside the internal folder package open folder screens. Each method only returns
 * the open action built by FolderDetailActivity or FolderDialogFragment, so nothing is launched
 * until the caller executes it.
 */
package com.calnelin.roomclip.app.user.external

import com.calnelin.roomclip.app.user.internal.folder.FolderDetailActivity
import com.calnelin.roomclip.app.user.internal.folder.FolderDialogFragment
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.tracking.firebase.DialogOpenAction
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.generated.api.FolderId
import com.calnelin.roomclip.generated.api.PhotoId

object FolderOpenActions {
    fun openDetail(folderId: FolderId): OpenAction =
        FolderDetailActivity.open(folderId)

    fun openDialog(photoId: PhotoId, clippedFolders: List<FolderId>, photoImage: ImageLoadInfo): DialogOpenAction =
        FolderDialogFragment.open(photoId, clippedFolders, photoImage)
}
