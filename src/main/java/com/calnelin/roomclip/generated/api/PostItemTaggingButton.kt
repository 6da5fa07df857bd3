/*
 * Sends a POST to the items_tagging_button component endpoint with a tagging flag, an item id, a
 * photo id and a token, and reads no fields back. request wraps its arguments in Param and passes
 * ApiService three things: the endpoint description in the outer companion, the Param, and
 * Response. Param.onEncode turns each field into a pair under a snake_case wire key.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.NoAttribute

public class PostItemTaggingButton constructor(
  private val client: ApiService,
) {
  /**
   * All four arguments are non-null and go into Param in the same order.
   */
  public suspend fun request(
    tagging: Boolean,
    aspItemId: AspItemId,
    photoId: PhotoId,
    token: String,
  ): Response = client.request(PostItemTaggingButton, Param(tagging, aspItemId, photoId, token), false, Response)

  public data class Param(
    public val tagging: Boolean,
    public val aspItemId: AspItemId,
    public val photoId: PhotoId,
    public val token: String,
  ) : CompositeValue {

    @Keep
    public companion object : Description<Param>(Param::class) {
      /**
       * Each attribute ties a wire key to a value type, and onEncode and onDecode share these
       * objects, so editing a key string changes both directions.
       */
      private val TAGGING: Attribute.NullSupported<Boolean, Boolean> = Attribute.of(Boolean, "tagging")

      private val ASP_ITEM_ID: Attribute.NullSupported<AspItemId, AspItemId> =
          Attribute.of(AspItemId, "asp_item_id")

      private val PHOTO_ID: Attribute.NullSupported<PhotoId, PhotoId> = Attribute.of(PhotoId, "photo_id")

      private val TOKEN: Attribute.NullSupported<String, String> = Attribute.of(String, "token")

      override fun onDecode(decoder: Decoder): Param {
        return Param(
          tagging = decoder(TAGGING),
          aspItemId = decoder(ASP_ITEM_ID),
          photoId = decoder(PHOTO_ID),
          token = decoder(TOKEN)
        )
      }
    }

    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> = arrayOf(
        encoder(TAGGING, tagging),
        encoder(ASP_ITEM_ID, aspItemId),
        encoder(PHOTO_ID, photoId),
        encoder(TOKEN, token)
    )
  }

  public object Response : Description<Response>(Response::class), NoAttribute {
    /**
     * Ignores the decoder and returns the singleton, so callers learn only that the call
     * completed.
     */
    override fun onDecode(decoder: Decoder): Response = Response
  }

  public companion object : ApiDescription("POST", "/v1/1802/components/items_tagging_button", true)
}
