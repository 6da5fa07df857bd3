/*
 * Loads one page of user search results filtered by profile fields and converts it to UserListData
 * for UserListPageLoader callers. The request starts from getSearchUsersBaseParam with the paging
 * cursor, and each filter is passed to it before build(). The response is then mapped to the
 * page's users and the cursor for the next page.
 */
package com.calnelin.roomclip.app.user.external

import android.content.Context
import com.calnelin.roomclip.generated.api.GenderType
import com.calnelin.roomclip.generated.api.GetSearchUsers
import com.calnelin.roomclip.generated.api.UserId
import rx.Single

/**
 * All filters are optional strings; only gender is converted, into GenderType, and only when it is
 * not null.
 */
class GetSearchUsersApiByProfile(
    private val country: String?,
    private val region: String?,
    private val style: String?,
    private val job: String?,
    private val gender: String?,
    private val birth: String?,
    private val layout: String?,
    private val area: String?,
) : UserListPageLoader {
    override fun load(
        context: Context,
        cursor: String?
    ): Single<UserListData> =
        getSearchUsersBaseParam(context, cursor)
            .country(country)
            .region(region)
            .style(style)
            .job(job)
            .gender(gender?.let { GenderType(it) })
            .birth(birth)
            .layout(layout)
            .area(area)
            .build()
            .map {
                // When the body is null or empty, lastItem is null, so the cursor is null even
                // when isLast is false.
                val lastItem = it.body?.lastOrNull()
                // The next cursor is the last user's photo score as text, and it is null on the
                // last page, which ends paging.
                val nextCursor = if (it.isLast) {
                    null
                } else {
                    lastItem?.scores?.photos
                }?.toString()

                // A null body gives an empty list, a null name becomes "", and hasFollowed is true
                // only for the string "1", so "0" or null means not followed.
                val users = it.body?.map {
                    UserListData.User(
                        userId = it.userId,
                        name = it.name ?: "",
                        image = it.image,
                        isShopPage = it.isShopPage,
                        hasFollowed = it.hasFollowed == "1",
                    )
                } ?: emptyList()

                UserListData(
                    userList = users,
                    nextCursorMark = nextCursor,
                )
            }
}
