/*
 * Loads one page of user search results filtered by profile fields, as a UserListPageLoader. load
 * adds each filter to the shared base parameter, builds and sends the request, and maps the
 * decoded response into UserListData. The string anchor it returns is what the next load call
 * should pass as pageAnchor.
 */
package com.calnelin.roomclip.app.user.internal.usersearch

import android.content.Context

import com.calnelin.roomclip.app.user.external.UserListData
import com.calnelin.roomclip.app.user.external.UserListPageLoader
import com.calnelin.roomclip.generated.api.GenderType

import rx.Single

internal class GetSearchUsersApiByProfile(
        private val country: String?,
        private val region: String?,
        private val style: String?,
        private val job: String?,
        private val gender: String?,
        private val birth: String?,
        private val layout: String?,
        private val area: String?
) : UserListPageLoader {
    override fun load(context: Context, pageAnchor: String?): Single<UserListData> {
        return getSearchUsersBaseParam(context, pageAnchor)
                .country(country)
                .region(region)
                .style(style)
                .job(job)
                .gender(gender?.let(::GenderType))
                .birth(birth)
                .layout(layout)
                .area(area)
                .build()
                .map { re ->
                    val body = re.body
                    // Next page anchor is the last user's scores.photos, and only when the
                    // response is not the last page. Null here ends paging.
                    val nextPageAnchor = body?.lastOrNull()?.scores?.photos?.takeIf { !re.isLast }
                    // A missing name becomes an empty string, and a user counts as followed only
                    // when hasFollowed equals "1". A null body yields an empty list.
                    val users = body?.map { it ->
                        UserListData.User(
                            it.userId,
                            it.name ?: "",
                            it.image,
                            it.isShopPage,
                            it.hasFollowed == "1"
                        )
                    } ?: emptyList()
                    // For example, if the last user's scores.photos is 42 on a page that is not
                    // the last, the anchor is "42".
                    UserListData(users, nextPageAnchor?.toString())
                }
    }
}
