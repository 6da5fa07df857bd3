/*
 * Describes one GET endpoint that returns a list of shops, each with nested items, plus a nullable
 * next string. request wraps the optional page in a Param and hands ApiService the endpoint
 * description, that Param and the Response description used to decode the reply. Every nested type
 * is a CompositeValue whose companion declares Attribute objects keyed by wire names. onEncode
 * writes values through those attributes, and onDecode rebuilds an instance by reading the same
 * attributes in constructor order.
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

class GetRCsShopsScreen(private val client: ApiService) {
  /**
   * Passes the outer companion, which carries the method and path, and Response's companion, which
   * decodes the reply. page defaults to null, so a caller can omit it.
   */
  suspend fun request(page: String? = null): Response = client.request(
      Companion,
      Param(page),
      false,
      Response
  )

  /**
   * Holds the request's only value, page, which is private and reached only through encoding,
   * equality and toString.
   */
  class Param(page: String?) : CompositeValue {
    private val page: String? = page

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Param) return false

      // Equality rests on page alone, so two Params with null pages are equal, and hashCode maps
      // null to 0 to stay consistent with that.
      if (this.page != other.page) return false

      return true
    }

    override val attributeMap: AttributeMap get() = super<CompositeValue>.attributeMap

    override fun hashCode(): Int = page?.hashCode() ?: 0

    override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(encoder(PAGE, page))

    override fun toMap(): Map<String, Any> = super<CompositeValue>.toMap()

    override fun toString(): String = "Param(page=${page})"

    @Keep
    companion object : CompositeValue.Description<Param>(Param::class) {
      /**
       * Declared as Optional<String> under the wire name "page". It differs from NEXT only in the
       * final flag, which is false here and true there.
       */
      private val PAGE: Attribute.NullSupported<Optional<String>, String> =
          Attribute.ofOptional(String, "page", false)

      /**
       * Mirrors onEncode. A new field must be added to the constructor, both attribute lists,
       * equals, hashCode and toString together.
       */
      override fun onDecode(decoder: CompositeValue.Decoder): Param = Param(decoder(PAGE))
    }
  }

  class Response(shops: List<Shop>, next: String?) : CompositeValue {
    val shops: List<Shop> = shops

    val next: String? = next

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Response) return false

      if (this.shops != other.shops) return false
      if (this.next != other.next) return false

      return true
    }

    override val attributeMap: AttributeMap get() = super<CompositeValue>.attributeMap

    /**
     * Folds the fields in equals order with multiplier 31. For example, shops hashing to h with a
     * null next gives 31 * h + 0.
     */
    override fun hashCode(): Int {
      var result = shops.hashCode()
      result = 31 * result + (next?.hashCode() ?: 0)
      return result
    }

    /**
     * Writes shops and then next, the same order in which onDecode passes them to the constructor.
     */
    override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(encoder(SHOPS, shops),
        encoder(NEXT, next))

    override fun toMap(): Map<String, Any> = super<CompositeValue>.toMap()

    override fun toString(): String = "Response(shops=${shops}, next=${next})"

    @Keep
    companion object : CompositeValue.Description<Response>(Response::class) {
      /**
       * Passing Shop here refers to Shop's companion, so each list element is decoded through
       * Shop.onDecode.
       */
      private val SHOPS: Attribute.NullSupported<List<Shop>, List<Shop>>
          = Attribute.ofList(Shop, "shops")

      private val NEXT: Attribute.NullSupported<Optional<String>, String> =
          Attribute.ofOptional(String, "next", true)

      override fun onDecode(decoder: CompositeValue.Decoder): Response = Response(decoder(SHOPS),
          decoder(NEXT))
    }
  }

  class Shop(
    userId: UserId,
    image: Image,
    name: String,
    subName: String,
    items: List<Item>
  ) : CompositeValue {
    val userId: UserId = userId

    val image: Image = image

    val name: String = name

    val subName: String = subName

    val items: List<Item> = items

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Shop) return false

      if (this.userId != other.userId) return false
      if (this.image != other.image) return false
      if (this.name != other.name) return false
      if (this.subName != other.subName) return false
      if (this.items != other.items) return false

      return true
    }

    override val attributeMap: AttributeMap get() = super<CompositeValue>.attributeMap

    override fun hashCode(): Int {
      // Combines the same five fields that equals compares, in the same order, so Shops that are
      // equal always hash equal.
      var result = userId.hashCode()
      result = 31 * result + image.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + subName.hashCode()
      result = 31 * result + items.hashCode()
      return result
    }

    override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(encoder(USER_ID, userId),
        encoder(IMAGE, image), encoder(NAME, name),
        encoder(SUB_NAME, subName), encoder(ITEMS, items))

    override fun toMap(): Map<String, Any> = super<CompositeValue>.toMap()

    override fun toString(): String =
        "Shop(userId=${userId}, image=${image}, name=${name}, subName=${subName}, items=${items})"

    @Keep
    companion object : CompositeValue.Description<Shop>(Shop::class) {
      /**
       * The wire key "user_id" is fixed here, so renaming the userId property does not change the
       * JSON key.
       */
      private val USER_ID: Attribute.NullSupported<UserId, UserId> =
          Attribute.of(UserId, "user_id")

      private val IMAGE: Attribute.NullSupported<Image, Image> =
          Attribute.of(Image, "image")

      private val NAME: Attribute.NullSupported<String, String> = Attribute.of(String, "name")

      private val SUB_NAME: Attribute.NullSupported<String, String> = Attribute.of(String, "sub_name")

      private val ITEMS: Attribute.NullSupported<List<Item>, List<Item>>
          = Attribute.ofList(Item, "items")

      /**
       * Arguments are positional. Swapping decoder(NAME) and decoder(SUB_NAME) would still
       * compile, since both are String, but would silently exchange the values.
       */
      override fun onDecode(decoder: CompositeValue.Decoder): Shop = Shop(decoder(USER_ID),
          decoder(IMAGE), decoder(NAME),
          decoder(SUB_NAME), decoder(ITEMS))
    }
  }

  class Item(
    itemId: ItemId,
    image: Image,
    name: String,
    maker: String,
    price: String
  ) : CompositeValue {
    val itemId: ItemId = itemId

    val image: Image = image

    val name: String = name

    /**
     * Although private, maker is still encoded, compared in equals, hashed and printed, so it
     * takes part in round-trips like the public fields.
     */
    private val maker: String = maker

    val price: String = price

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Item) return false

      if (this.itemId != other.itemId) return false
      if (this.image != other.image) return false
      if (this.name != other.name) return false
      if (this.maker != other.maker) return false
      if (this.price != other.price) return false

      return true
    }

    override val attributeMap: AttributeMap get() = super<CompositeValue>.attributeMap

    override fun hashCode(): Int {
      var result = itemId.hashCode()
      result = 31 * result + image.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + maker.hashCode()
      result = 31 * result + price.hashCode()
      return result
    }

    override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(encoder(ITEM_ID, itemId),
        encoder(IMAGE, image), encoder(NAME, name),
        encoder(MAKER, maker), encoder(PRICE, price))

    override fun toMap(): Map<String, Any> = super<CompositeValue>.toMap()

    override fun toString(): String =
        "Item(itemId=${itemId}, image=${image}, name=${name}, maker=${maker}, price=${price})"

    @Keep
    companion object : CompositeValue.Description<Item>(Item::class) {
      /**
       * Item's image uses the same Image description as Shop, so both decode image data through
       * identical rules.
       */
      private val ITEM_ID: Attribute.NullSupported<ItemId, ItemId>
          = Attribute.of(ItemId, "item_id")

      private val IMAGE: Attribute.NullSupported<Image, Image> =
          Attribute.of(Image, "image")

      private val NAME: Attribute.NullSupported<String, String> = Attribute.of(String, "name")

      private val MAKER: Attribute.NullSupported<String, String> = Attribute.of(String, "maker")

      private val PRICE: Attribute.NullSupported<String, String> = Attribute.of(String, "price")

      /**
       * name, maker and price are all String, so their order here must match the constructor
       * exactly or the values would shift without a compile error.
       */
      override fun onDecode(decoder: CompositeValue.Decoder): Item = Item(decoder(ITEM_ID),
          decoder(IMAGE), decoder(NAME), decoder(MAKER),
          decoder(PRICE))
    }
  }

  /**
   * Supplies the method "GET" and the path to ApiService.request as its first argument. The
   * trailing false is forwarded unchanged to ApiDescription.
   */
  companion object : ApiDescription("GET", "/v2/2106/screen/rcs_shops_screen", false)
}
