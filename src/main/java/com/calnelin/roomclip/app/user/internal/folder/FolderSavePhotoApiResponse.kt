/*
 * Result of saving a photo to a folder: success or save-count limit exceeded.
 */
package com.calnelin.roomclip.app.user.internal.folder

internal sealed class FolderSavePhotoApiResponse {
    data object Success : FolderSavePhotoApiResponse()
    data object SaveCountLimitExceededFailure : FolderSavePhotoApiResponse()
}
