/*
 * Builds a search-users parameter whose executor sends a GET to "/users/@all/" through ApiService
 * and decodes the reply into GetSearchUsers.Response. It then presets the acting user id from
 * UserDefault and a page anchor parsed from the query argument.
 */
package com.calnelin.roomclip.app.user.external

import android.content.Context
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.generated.api.GetSearchUsers
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.utils.UserDefault
import rx.Single

/**
 * A null or non-numeric query leaves the page anchor null, and a missing stored user id leaves
 * enduserId null.
 */
internal fun getSearchUsersBaseParam(
    context: Context,
    query: String?
): GetSearchUsers.Param<Single<GetSearchUsers.Response>> {
    return GetSearchUsers.Param<Single<GetSearchUsers.Response>> { params ->
        ApiService.from(context).request(
            "GET",
            "/users/@all/",
            params
        ).map {
            Decodable.decode(GetSearchUsers.Response.DECODE_INFO, it)
        }
    }
        .enduserId(
            UserDefault.getUserIdNum(context)?.let { UserId(it.toInt()) }
        )
        .pageAnchor(
            query?.toIntOrNull()
        )
}
