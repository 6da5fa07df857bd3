/*
 * Loads pages of photo IDs from one clip folder for the photo detail pager. loadNext calls getData
 * to build the request, getDataForPhotoDetail to turn the result into photo IDs plus a next-page
 * anchor, and then awaits the result as a single value. photoCount is mutable state kept across
 * calls: each page adds its size, and paging ends once the total equals the folder's reported
 * photo count. Pages therefore have to be loaded in order on one instance.
 */
package com.calnelin.roomclip.app.user.external

import android.content.Context

import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInfo
import com.calnelin.roomclip.generated.FolderId
import com.calnelin.roomclip.models.dtos.params.ClipFolderPhotosHttpParamDto
import com.calnelin.roomclip.models.dtos.results.ClipFolderPhotosHttpResultDto
import com.calnelin.roomclip.models.logics.async.ClipFolderPhotosHttpAsyncTask

import com.calnelin.roomclip.infrastructure.misc.await
import rx.Observable

/**
 * GetすべきUserIdとFolderIdは外から指定する
 */
class GetClipFolderPhotosApi(private val folderOwnerUserId: Int,
                             private val folderId: Int,
                             private var photoCount: Int)
    : PhotoDetailPageLoader {

    override suspend fun loadNext(context: Context, nextCursorMark: String): PhotoDetailPagerInfo {
        return getDataForPhotoDetail(context, FolderId(folderId), nextCursorMark).toSingle().await()
    }

    private fun getDataForPhotoDetail(context: Context,
                                      id: FolderId,
                                      nextCursorMark: String): Observable<PhotoDetailPagerInfo> {
        return getData(context, id, nextCursorMark).map { data ->
            val photos = data.folder.photosOfFolder.mapNotNull { it.photoId }
            val nextPageAnchor = data.folder.photosOfFolder.size.let {
                // Example: photoCount starts at 0 and the folder reports 45 photos. With pages of
                // 20, 20 and 5, the running total becomes 20, 40 and then 45, so the third page
                // returns a null anchor.
                photoCount += it
                if (data.folder.scores.photos != photoCount) {
                    // The next anchor is the last entry's relation ID as a string. It is null when
                    // the page is empty or that ID is absent.
                    data.folder.photosOfFolder.lastOrNull()?.photoFolderRelationId?.toString()
                } else {
                    null
                }
            }
            PhotoDetailPagerInfo(photos, nextPageAnchor)
        }
    }

    private fun getData(context: Context, id: FolderId, nextCursorMark: String)
            : Observable<ClipFolderPhotosHttpResultDto> {
        val task = ClipFolderPhotosHttpAsyncTask(context)
        // Sets the task to show a dialog when the server reports maintenance.
        task.setToShowDialogUnderMaintainance(true)

        val param = ClipFolderPhotosHttpParamDto()
        param.setUserId(folderOwnerUserId)
        param.setFolderId(id.convertToIntegerValue())
        param.setPhotos(true)
        param.setScores(true)

        // A cursor that doesn't parse as an Int leaves the page anchor unset in the request.
        nextCursorMark.toIntOrNull()?.let {
            param.setPageAnchor(it)
        }
        return task.asObservable(param)
    }
}
