/*
 * Loads pages of photo ids for one tag for a photo detail pager. loadNext turns the string cursor
 * into a photo id anchor, runs the GetTag request through RxJava and awaits it in a coroutine.
 * Each response becomes the page's photo ids plus the next cursor. The companion's getData builds
 * the same request for callers that want the full GetTag.Response. Its param supplies the Function
 * that sends GET /tags/{tag_id} and decodes the reply.
 */
package com.calnelin.roomclip.app.photo.external

import android.content.Context

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.generated.GetTag
import com.calnelin.roomclip.generated.PhotoId
import com.calnelin.roomclip.generated.TagId
import com.calnelin.roomclip.generated.UserId
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.infrastructure.apiref.Function
import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto
import com.calnelin.roomclip.infrastructure.misc.await
import com.calnelin.roomclip.utils.UserDefault

import rx.Observable
import rx.Single

class GetTagDetailApi(
        private val tagId: TagId
) : PhotoDetailPageLoader {

    override suspend fun loadNext(context: Context, cursor: String): PhotoDetailPagerInfo =
        loadNextPage(context, cursor).toSingle().await()

    private fun loadNextPage(context: Context, nextCursorMark: String): Observable<PhotoDetailPagerInfo> {
        // A cursor that does not parse as an Int loads the page with no anchor, while "120"
        // anchors the request at PhotoId(120).
        val pageAnchor = PhotoId(nextCursorMark.toIntOrNull() ?: return getDataForPhotoDetail(context, null))
        return getDataForPhotoDetail(context, pageAnchor)
    }

    private fun getDataForPhotoDetail(context: Context, id: PhotoId?): Observable<PhotoDetailPagerInfo> {

        val loginId = UserDefault.getUserIdNum(context)

        // The authorization flag is always true here, whereas getData passes it only for non-guest
        // users.
        val param = param(context, true).tagId(tagId)
                .pageAnchor(id)
                .url(BaseHttpRequestDto.TRUE)
                .photos(BaseHttpRequestDto.TRUE)
                .scores(BaseHttpRequestDto.TRUE)

        // enduserId is sent only when the user is not a guest and a stored user id number exists.
        if (UserDefault.getInstance().isGuestUser().not()) {
            loginId?.let {
                param.enduserId(UserId(it))
            }
        }

        return param.build()
                .toObservable()
                .map {
                    val ids = it.body.photos?.map { it.photoId.convertToIntegerValue() } ?: arrayListOf()
                    // The next cursor is the last photo id on this page, so ids [5, 9] give "9".
                    // It is null on the last page or when the page has no photos.
                    val cursorMark = if(it.isLast.not()) ids.lastOrNull()?.toString() else null
                    PhotoDetailPagerInfo(ids, cursorMark)
                }
    }

    companion object {
        fun getData(context: Context, tagId: TagId, id: PhotoId?): Single<GetTag.Response> {

            val loginId = UserDefault.getUserIdNum(context)

            val param = param(context, UserDefault.getInstance().isGuestUser().not()).tagId(tagId)
                    .pageAnchor(id)
                    .url(BaseHttpRequestDto.TRUE)
                    .photos(BaseHttpRequestDto.TRUE)
                    .scores(BaseHttpRequestDto.TRUE)

            if (UserDefault.getInstance().isGuestUser().not()) {
                loginId?.let {
                    param.enduserId(UserId(it))
                }
            }

            return param.build()
        }

        private fun param(context: Context, throwIfNotAuthorized: Boolean) = GetTag.Param(Function {
            ApiService.from(context, throwIfNotAuthorized)
                    .request("GET", "/tags/{tag_id}", it)
                    .map { Decodable.decode(GetTag.Response.DECODE_INFO, it) }

        })
    }

}
