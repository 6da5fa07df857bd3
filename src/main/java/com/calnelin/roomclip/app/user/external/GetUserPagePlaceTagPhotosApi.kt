/*
 * Pages through one user's photos under one place tag for the photo detail pager. loadNext parses
 * the page key as an integer anchor. getData then runs a PlaceTagPhotoListHttpAsyncTask with the
 * tag, the user and that optional anchor. The photo ids in the reply become the page. The last id
 * becomes the key for the next call, so each request carries on from the previous page's final
 * photo.
 */
package com.calnelin.roomclip.app.user.external

import android.content.Context
import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInfo
import com.calnelin.roomclip.common.network.doExec
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.models.dtos.params.PlaceTagPhotoListHttpRequestDto
import com.calnelin.roomclip.models.dtos.results.PlaceTagPhotoListHttpResultDto
import com.calnelin.roomclip.models.logics.async.PlaceTagPhotoListHttpAsyncTask

class GetUserPagePlaceTagPhotosApi(
    private val userId: UserId,
    private val tagId:  TagId,
) : PhotoDetailPageLoader {

    private suspend fun getData(context: Context, pageIndex: Int?): PlaceTagPhotoListHttpResultDto {
        val task = PlaceTagPhotoListHttpAsyncTask(context)
        // Makes the task show its maintenance dialog if the server reports maintenance during this
        // request.
        task.setToShowDialogUnderMaintainance(true)
        val dto = PlaceTagPhotoListHttpRequestDto()
        dto.setTagId(tagId.convertToIntegerValue())
        dto.userId = userId.convertToIntegerValue()
        // An empty or non-numeric page key arrives here as null, so the request is sent with no
        // anchor.
        if (pageIndex != null) {
            dto.setPageAnchor(pageIndex)
        }
        return task.doExec(dto)
    }

    override suspend fun loadNext(context: Context, pageKey: String): PhotoDetailPagerInfo {

        /// Get page data

        val response: PlaceTagPhotoListHttpResultDto =
            this.getData(context, pageKey.toIntOrNull())

        /// Convert Response to Model

        val photoInfoSet: List<Int> = response.photoEntityList.mapNotNull { it.photoId }
        // Null when the reply is marked last or holds no photo ids. For example, ids [12, 9, 5]
        // with isLast false give the next key "5".
        val nextPageKey = photoInfoSet.lastOrNull()?.toString()
            .takeIf { !response.isLast }

        return PhotoDetailPagerInfo(
            photoInfoSet,
            nextPageKey
        )
    }

}
