/*
 * Runs the GET request for the users a given user follows. The request carries the target id, the
 * signed-in viewer's id and an optional page anchor. The reply is decoded into
 * GetUserFollowing.Response.
 */
package com.calnelin.roomclip.app.user.internal.mypage

import android.content.Context
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.generated.api.GetUserFollowing
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.utils.UserDefault
import rx.Single

fun getFollowing(id: UserId, context: Context, pageAnchor: Int?): Single<GetUserFollowing.Response> =
    GetUserFollowing.Param {
        // it holds the built parameters. They fill the path template, and the decoded response is
        // emitted through the Single.
        ApiService.from(context)
            .request("GET", "/users/{user_id}/following/", it)
            .map { Decodable.decode(GetUserFollowing.Response.DECODE_INFO, it) }
    }
        .userId(id)
        .enduserId(UserDefault.getUserIdNum(context)?.toInt()?.let { UserId(it) })
        .pageAnchor(pageAnchor)
        .build()
