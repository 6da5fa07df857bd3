/*
 * Builds OpenAction values that launch PhotoDetailPagerActivity, passing everything through Bundle
 * extras. single opens one photo, and createOpenAction opens a list with its ids, paging cursor
 * and a Serializable page loader.
 */
package com.calnelin.roomclip.app.photo.external

import android.os.Bundle
import com.calnelin.roomclip.app.photo.internal.photodetail.PhotoDetailPagerActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.generated.api.PhotoId

object PhotoDetailOpenAction {

    @JvmOverloads
    fun single(
        photoId: PhotoId,
        initialPhotoOrdinal: Int = 1,
    ): OpenAction.SimpleOpenAction {
        val bundle = Bundle()
        bundle.putInt("photo_id", photoId.convertToIntegerValue())
        // type_id stores the OpenType ordinal, so reordering the enum changes what already-built
        // bundles mean to the activity.
        bundle.putInt("type_id", OpenType.SINGLE.ordinal)
        bundle.putInt("initial_photo_ordinal", initialPhotoOrdinal)
        return OpenAction.of(
            PhotoDetailPagerActivity::class.java,
            bundle,
        )
    }

    @JvmOverloads
    fun createOpenAction(
        photoId: PhotoId,
        photoIds: ArrayList<Int>,
        nextCursorMark: String?,
        pageLoader: PhotoDetailPageLoader,
        insertAdsRequestInfo: PhotoDetailPagerInsertAdsRequestInfo? = null,
    ): OpenAction.SimpleOpenAction {
        val bundle = Bundle()
        bundle.putInt("type_id", OpenType.LIST.ordinal)
        bundle.putInt("photo_id", photoId.convertToIntegerValue())
        bundle.putIntegerArrayList("photo_ids", photoIds)
        bundle.putString("next_cursor_mark", nextCursorMark)
        // The loader is stored as Serializable, which is why PhotoDetailPageLoader extends
        // Serializable.
        bundle.putSerializable("page_loader", pageLoader)
        // The ad key is only written when info is given, so its absence marks the no-ads case.
        if (insertAdsRequestInfo != null) {
            bundle.putSerializable(
                "insert_ad_request_info",
                insertAdsRequestInfo
            )
        }
        return OpenAction.of(
            PhotoDetailPagerActivity::class.java,
            bundle,
        )
    }

    enum class OpenType {
        SINGLE,
        LIST,
    }
}
