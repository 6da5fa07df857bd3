/*
 * Sends a PUT to the photo-comment delete-button endpoint with a single comment id, and yields the
 * Response singleton. request wraps the id in Param. The ApiService gets the companion's method
 * and path, the Param, and Response to decode the reply. Param writes and reads the id through the
 * same COMMENT_ID attribute, so the wire name "commentId" is defined in one place.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

/**
 * コメント削除ボタン
 */
class PutPhotoCommentDeleteButton(private val client: ApiService) {
    suspend fun request(id: CommentId) =
        client.request(Companion, Param(id), false, Response)

    /**
     * The constructor argument is commentId while request takes it as id; onDecode rebuilds Param
     * by that named argument.
     */
    class Param(private val commentId: CommentId): CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            override fun onDecode(decoder: Decoder) =
                Param(
                    commentId = decoder(COMMENT_ID),
                )

            private val COMMENT_ID = Attribute.of(CommentId, "commentId")
        }

        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder(COMMENT_ID, commentId),
        )

        override fun toString() = "Param(" +
            "commentId=${commentId}" +
            ")"

        // Only commentId feeds the hash, matching equals, which compares nothing else.
        override fun hashCode() = commentId.hashCode()

        override fun equals(other: Any?) = when {
            this === other -> true
            other !is Param -> false
            commentId != other.commentId -> false
            else -> true
        }
    }

    object Response: CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: Decoder) = Response
    }

    companion object : ApiDescription(
        "PUT",
        "/v2/2403/components/photo_comment_delete_button",
        false,
    )
}
