/*
 * Maps the clipped folders of a photo detail response to a list of their folder ids, in input
 * order.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.generated.api.FolderId
import com.calnelin.roomclip.generated.api.PhotoDetailFull.ClipedFolders

data class PhotoDetailClipedFolder(val folderId: FolderId) {

    companion object {

        fun createList(from: List<ClipedFolders>?): List<PhotoDetailClipedFolder> {
            val newFolderList = mutableListOf<PhotoDetailClipedFolder>()
            // A null input gives an empty list, never null, and duplicate folders are kept as they
            // come.
            from?.let { it ->
                for (clip in it) {
                    newFolderList.add(
                        PhotoDetailClipedFolder(clip.folderId)
                    )
                }
            }

            return newFolderList
        }

    }

}
