/*
 * Posts a comment on a photo. request wraps the photo id, comment text and optional receiver ids
 * in Param and passes it to ApiService with the companion's method and path and the Response
 * description. Response declares no attributes, and its onDecode returns the Response object
 * itself, so a reply carries no fields.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * 画像にコメントする
 */
class PostPhotoCommentSendButton(private val client: ApiService) {

  companion object : ApiDescription(
    "POST",
    "/v2/2403/components/photo_comment_send_button",
    false
  )

  /**
   * Declared as Any? rather than Response, so callers get no typed result from this call.
   */
  suspend fun request(
    photoId: PhotoId,
    comment: String,
    receiverIds: List<UserId>?
  ): Any? = client.request(
    Companion,
    Param(photoId = photoId, comment = comment, receiverIds = receiverIds),
    false,
    Response
  )

  /**
   * リクエスト内容
   *
   */
  data class Param(
    val photoId: PhotoId,
    /**
     * コメント内容
     */
    val comment: String,
    /**
     * 返信先指定
     */
    val receiverIds: List<UserId>?
  ) : CompositeValue {

    override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
        encoder(PHOTO_ID, photoId),
        encoder(COMMENT, comment),
        encoder(RECEIVER_IDS, receiverIds)
    )

    @Keep
    companion object : CompositeValue.Description<Param>(Param::class) {
      private val PHOTO_ID = Attribute.of(PhotoId, "photoId")
      private val COMMENT = Attribute.of(String, "comment")
      // Receiver ids are an optional list of UserId, so receiverIds may be null.
      private val RECEIVER_IDS = Attribute.ofOptionalList(UserId, "receiverIds", true)

      override fun onDecode(decoder: CompositeValue.Decoder) = Param(
          decoder(PHOTO_ID),
          decoder(COMMENT),
          decoder(RECEIVER_IDS)
      )
    }
  }

  /**
   * レスポンスの内容
   *
   */
  object Response : CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {
    /**
     * Ignores the decoder and returns the same singleton every time, whatever the reply body
     * holds.
     */
    override fun onDecode(decoder: CompositeValue.Decoder) = Response
  }
}
