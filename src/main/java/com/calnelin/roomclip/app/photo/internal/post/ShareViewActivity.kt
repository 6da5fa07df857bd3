package com.calnelin.roomclip.app.photo.internal.post

import android.app.Activity
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.generated.GetPhotoUploadScreen
import com.calnelin.roomclip.generated.MonitorId
import com.calnelin.roomclip.generated.PhotoUploadScreenBody
import com.calnelin.roomclip.generated.TagId
import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.infrastructure.apiref.Function
import rx.Single

/**
 * appliedPlaceIds are sent as applied monitor ids, and all three lists are sent even when they are
 * empty.
 */
internal fun load(tagIds : List<TagId>, appliedPlaceIds : List<MonitorId>, monitorIds : List<MonitorId>, activity : Activity) : Single<PhotoUploadScreenBody> {
    // Formats ids as "[1, 2, 3]"
    fun toList(v : List<AbstractIdValue>) = "[" + v.joinToString { it.convertToIntegerValue().toString() } + "]"

    // The builder is handed the function that performs the GET and decodes the raw response into a
    // GetPhotoUploadScreen.Response.
    val sendParam = GetPhotoUploadScreen.Param(object : Function<AttributeMap, Single<GetPhotoUploadScreen.Response>> {
        override fun apply(param: AttributeMap): Single<GetPhotoUploadScreen.Response> {
            return ApiService.from(activity).request("GET", "/v1/1810/screens/photo_upload_screen", param).map { response ->
                Decodable.decode(GetPhotoUploadScreen.Response.DECODE_INFO, response)
            }
        }
    }).includingTagIds(GetPhotoUploadScreen.TagIdsParam(toList(tagIds)))
            .includingAppliedMonitorIds(GetPhotoUploadScreen.MonitorIdsParam(toList(appliedPlaceIds)))
            .includingMonitorIds(GetPhotoUploadScreen.MonitorIdsParam(toList(monitorIds)))

    // Callers receive only the decoded response body.
    return sendParam.build().map { it.body }
}
