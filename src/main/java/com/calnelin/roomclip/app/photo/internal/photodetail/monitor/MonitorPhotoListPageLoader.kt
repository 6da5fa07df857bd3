/*
 * Supplies the photo detail pager with further pages of a monitor's photos. Each call fetches the
 * page after the given cursor and reduces it to integer photo ids plus the next cursor. The result
 * is emitted as an Observable.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.monitor

import android.content.Context
import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInfo
import com.calnelin.roomclip.generated.MonitorId
import rx.Observable

internal class MonitorPhotoListPageLoader(private val monitorId: MonitorId) : PhotoDetailPageLoader {

    override fun loadNext(context: Context, nextCursorMark: String): Observable<PhotoDetailPagerInfo> {
        return loadPhotos(context, monitorId, nextCursorMark)
                .map {
                    // A null photo list becomes an empty page, so the pager still receives the
                    // next cursor.
                    val photos = it.body.photos ?: listOf()
                    val ids = photos.map { it.photoId.convertToIntegerValue() }
                    PhotoDetailPagerInfo(ids, it.nextCursorMark)
                }
                .toObservable()
    }

}
