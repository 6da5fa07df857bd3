/*
 * Builds the request for one page of followers of the target user id. The signed-in user's stored
 * id is sent alongside it as enduserId. The request goes out through ApiService and its JSON is
 * decoded into a GetUserFollowers.Response.
 */
package com.calnelin.roomclip.app.user.internal.userpage

import android.content.Context
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.generated.GetUserFollowers
import com.calnelin.roomclip.generated.UserId
import com.calnelin.roomclip.infrastructure.apiref.AbstractDecodeInfo
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.infrastructure.apiref.Function
import com.calnelin.roomclip.utils.UserDefault
import rx.Single

fun getFollowers(id: UserId,
                 context: Context,
                 pageAnchor: Int?): Single<GetUserFollowers.Response> {

    // When no user id is stored, enduserId is simply null rather than an error, unlike the push
    // settings update.
    val rawUserId = UserDefault.getUserIdNum(context)
    val userId = when (rawUserId) {
        null -> null
        else -> UserId(rawUserId)
    }

    // The Function takes the final parameter map, sends a GET to the followers path, and decodes
    // the JSON reply with the response's decode info.
    return GetUserFollowers.Param(Function { map ->
        ApiService.from(context).request("GET", "/users/{user_id}/followers/", map)
            .map { json -> Decodable.decode(GetUserFollowers.Response.DECODE_INFO, json) }
    })
        .userId(id)
        .enduserId(userId)
        .pageAnchor(pageAnchor)
        .build()
}
