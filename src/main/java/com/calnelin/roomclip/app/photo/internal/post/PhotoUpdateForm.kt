/*
 * Sends a PUT that updates a photo's tag ids, monitor ids, applied monitor ids and referrer photo
 * ids. The builder collects these fields, and the Function given to Param runs with the encoded
 * body: it computes a token and issues the request. The response is discarded, so callers learn
 * only completion or failure.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.app.Activity

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.generated.MonitorId
import com.calnelin.roomclip.generated.PhotoId
import com.calnelin.roomclip.generated.PutPhotoUpdateForm
import com.calnelin.roomclip.generated.TagId
import com.calnelin.roomclip.generated.UserId
import com.calnelin.roomclip.infrastructure.apiref.Function
import com.calnelin.roomclip.utils.ApiTokenUtils

import rx.Completable

object PhotoUpdateForm {
    fun put(
        activity: Activity,
        userId: UserId,
        photoId: PhotoId,
        tagId: List<TagId>,
        monitorIds: List<MonitorId>?,
        appliedMonitorIds: List<MonitorId>?,
        refererPhotoIds: List<PhotoId>?
    ): Completable {
        return PutPhotoUpdateForm
            .Param(
                Function { body ->
                    val userIntId = userId.convertToIntegerValue()
                    val photoIntId = photoId.convertToIntegerValue()
                    val tags = tagId.map { it.convertToIntegerValue() }
                    // A null referrer list counts as empty in the token, while the builder still
                    // gets the original nullable list.
                    val references = refererPhotoIds?.map { id -> id.convertToIntegerValue() }.orEmpty()
                    // The token signs the user, photo, tag and referrer ids in integer form; the
                    // monitor ids are sent but not signed.
                    val token = ApiTokenUtils.createPostTokenWithTags(
                        userIntId,
                        photoIntId,
                        tags,
                        references
                    )
                    // Unlike the upload form, the token is passed as the request's third argument.
                    ApiService
                        .from(activity)
                        .request(
                            "PUT",
                            "/v1/1902/components/photo_update_form",
                            token,
                            body
                        )
                        .toCompletable()
                }
            )
            .photoId(photoId)
            .tagIds(tagId)
            .refererPhotoIds(refererPhotoIds)
            .monitorIds(monitorIds)
            .appliedMonitorIds(appliedMonitorIds)
            .build()
    }
}
