/*
 * Describes one GET endpoint for a selection's items screen. A Param holding the selection id is
 * handed to ApiService, and the reply is decoded into a Response: a name plus an optional list of
 * Item, each of which may carry an optional list of Photo. Each value class declares its wire keys
 * as Attribute constants in its companion, writes them out in onEncode and rebuilds itself in
 * onDecode by reading the same attributes. The outer companion supplies the method and path, and
 * every equals and hashCode covers all of that class's constructor fields.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.Optional
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

public class GetRCsSelectionItemsScreen(private val client: ApiService) {
  /**
   * Passes the outer companion as the endpoint description, the id wrapped in Param, and Response
   * as the description used to decode the reply; what the false argument changes is decided inside
   * ApiService.request.
   */
  public suspend fun request(id: RCsSelectionId): Response = client.request(Companion, Param(id),
      false, Response)

  public class Param(
    private val selectionId: RCsSelectionId,
  ) : CompositeValue {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Param) return false
      // Equality rests on selectionId alone, matching hashCode below, so two Params for the same
      // selection are interchangeable as map keys.
      if (selectionId != other.selectionId) return false
      return true
    }

    override val attributeMap: AttributeMap
      get() = super<CompositeValue>.attributeMap

    override fun hashCode(): Int = selectionId.hashCode()

    // Writes the id under the key "selection_id". A new field must be added here, as an attribute
    // in the companion and in onDecode, or it is dropped when the value is encoded or decoded.
    override fun onEncode(encoder: Encoder): Array<Pair<Attribute<*>, Any?>> = arrayOf(
      encoder(SELECTION_ID, selectionId),
    )

    override fun toMap(): Map<String, Any> = super<CompositeValue>.toMap()

    override fun toString(): String = "Param(selectionId=$selectionId)"

    @Keep
    public companion object :
        Description<Param>(
      type = Param::class,
    )  {
      /**
       * Pairs the RCsSelectionId description with the wire key, and both onEncode and onDecode
       * read this one constant, so the key is defined only here.
       */
      private val SELECTION_ID: Attribute.NullSupported<RCsSelectionId, RCsSelectionId> =
          Attribute.of(RCsSelectionId,
          "selection_id")

      override fun onDecode(decoder: Decoder): Param = Param(decoder(SELECTION_ID))
    }
  }

  public class Response(
    public val name: String,
    public val items: List<Item>?,
  ) : CompositeValue {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Response) return false
      if (name != other.name) return false
      if (items != other.items) return false
      return true
    }

    override val attributeMap: AttributeMap
      get() = super<CompositeValue>.attributeMap

    override fun hashCode(): Int {
      var result = name.hashCode()
      // A null items list adds 0 while an empty list adds 1, so for a name hash h the results are
      // 31*h and 31*h+1.
      result = 31 * result + (items?.hashCode() ?: 0)
      return result
    }

    override fun onEncode(encoder: Encoder): Array<Pair<Attribute<*>, Any?>> = arrayOf(
      encoder(NAME, name),
      encoder(ITEMS, items),
    )

    override fun toMap(): Map<String, Any> = super<CompositeValue>.toMap()

    override fun toString(): String = "Response(name=$name, items=$items)"

    @Keep
    public companion object :
        Description<Response>(
      type = Response::class,
    )  {
      private val NAME: Attribute.NullSupported<String, String> = Attribute.of(String, "name")

      /**
       * Built with ofOptionalList over Item's description, so the decoded value can be null, as
       * the nullable items parameter allows.
       */
      private val ITEMS: Attribute.NullSupported<Optional<List<Item>>, List<Item>> =
          Attribute.ofOptionalList(Item,
          "items", true)

      /**
       * Decoded values are passed positionally, so the reads must stay in constructor order: name
       * first, then items.
       */
      override fun onDecode(decoder: Decoder): Response = Response(decoder(NAME),
          decoder(ITEMS))
    }
  }

  public class Item(
    public val itemId: ItemId,
    public val image: Image,
    public val name: String,
    public val maker: String,
    public val price: String,
    public val photoCount: Int,
    public val photos: List<Photo>?,
  ) : CompositeValue {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Item) return false
      if (itemId != other.itemId) return false
      if (image != other.image) return false
      if (name != other.name) return false
      if (maker != other.maker) return false
      if (price != other.price) return false
      if (photoCount != other.photoCount) return false
      if (photos != other.photos) return false
      return true
    }

    override val attributeMap: AttributeMap
      get() = super<CompositeValue>.attributeMap

    /**
     * Folds all seven fields in declaration order with the factor 31. A null photos list adds 0,
     * and photoCount contributes its own int value.
     */
    override fun hashCode(): Int {
      var result = itemId.hashCode()
      result = 31 * result + image.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + maker.hashCode()
      result = 31 * result + price.hashCode()
      result = 31 * result + photoCount.hashCode()
      result = 31 * result + (photos?.hashCode() ?: 0)
      return result
    }

    /**
     * Encodes under item_id, image, name, maker, price, photo_count and photos; each key comes
     * from the matching companion constant.
     */
    override fun onEncode(encoder: Encoder): Array<Pair<Attribute<*>, Any?>> = arrayOf(
      encoder(ITEM_ID, itemId),
      encoder(IMAGE, image),
      encoder(NAME, name),
      encoder(MAKER, maker),
      encoder(PRICE, price),
      encoder(PHOTO_COUNT, photoCount),
      encoder(PHOTOS, photos),
    )

    override fun toMap(): Map<String, Any> = super<CompositeValue>.toMap()

    override fun toString(): String =
        "Item(itemId=$itemId, image=$image, name=$name, maker=$maker, price=$price, photoCount=$photoCount, photos=$photos)"

    @Keep
    public companion object :
        Description<Item>(
      type = Item::class,
    )  {
      private val ITEM_ID: Attribute.NullSupported<ItemId, ItemId> = Attribute.of(ItemId, "item_id")

      private val IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image, "image")

      private val NAME: Attribute.NullSupported<String, String> = Attribute.of(String, "name")

      private val MAKER: Attribute.NullSupported<String, String> = Attribute.of(String, "maker")

      private val PRICE: Attribute.NullSupported<String, String> = Attribute.of(String, "price")

      private val PHOTO_COUNT: Attribute.NullSupported<Int, Int> = Attribute.of(Int, "photo_count")

      private val PHOTOS: Attribute.NullSupported<Optional<List<Photo>>, List<Photo>> =
          Attribute.ofOptionalList(Photo,
          "photos", true)

      /**
       * Item's constructor takes seven positional values, and the two String reads for name and
       * maker sit next to each other, so reordering them would silently swap the fields rather
       * than fail.
       */
      override fun onDecode(decoder: Decoder): Item = Item(decoder(ITEM_ID), decoder(IMAGE),
          decoder(NAME), decoder(MAKER), decoder(PRICE), decoder(PHOTO_COUNT), decoder(PHOTOS))
    }
  }

  /**
   * photoId is private, so it cannot be read outside Photo, yet it is still encoded, compared in
   * equals and shown by toString.
   */
  public class Photo(
    private val photoId: PhotoId,
    public val image: Image,
  ) : CompositeValue {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Photo) return false
      if (photoId != other.photoId) return false
      if (image != other.image) return false
      return true
    }

    override val attributeMap: AttributeMap
      get() = super<CompositeValue>.attributeMap

    override fun hashCode(): Int {
      var result = photoId.hashCode()
      result = 31 * result + image.hashCode()
      return result
    }

    override fun onEncode(encoder: Encoder): Array<Pair<Attribute<*>, Any?>> = arrayOf(
      encoder(PHOTO_ID, photoId),
      encoder(IMAGE, image),
    )

    override fun toMap(): Map<String, Any> = super<CompositeValue>.toMap()

    override fun toString(): String = "Photo(photoId=$photoId, image=$image)"

    @Keep
    public companion object :
        Description<Photo>(
      type = Photo::class,
    )  {
      /**
       * Reads and writes the id under "photo_id" and ties it to the PhotoId description.
       */
      private val PHOTO_ID: Attribute.NullSupported<PhotoId, PhotoId> =
          Attribute.of(PhotoId,
          "photo_id")

      private val IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image, "image")

      override fun onDecode(decoder: Decoder): Photo = Photo(decoder(PHOTO_ID), decoder(IMAGE))
    }
  }

  /**
   * Serves as the ApiDescription that request passes to the client: method GET, the screen path,
   * and a false flag whose effect lies in ApiDescription.
   */
  public companion object :
      ApiDescription(
    "GET",
    "/v2/2109/screen/rcs_selection_items_screen",
    false,
  )
}
