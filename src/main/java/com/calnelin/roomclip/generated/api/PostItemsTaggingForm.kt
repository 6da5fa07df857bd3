/*
 * Posts a photo's item tags to the v2 items_tagging_form endpoint: a photo id, a list of photo
 * images, and an optional list of item ids. The payload is a tree of CompositeValue types. Param
 * holds PhotoImage entries, each PhotoImage holds ItemCoordinate entries, and each ItemCoordinate
 * holds a LocationMarker. Every level has its own onEncode and companion onDecode built on its
 * Attribute keys. Unlike the v1 endpoints here, the wire keys are camelCase, and the reply carries
 * no fields.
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
import com.calnelin.roomclip.infrastructure.apiref.Optional

public class PostItemsTaggingForm constructor(
  private val client: ApiService,
) {
  /**
   * aspItemIds may be null while photoImages may not, though photoImages may be an empty list.
   */
  public suspend fun request(
    photoId: PhotoId,
    photoImages: List<PhotoImage>,
    aspItemIds: List<AspItemId>?,
  ): Response = client.request(PostItemsTaggingForm, Param(photoId, photoImages, aspItemIds), false, Response)

  public data class Param(
    public val photoId: PhotoId,
    public val photoImages: List<PhotoImage>,
    public val aspItemIds: List<AspItemId>?,
  ) : CompositeValue {

    @Keep
    public companion object : Description<Param>(Param::class) {
      private val PHOTO_ID: Attribute.NullSupported<PhotoId, PhotoId> = Attribute.of(PhotoId, "photoId")

      /**
       * Built with ofOptionalList, unlike PHOTO_IMAGES, which uses ofList. This pairing matches
       * the nullable aspItemIds field against the non-null photoImages field.
       */
      private val ASP_ITEM_IDS: Attribute.NullSupported<Optional<List<AspItemId>>, List<AspItemId>> =
          Attribute.ofOptionalList(AspItemId, "aspItemIds", true)

      private val PHOTO_IMAGES: Attribute.NullSupported<List<PhotoImage>, List<PhotoImage>> =
          Attribute.ofList(PhotoImage, "photoImages")

      /**
       * Named arguments let the decode order differ from the constructor order, and each field
       * still reads its own attribute.
       */
      override fun onDecode(decoder: Decoder): Param {
        return Param(
          photoId = decoder(PHOTO_ID),
          aspItemIds = decoder(ASP_ITEM_IDS),
          photoImages = decoder(PHOTO_IMAGES)
        )
      }
    }

    // Emits exactly three pairs, one per attribute, in an order that differs from the
    // constructor's.
    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> = arrayOf(
        encoder(PHOTO_ID, photoId),
        encoder(ASP_ITEM_IDS, aspItemIds),
        encoder(PHOTO_IMAGES, photoImages)
    )
  }

  public data class PhotoImage(
    public val itemCoordinates: List<ItemCoordinate>?,
  ) : CompositeValue {

    @Keep
    public companion object : Description<PhotoImage>(PhotoImage::class) {
      /**
       * Optional like ASP_ITEM_IDS, so a photo with no tags can be sent either as null or as an
       * empty list.
       */
      private val ITEM_COORDINATES: Attribute.NullSupported<Optional<List<ItemCoordinate>>,
          List<ItemCoordinate>> = Attribute.ofOptionalList(ItemCoordinate, "itemCoordinates", true)

      override fun onDecode(decoder: Decoder): PhotoImage {
        return PhotoImage(
          itemCoordinates = decoder(ITEM_COORDINATES)
        )
      }
    }

    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> = arrayOf(
        encoder(ITEM_COORDINATES, itemCoordinates)
    )
  }

  public data class ItemCoordinate(
    public val aspItemId: AspItemId,
    public val locationMarker: LocationMarker,
  ) : CompositeValue {

    @Keep
    public companion object : Description<ItemCoordinate>(ItemCoordinate::class) {
      private val ASP_ITEM_ID: Attribute.NullSupported<AspItemId, AspItemId> =
          Attribute.of(AspItemId, "aspItemId")

      private val LOCATION_MARKER: Attribute.NullSupported<LocationMarker, LocationMarker> =
          Attribute.of(LocationMarker, "locationMarker")

      override fun onDecode(decoder: Decoder): ItemCoordinate {
        return ItemCoordinate(
          aspItemId = decoder(ASP_ITEM_ID),
          locationMarker = decoder(LOCATION_MARKER)
        )
      }
    }

    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> = arrayOf(
        encoder(ASP_ITEM_ID, aspItemId),
        encoder(LOCATION_MARKER, locationMarker)
    )
  }

  /**
   * Nothing here checks the range or finiteness of centerX and centerY, so a value such as NaN
   * reaches the encoder unchanged.
   */
  public data class LocationMarker(
    public val centerX: Double,
    public val centerY: Double,
  ) : CompositeValue {

    @Keep
    public companion object : Description<LocationMarker>(LocationMarker::class) {
      private val CENTER_X: Attribute.NullSupported<Double, Double> = Attribute.of(Double, "centerX")

      private val CENTER_Y: Attribute.NullSupported<Double, Double> = Attribute.of(Double, "centerY")

      override fun onDecode(decoder: Decoder): LocationMarker {
        return LocationMarker(
          centerX = decoder(CENTER_X),
          centerY = decoder(CENTER_Y)
        )
      }
    }

    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> = arrayOf(
        encoder(CENTER_X, centerX),
        encoder(CENTER_Y, centerY)
    )
  }

  /**
   * Same field-less reply as the tagging button endpoint: decoding always yields this singleton.
   */
  public object Response : Description<Response>(Response::class), NoAttribute {
    override fun onDecode(decoder: Decoder): Response = Response
  }

  /**
   * The path is under /v2/2301 and the third argument is false, while both v1 endpoints here pass
   * true.
   */
  public companion object : ApiDescription("POST", "/v2/2301/components/items_tagging_form", false)
}
