/*
 * Prepares the shared user-search parameter builder: its request closure sends a GET to
 * "/users/@all/" through ApiService and decodes the reply, and it is pre-filled with the stored
 * user id and page anchor.
 */
package com.calnelin.roomclip.app.user.internal.usersearch

import android.content.Context

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.generated.api.GetSearchUsers
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.utils.UserDefault

internal fun getSearchUsersBaseParam(context: Context, pageAnchor: String?) = GetSearchUsers.Param { parameter ->
    ApiService.from(context).request("GET", "/users/@all/", parameter).map {
        Decodable.decode(GetSearchUsers.Response.DECODE_INFO, it)
    }
}.enduserId(UserDefault.getUserIdNum(context)?.let(::UserId))
        .pageAnchor(pageAnchor?.toIntOrNull())
