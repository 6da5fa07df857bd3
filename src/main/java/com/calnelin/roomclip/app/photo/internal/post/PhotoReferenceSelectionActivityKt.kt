/*
 * Builds the request for the add-reference-photos screen. photos returns a Param whose lambda
 * hands the assembled attribute map to requestPhotos, which issues a GET through the context's
 * ApiService and decodes the result into a Response.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.content.Context
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.generated.api.GetAddReferencePhotosScreen.Param
import com.calnelin.roomclip.generated.api.GetAddReferencePhotosScreen.Response
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import rx.Single

internal fun photos(
    context: Context
): Param<Single<Response>> {
    // Callers add userId and an optional nextCursorMark before build, and the lambda receives them
    // as the AttributeMap.
    return Param {
        requestPhotos(context, it)
    }
}

private fun requestPhotos(
    context: Context,
    attributeMap: AttributeMap
): Single<Response> {
    return ApiService
        .from(context)
        .request("GET", "/v1/1711/screens/add_reference_photos_screen", attributeMap)
        .map { Decodable.decode(Response.DECODE_INFO, it) }
}
