/*
 * Loads pages of photos related to one item for the photo detail pager. Each call sends the fixed
 * item id and the given cursor through an HTTP async task. It maps the response to the page's
 * photo ids plus the cursor for the following page.
 */
package com.calnelin.roomclip.app.item.external

import android.content.Context
import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInfo
import com.calnelin.roomclip.generated.ItemId
import com.calnelin.roomclip.models.dtos.params.ItemsPhotosHttpRequestDto
import com.calnelin.roomclip.models.logics.async.ItemsPhotosHttpAsyncTask
import rx.Observable

class GetItemRelatedPhotosApi(private val itemId: ItemId) : PhotoDetailPageLoader {

    override fun loadNext(context: Context, nextCursorMark: String): Observable<PhotoDetailPagerInfo> {
        val task = ItemsPhotosHttpAsyncTask(context)
        task.setToShowDialogUnderMaintainance(true)

        val dto = ItemsPhotosHttpRequestDto()
        dto.itemId = itemId.convertToIntegerValue()
        dto.pageAnchor = nextCursorMark

        // A null next cursor marks the end: it is null when the response is flagged last, and also
        // when the photo list is empty, since lastOrNull then returns null.
        return task.asObservable(dto).map { result ->
            PhotoDetailPagerInfo(
                result.photoList.map { it.photoId },
                // the last photo's timestamp anchors the next page
                if (result.isLast) null else result.photoList.lastOrNull()?.relatedCreated
            )
        }
    }
}
