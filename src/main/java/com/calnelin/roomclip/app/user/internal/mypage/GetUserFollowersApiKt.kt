/*
 * Builds and runs the GET request for a user's followers. The request carries the target user, the
 * signed-in viewer's id and an optional page anchor. The raw response is decoded into
 * GetUserFollowers.Response.
 */
package com.calnelin.roomclip.app.user.internal.mypage

import android.content.Context
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.generated.api.GetUserFollowers
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.utils.UserDefault
import rx.Single

fun getFollowers(id: UserId, context: Context, pageAnchor: Int?): Single<GetUserFollowers.Response> =
  GetUserFollowers.Param {
    // The Param block receives the finished parameters as it. It sends them to the path template
    // and decodes the result with the generated DECODE_INFO.
    ApiService.from(context)
      .request("GET", "/users/{user_id}/followers/", it)
      .map { Decodable.decode(GetUserFollowers.Response.DECODE_INFO, it) }
  }
  .userId(id)
  .enduserId(UserDefault.getUserIdNum(context)?.toInt()?.let { UserId(it) })
  .pageAnchor(pageAnchor)
  .build()
