/*
 * Fetches one page of the blocked-users screen with a GET request and turns the decoded response
 * into BlockUserListData. load passes the cursor to the generated GetBlockingUsersScreen.Param
 * builder and gives it createRequest as the function that performs the call with the built
 * AttributeMap. The Single it returns is then mapped into list data, and the response's own
 * nextCursorMark is carried along so the caller can ask for the following page.
 */
package com.calnelin.roomclip.app.user.internal.settings

import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.generated.api.GetBlockingUsersScreen
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import rx.Single

internal object GetBlockingUsersScreenApi {

    private fun createRequest(
        context: RcActivity,
        parameters: AttributeMap,
    ): Single<GetBlockingUsersScreen.Response> {
        return ApiService.from(context)
            .request(
                "GET",
                "/v1/1908/screens/blocking_users_screen",
                parameters,
            )
            .map { Decodable.decode(GetBlockingUsersScreen.Response.DECODE_INFO, it) }
    }

    private fun GetBlockingUsersScreen.Response.toBlockUserListData(): BlockUserListData {
        return BlockUserListData(
            body.users?.map {
                BlockUserListData.User(
                    it.userId,
                    it.name,
                    it.image,
                    it.isShopPage,
                    // every user listed on this screen is already blocked
                    true,
                )
            }.orEmpty(),
            nextCursorMark,
        )
    }

    fun load(
        context: RcActivity,
        nextCursorMark: Int?,
    ): Single<BlockUserListData> {
        return GetBlockingUsersScreen.Param { createRequest(context, it) }
            .nextCursorMark(nextCursorMark)
            .build()
            .map { it.toBlockUserListData() }
    }
}
