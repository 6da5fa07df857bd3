/*
 * Fetches one fixed help entry from the API as an Rx Single. Each call builds a request with an
 * executor that sends GET to /helps/{help_id} through ApiService and decodes the body with the
 * response's decode info.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.content.Context
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.generated.api.GetHelpDetail
import com.calnelin.roomclip.generated.api.HelpId
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import rx.Single

object GetHelpDetailApi {
    /**
     * The only help id this object can request, because param is private and used only by
     * fetchSupposedItem.
     */
    private val SUPPOSED_ITEM_HELP_ID = HelpId(51)

    private fun param(context: Context): GetHelpDetail.Param<Single<GetHelpDetail.Response>> =
        GetHelpDetail.Param { request ->
            ApiService.from(context)
                .request("GET", "/helps/{help_id}", request)
                .map { Decodable.decode(GetHelpDetail.Response.DECODE_INFO, it) }
        }

    fun fetchSupposedItem(context: Context): Single<GetHelpDetail.Response> {
        return param(context).helpId(SUPPOSED_ITEM_HELP_ID).build()
    }
}
