/*
 * Extension functions on PhotoId that fetch a photo's comments and post a new comment. Each one
 * sets the photo id and its other arguments on a generated Param builder. The block given to that
 * builder sends the request with the built parameters as `it` and decodes the raw result into the
 * typed response. Only posting attaches a token.
 */
@file:JvmName("PhotoCommentApiKt")

package com.calnelin.roomclip.app.photo.external

import android.content.Context
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.ApiToken
import com.calnelin.roomclip.generated.api.GetPhotosComments
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PostComment
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.utils.ApiTokenUtils
import rx.Single

/**
 * No token is sent here; enduserId and pageAnchor may be null, and limit defaults to 10.
 */
fun PhotoId.callGetCommentsApi(
    context: Context,
    enduserId: UserId?,
    pageAnchor: String? = null,
    limit: Int = 10,
): Single<GetPhotosComments.Response> = GetPhotosComments.Param {
    val service = ApiService.from(context)
    service.request(
        method = "GET",
        path = "/photos/{photo_id}/comments",
        attributes = it
    ).map { intermediate: Any -> Decodable.decode(GetPhotosComments.Response.DECODE_INFO, intermediate) }
}
    .photoId(this)
    .limit(limit)
    .enduserId(enduserId)
    .pageAnchor(pageAnchor)
    .build()

fun PhotoId.callPostCommentApi(context: Context,
                               comment: String,
                               receiverId: String?,
                               loginUserId: UserId,
): Single<PostComment.Response> = PostComment.Param {
    // The token covers the login user, this photo and the comment text; receiverId is sent only as
    // a request attribute and does not go into the token.
    val token: ApiToken = ApiTokenUtils.createCommentPostToken(
        loginUserId,
        this,
        comment,
    )

    val service: ApiService = ApiService.from(context)
    service.request(
        method = "POST",
        path = "/comments",
        apiToken = token,
        attributes = it,
    ).map { intermediate: Any -> Decodable.decode(PostComment.Response.DECODE_INFO, intermediate) }
}
    .userId(loginUserId)
    .photoId(this)
    .comment(comment)
    .receiverId(receiverId)
    .build()
