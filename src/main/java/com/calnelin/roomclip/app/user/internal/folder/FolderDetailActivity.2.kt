package com.calnelin.roomclip.app.user.internal.folder

import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.generated.api.FolderId
import com.calnelin.roomclip.generated.api.GetFolder
import com.calnelin.roomclip.generated.api.UserId

// Returns null once every photo of the folder has been loaded
internal fun GetFolder.Body.nextCursorMark(offset: Int): String? {
    val photos = this.photos ?: return null
    val nextOffset = offset + photos.size
    // Paging ends when offset plus this page's size equals the folder total; e.g. offset 20 with
    // 10 photos and total 30 gives null, otherwise the last relation id is the next anchor.
    return if (scores.photos == nextOffset) null else photos.last().photoFolderRelationId
}

fun pageLoader(loginUserId: UserId, folderId: FolderId, initialCount: Int): PhotoDetailPageLoader {
    // Running count of loaded photos, so each page's end test compares against everything fetched
    // so far.
    var photoCount = initialCount
    return PhotoDetailPageLoader.from { context, cursor ->
        val r = GetFolder.request(context) {
            enduserId(loginUserId)
            folderId(folderId)
            pageAnchor(cursor.toInt())
        }
        // A response without photos ends paging.
        val photos = r.body.photos ?: return@from PageData(emptyList(), null)
        val nextCursor = r.body.nextCursorMark(photoCount)
        // Advanced after computing the cursor, since nextCursorMark expects the offset before this
        // page.
        photoCount += photos.size
        return@from PageData(photos.map { it.photoId }, nextCursor)
    }
}
