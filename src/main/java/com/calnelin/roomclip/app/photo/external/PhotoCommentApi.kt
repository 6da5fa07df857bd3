/*
 * Deletes a comment through the API. The parameter builder is given the comment id and the
 * logged-in user's id, and the block passed to it sends an authenticated DELETE request with the
 * built parameters as `it`. The raw result is then decoded into the typed response.
 */
package com.calnelin.roomclip.app.photo.external

import android.content.Context
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.ApiToken
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.generated.api.CommentId
import com.calnelin.roomclip.generated.api.DeleteComment
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.utils.ApiTokenUtils
import rx.Single

object PhotoCommentApi {
    fun callDeleteCommentApi(
        context: Context,
        commentId: CommentId,
        loginUserId: UserId,
    ): Single<DeleteComment.Response> = DeleteComment.Param {
        // The token comes from the same comment and user ids that are set on the builder below.
        val token: ApiToken = ApiTokenUtils.createCommentDeleteToken(commentId, loginUserId)
        val service = ApiService.from(context)
        service.request(
            method = "DELETE",
            url = "/comments/{comment_id}",
            token = token,
            param = it,
        ).map { intermediate: Any -> Decodable.decode(DeleteComment.Response.DECODE_INFO, intermediate) }
    }
        .commentId(commentId)
        .userId(loginUserId)
        .build()
}
