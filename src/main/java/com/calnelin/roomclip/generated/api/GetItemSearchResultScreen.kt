/*
 * Describes one GET search-results screen call, with its query parameters and the whole nested
 * response tree. request packs its arguments into a Param and hands it to ApiService together with
 * the Companion endpoint description and the Response description. Each nested class is a
 * CompositeValue that lists its wire keys as Attribute constants in its companion. onDecode builds
 * an instance by reading those attributes, and onEncode turns the instance back into key/value
 * pairs. Decoding Response walks down the tree: each Attribute that names another Description
 * (Items, Item, Filter and so on) is read by that type's own onDecode.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

@Suppress("NonAsciiCharacters")
class GetItemSearchResultScreen(private val client: ApiService) {
  /**
   * Every parameter defaults to null, so callers pass only the filters they need; the same
   * Companion and Response descriptions are used on every call, and only the Param changes between
   * calls.
   */
  suspend fun request(
      query: String? = null,
      hasShop: Boolean? = null,
      isInStock: Boolean? = null,
      priceGe: Int? = null,
      priceLe: Int? = null,
      isFreeShipping: Boolean? = null,
      rcsCollectionId: RcsCollectionId? = null,
      page: String? = null
  ): Response =
      client.request(Companion, Param(query, hasShop, isInStock, priceGe, priceLe,
      isFreeShipping, rcsCollectionId, page), false, Response)

  /**
   * Holds the query values of one request; all eight fields are private and nullable, so outside
   * this class they can be read only through toString, equals and hashCode.
   */
  class Param(
      private val query: String?,
      private val hasShop: Boolean?,
      private val isInStock: Boolean?,
      private val priceGe: Int?,
      private val priceLe: Int?,
      private val isFreeShipping: Boolean?,
      private val rcsCollectionId: RcsCollectionId?,
      private val page: String?
  ) : CompositeValue {
    // @Keep stops code shrinking from removing or renaming this companion; it is the Description
    // object that ties the wire keys to the Param class.
    @Keep
    companion object : CompositeValue.Description<Param>(Param::class) {
      /**
       * Each parameter uses ofOptional with false as its last argument, so all eight are declared
       * the same way; the key strings are snake_case wire names and are matched exactly as
       * written.
       */
      private val QUERY = Attribute.ofOptional(String, "query", false)

      private val HAS_SHOP = Attribute.ofOptional(Boolean, "has_shop", false)

      private val IS_IN_STOCK = Attribute.ofOptional(Boolean, "is_in_stock", false)

      private val PRICE_GE = Attribute.ofOptional(Int, "price_ge", false)

      private val PRICE_LE = Attribute.ofOptional(Int, "price_le", false)

      private val IS_FREE_SHIPPING = Attribute.ofOptional(Boolean, "is_free_shipping", false)

      private val RCS_COLLECTION_ID = Attribute.ofOptional(RcsCollectionId, "rcs_collection_id", false)

      private val PAGE = Attribute.ofOptional(String, "page", false)

      /**
       * Reads each attribute in constructor order; the Kotlin type of each decoder result comes
       * from its Attribute, so a parameter whose type changes needs its Attribute changed to
       * match.
       */
      override fun onDecode(decoder: Decoder): Param {
        return Param(decoder.invoke(QUERY),
            decoder.invoke(HAS_SHOP),
            decoder.invoke(IS_IN_STOCK),
            decoder.invoke(PRICE_GE),
            decoder.invoke(PRICE_LE),
            decoder.invoke(IS_FREE_SHIPPING),
            decoder.invoke(RCS_COLLECTION_ID),
            decoder.invoke(PAGE))
      }
    }

    // Compares field by field with Kotlin's null-aware !=, so two nulls count as equal and a null
    // never equals a value; it stops at the first field that differs.
    override fun equals(that: Any?): Boolean {
      if (this === that) {
        return true
      }
      if (that !is Param) {
        return false
      }
      if (this.query != that.query) {
        return false
      }
      if (this.hasShop != that.hasShop) {
        return false
      }
      if (this.isInStock != that.isInStock) {
        return false
      }
      if (this.priceGe != that.priceGe) {
        return false
      }
      if (this.priceLe != that.priceLe) {
        return false
      }
      if (this.isFreeShipping != that.isFreeShipping) {
        return false
      }
      if (this.rcsCollectionId != that.rcsCollectionId) {
        return false
      }
      if (this.page != that.page) {
        return false
      }
      return true
    }

    // Emits one pair per attribute in the same order onDecode reads them; a nullable field is
    // passed through as null, and what the Encoder makes of that is up to the Encoder.
    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
      return arrayOf(encoder.invoke(QUERY, this.query),
          encoder.invoke(HAS_SHOP, this.hasShop),
          encoder.invoke(IS_IN_STOCK, this.isInStock),
          encoder.invoke(PRICE_GE, this.priceGe),
          encoder.invoke(PRICE_LE, this.priceLe),
          encoder.invoke(IS_FREE_SHIPPING, this.isFreeShipping),
          encoder.invoke(RCS_COLLECTION_ID, this.rcsCollectionId),
          encoder.invoke(PAGE, this.page))
    }

    // Prints all fields, nulls included, since the fields are private and cannot be inspected from
    // outside.
    override fun toString(): String {
      return "Param(query=$query, hasShop=$hasShop, isInStock=$isInStock, priceGe=$priceGe, priceLe=$priceLe, isFreeShipping=$isFreeShipping, rcsCollectionId=$rcsCollectionId, page=$page)"
    }

    // Uses the usual 31-multiplier fold, with 0 for null. With only hasShop=true the sum is 1231
    // times 31 to the sixth, which wraps silently in Int arithmetic to 1595338127, so the position
    // of each field matters.
    override fun hashCode(): Int {
      var result = query?.hashCode() ?: 0
      result = 31 * result + (hasShop?.hashCode() ?: 0)
      result = 31 * result + (isInStock?.hashCode() ?: 0)
      result = 31 * result + (priceGe?.hashCode() ?: 0)
      result = 31 * result + (priceLe?.hashCode() ?: 0)
      result = 31 * result + (isFreeShipping?.hashCode() ?: 0)
      result = 31 * result + (rcsCollectionId?.hashCode() ?: 0)
      result = 31 * result + (page?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * Top-level result of the call; items, itemsCount and filter are required, and the other three
   * may be absent and then stay null.
   */
  class Response(
      val items: Items,
      val itemsCount: Int,
      val filter: Filter,
      val noItemInfo: NoItemInfo?,
      val relatedCategories: RelatedCategories?,
      val topSuggestedKeywords: TopSuggestedKeywords?
  ) : CompositeValue {
    @Keep
    companion object : CompositeValue.Description<Response>(Response::class) {
      /**
       * Attribute.of is used for the non-null properties and ofOptional for the nullable ones, so
       * the factory must change together with the Kotlin nullability of the property.
       */
      private val ITEMS = Attribute.of(Items, "items")

      private val ITEMS_COUNT = Attribute.of(Int, "items_count")

      private val NO_ITEM_INFO = Attribute.ofOptional(NoItemInfo, "no_item_info", false)

      private val RELATED_CATEGORIES = Attribute.ofOptional(RelatedCategories, "related_categories", false)

      /**
       * This key is camelCase while most neighbouring keys are snake_case; it is looked up exactly
       * as spelled.
       */
      private val TOP_SUGGESTED_KEYWORDS = Attribute.ofOptional(TopSuggestedKeywords, "topSuggestedKeywords", false)

      private val FILTER = Attribute.of(Filter, "filter")

      /**
       * Named arguments let the decode order (items, count, three optionals, filter) differ from
       * the constructor order without mixing up values; arguments are still evaluated in the order
       * written here.
       */
      override fun onDecode(decoder: Decoder): Response {
        return Response(items = decoder.invoke(ITEMS),
            itemsCount = decoder.invoke(ITEMS_COUNT),
            noItemInfo = decoder.invoke(NO_ITEM_INFO),
            relatedCategories = decoder.invoke(RELATED_CATEGORIES),
            topSuggestedKeywords = decoder.invoke(TOP_SUGGESTED_KEYWORDS),
            filter = decoder.invoke(FILTER))
      }
    }

    /**
     * Checks the required fields first, then the nullable ones; nested values are compared through
     * their own equals overrides.
     */
    override fun equals(that: Any?): Boolean {
      if (this === that) {
        return true
      }
      if (that !is Response) {
        return false
      }
      if (this.items != that.items) {
        return false
      }
      if (this.itemsCount != that.itemsCount) {
        return false
      }
      if (this.filter != that.filter) {
        return false
      }
      if (this.noItemInfo != that.noItemInfo) {
        return false
      }
      if (this.relatedCategories != that.relatedCategories) {
        return false
      }
      if (this.topSuggestedKeywords != that.topSuggestedKeywords) {
        return false
      }
      return true
    }

    /**
     * Pair order follows the attribute read order of onDecode rather than the constructor order,
     * so filter comes last.
     */
    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
      return arrayOf(encoder.invoke(ITEMS, this.items),
          encoder.invoke(ITEMS_COUNT, this.itemsCount),
          encoder.invoke(NO_ITEM_INFO, this.noItemInfo),
          encoder.invoke(RELATED_CATEGORIES, this.relatedCategories),
          encoder.invoke(TOP_SUGGESTED_KEYWORDS, this.topSuggestedKeywords),
          encoder.invoke(FILTER, this.filter))
    }

    override fun toString(): String {
      return "Response(items=$items, itemsCount=$itemsCount, filter=$filter, noItemInfo=$noItemInfo, relatedCategories=$relatedCategories, topSuggestedKeywords=$topSuggestedKeywords)"
    }

    /**
     * Required fields are hashed directly; each nullable field adds 0 when absent, so a missing
     * noItemInfo and a present one with hash 0 cannot be told apart by hash alone.
     */
    override fun hashCode(): Int {
      var result = items.hashCode()
      result = 31 * result + itemsCount.hashCode()
      result = 31 * result + filter.hashCode()
      result = 31 * result + (noItemInfo?.hashCode() ?: 0)
      result = 31 * result + (relatedCategories?.hashCode() ?: 0)
      result = 31 * result + (topSuggestedKeywords?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * Wraps a single optional list of Item; both the wrapper and its list can be null.
   */
  class NoItemInfo(
      val relatedItems: List<Item>?
  ) : CompositeValue {
    @Keep
    companion object : CompositeValue.Description<NoItemInfo>(NoItemInfo::class) {
      /**
       * ofOptionalList takes true as its last argument here, unlike the scalar ofOptional calls
       * with false; the same pattern recurs for the other optional lists.
       */
      private val RELATED_ITEMS = Attribute.ofOptionalList(Item, "related_items", true)

      override fun onDecode(decoder: Decoder): NoItemInfo {
        // A missing related_items key leaves relatedItems null rather than an empty list, so
        // callers must check for null.
        return NoItemInfo(decoder.invoke(RELATED_ITEMS))
      }
    }

    override fun equals(that: Any?): Boolean {
      if (this === that) {
        return true
      }
      if (that !is NoItemInfo) {
        return false
      }
      if (this.relatedItems != that.relatedItems) {
        return false
      }
      return true
    }

    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
      return arrayOf(encoder.invoke(RELATED_ITEMS, this.relatedItems))
    }

    override fun toString(): String {
      return "NoItemInfo(relatedItems=$relatedItems)"
    }

    override fun hashCode(): Int {
      // Returns 0 both for a null list and for an empty list, because an empty List also hashes to
      // 1 only in Java's seeded scheme; here null maps straight to 0.
      return relatedItems?.hashCode() ?: 0
    }
  }

  /**
   * Holds one page of result items and a next value; both are nullable, so an empty page may
   * arrive as a null list.
   */
  class Items(
      val list: List<Item>?,
      val next: String?
  ) : CompositeValue {
    @Keep
    companion object : CompositeValue.Description<Items>(Items::class) {
      private val LIST = Attribute.ofOptionalList(Item, "list", true)

      /**
       * next is declared with ofOptional and true, unlike the request's string parameters, which
       * use false.
       */
      private val NEXT = Attribute.ofOptional(String, "next", true)

      override fun onDecode(decoder: Decoder): Items {
        return Items(decoder.invoke(LIST),
            decoder.invoke(NEXT))
      }
    }

    override fun equals(that: Any?): Boolean {
      if (this === that) {
        return true
      }
      if (that !is Items) {
        return false
      }
      // Lists compare element by element and in order, so the same items in a different order are
      // not equal.
      if (this.list != that.list) {
        return false
      }
      if (this.next != that.next) {
        return false
      }
      return true
    }

    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
      return arrayOf(encoder.invoke(LIST, this.list),
          encoder.invoke(NEXT, this.next))
    }

    override fun toString(): String {
      return "Items(list=$list, next=$next)"
    }

    /**
     * For list=null and next="a" the result is 31*0 plus 97, which is 97, because "a" hashes to
     * its char code.
     */
    override fun hashCode(): Int {
      var result = list?.hashCode() ?: 0
      result = 31 * result + (next?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * One search hit; the six required properties cannot be null after decoding, while pointBack,
   * coupon, photos, shippingCost and variant may be missing.
   */
  class Item(
      val productId: ItemId,
      val itemId: ItemId,
      val name: String,
      val maker: String,
      val price: String,
      val image: ItemImage,
      val pointBack: String?,
      val coupon: String?,
      val photos: Photos?,
      val shippingCost: ShippingCost?,
      val variant: Variant?
  ) : CompositeValue {
    @Keep
    companion object : CompositeValue.Description<Item>(Item::class) {
      /**
       * productId and itemId both use the ItemId description, so both keys are decoded the same
       * way.
       */
      private val PRODUCT_ID = Attribute.of(ItemId, "product_id")

      private val ITEM_ID = Attribute.of(ItemId, "item_id")

      private val NAME = Attribute.of(String, "name")

      private val MAKER = Attribute.of(String, "maker")

      private val PRICE = Attribute.of(String, "price")

      /**
       * point_back uses ofOptional with true, while coupon just below uses false, even though both
       * are nullable Strings.
       */
      private val POINT_BACK = Attribute.ofOptional(String, "point_back", true)

      private val COUPON = Attribute.ofOptional(String, "coupon", false)

      private val IMAGE = Attribute.of(ItemImage, "image")

      private val PHOTOS = Attribute.ofOptional(Photos, "photos", false)

      /**
       * shippingCost is a camelCase key among snake_case neighbours and is read exactly as
       * spelled.
       */
      private val SHIPPING_COST = Attribute.ofOptional(ShippingCost, "shippingCost", false)

      private val VARIANT = Attribute.ofOptional(Variant, "variant", false)

      /**
       * Named arguments let image be read after pointBack and coupon while the constructor takes
       * it before them; the values still land in the right properties.
       */
      override fun onDecode(decoder: Decoder): Item {
        return Item(productId = decoder.invoke(PRODUCT_ID),
            itemId = decoder.invoke(ITEM_ID),
            name = decoder.invoke(NAME),
            maker = decoder.invoke(MAKER),
            price = decoder.invoke(PRICE),
            pointBack = decoder.invoke(POINT_BACK),
            coupon = decoder.invoke(COUPON),
            image = decoder.invoke(IMAGE),
            photos = decoder.invoke(PHOTOS),
            shippingCost = decoder.invoke(SHIPPING_COST),
            variant = decoder.invoke(VARIANT))
      }
    }

    /**
     * The comparison order follows the constructor, not the decode order; since every field is
     * checked, the order only changes which mismatch ends the check first.
     */
    override fun equals(that: Any?): Boolean {
      if (this === that) {
        return true
      }
      if (that !is Item) {
        return false
      }
      if (this.productId != that.productId) {
        return false
      }
      if (this.itemId != that.itemId) {
        return false
      }
      if (this.name != that.name) {
        return false
      }
      if (this.maker != that.maker) {
        return false
      }
      if (this.price != that.price) {
        return false
      }
      if (this.image != that.image) {
        return false
      }
      if (this.pointBack != that.pointBack) {
        return false
      }
      if (this.coupon != that.coupon) {
        return false
      }
      if (this.photos != that.photos) {
        return false
      }
      if (this.shippingCost != that.shippingCost) {
        return false
      }
      if (this.variant != that.variant) {
        return false
      }
      return true
    }

    /**
     * Pairs come out in decode order, with image after coupon, which is not the constructor order.
     */
    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
      return arrayOf(encoder.invoke(PRODUCT_ID, this.productId),
          encoder.invoke(ITEM_ID, this.itemId),
          encoder.invoke(NAME, this.name),
          encoder.invoke(MAKER, this.maker),
          encoder.invoke(PRICE, this.price),
          encoder.invoke(POINT_BACK, this.pointBack),
          encoder.invoke(COUPON, this.coupon),
          encoder.invoke(IMAGE, this.image),
          encoder.invoke(PHOTOS, this.photos),
          encoder.invoke(SHIPPING_COST, this.shippingCost),
          encoder.invoke(VARIANT, this.variant))
    }

    override fun toString(): String {
      return "Item(productId=$productId, itemId=$itemId, name=$name, maker=$maker, price=$price, image=$image, pointBack=$pointBack, coupon=$coupon, photos=$photos, shippingCost=$shippingCost, variant=$variant)"
    }

    /**
     * The fold covers all eleven fields in constructor order, with nulls adding 0; Int overflow
     * wraps without error.
     */
    override fun hashCode(): Int {
      var result = productId.hashCode()
      result = 31 * result + itemId.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + maker.hashCode()
      result = 31 * result + price.hashCode()
      result = 31 * result + image.hashCode()
      result = 31 * result + (pointBack?.hashCode() ?: 0)
      result = 31 * result + (coupon?.hashCode() ?: 0)
      result = 31 * result + (photos?.hashCode() ?: 0)
      result = 31 * result + (shippingCost?.hashCode() ?: 0)
      result = 31 * result + (variant?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * Variant info for an item: required text and hasMoreColors flag, plus an optional list of
   * images.
   */
  class Variant(
      val text: String,
      val hasMoreColors: Boolean,
      val colorVariantImages: List<Image>?
  ) : CompositeValue {
    @Keep
    companion object : CompositeValue.Description<Variant>(Variant::class) {
      private val TEXT = Attribute.of(String, "text")

      /**
       * Both keys here are camelCase and are matched as written; the image list may be null when
       * absent.
       */
      private val COLOR_VARIANT_IMAGES = Attribute.ofOptionalList(Image, "colorVariantImages", true)

      private val HAS_MORE_COLORS = Attribute.of(Boolean, "hasMoreColors")

      /**
       * The decode order (text, images, flag) differs from the constructor order; named arguments
       * keep each value in its own property.
       */
      override fun onDecode(decoder: Decoder): Variant {
        return Variant(text = decoder.invoke(TEXT),
            colorVariantImages = decoder.invoke(COLOR_VARIANT_IMAGES),
            hasMoreColors = decoder.invoke(HAS_MORE_COLORS))
      }
    }

    override fun equals(that: Any?): Boolean {
      if (this === that) {
        return true
      }
      if (that !is Variant) {
        return false
      }
      if (this.text != that.text) {
        return false
      }
      if (this.hasMoreColors != that.hasMoreColors) {
        return false
      }
      if (this.colorVariantImages != that.colorVariantImages) {
        return false
      }
      return true
    }

    /**
     * Encodes in the same order onDecode reads, so hasMoreColors is the last pair.
     */
    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
      return arrayOf(encoder.invoke(TEXT, this.text),
          encoder.invoke(COLOR_VARIANT_IMAGES, this.colorVariantImages),
          encoder.invoke(HAS_MORE_COLORS, this.hasMoreColors))
    }

    override fun toString(): String {
      return "Variant(text=$text, hasMoreColors=$hasMoreColors, colorVariantImages=$colorVariantImages)"
    }

    override fun hashCode(): Int {
      var result = text.hashCode()
      // Boolean hashing gives 1231 for true and 1237 for false on the JVM, so the flag always
      // changes the result.
      result = 31 * result + hasMoreColors.hashCode()
      result = 31 * result + (colorVariantImages?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * Shipping cost line of an item: a display text and a required highlight_price flag.
   */
  class ShippingCost(
      val highlightPrice: Boolean,
      val text: String
  ) : CompositeValue {
    @Keep
    companion object : CompositeValue.Description<ShippingCost>(ShippingCost::class) {
      private val HIGHLIGHT_PRICE = Attribute.of(Boolean, "highlight_price")

      private val TEXT = Attribute.of(String, "text")

      /**
       * Positional arguments here rely on HIGHLIGHT_PRICE being read into the first constructor
       * slot; swapping the two reads would not compile, since the types differ.
       */
      override fun onDecode(decoder: Decoder): ShippingCost {
        return ShippingCost(decoder.invoke(HIGHLIGHT_PRICE),
            decoder.invoke(TEXT))
      }
    }

    override fun equals(that: Any?): Boolean {
      if (this === that) {
        return true
      }
      if (that !is ShippingCost) {
        return false
      }
      if (this.highlightPrice != that.highlightPrice) {
        return false
      }
      if (this.text != that.text) {
        return false
      }
      return true
    }

    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
      return arrayOf(encoder.invoke(HIGHLIGHT_PRICE, this.highlightPrice),
          encoder.invoke(TEXT, this.text))
    }

    override fun toString(): String {
      return "ShippingCost(highlightPrice=$highlightPrice, text=$text)"
    }

    /**
     * For highlightPrice=true and text="a": 1231 times 31 is 38161, plus 97 gives 38258.
     */
    override fun hashCode(): Int {
      var result = highlightPrice.hashCode()
      result = 31 * result + text.hashCode()
      return result
    }
  }

  /**
   * Photo summary of an item: a required count and a required, non-null list of Photo.
   */
  class Photos(
      val count: Int,
      val list: List<Photo>
  ) : CompositeValue {
    @Keep
    companion object : CompositeValue.Description<Photos>(Photos::class) {
      private val COUNT = Attribute.of(Int, "count")

      /**
       * ofList marks the list as required, so unlike the optional lists above it is never null
       * after decoding.
       */
      private val LIST = Attribute.ofList(Photo, "list")

      /**
       * count is read as its own value and is not derived from the list size, so the two can
       * differ.
       */
      override fun onDecode(decoder: Decoder): Photos {
        return Photos(decoder.invoke(COUNT),
            decoder.invoke(LIST))
      }
    }

    override fun equals(that: Any?): Boolean {
      if (this === that) {
        return true
      }
      if (that !is Photos) {
        return false
      }
      if (this.count != that.count) {
        return false
      }
      if (this.list != that.list) {
        return false
      }
      return true
    }

    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
      return arrayOf(encoder.invoke(COUNT, this.count),
          encoder.invoke(LIST, this.list))
    }

    override fun toString(): String {
      return "Photos(count=$count, list=$list)"
    }

    override fun hashCode(): Int {
      var result = count.hashCode()
      result = 31 * result + list.hashCode()
      return result
    }
  }

  /**
   * photoId is private but still takes part in equals, hashCode, toString and encoding, so two
   * photos with the same image but different ids are unequal.
   */
  class Photo(
      private val photoId: PhotoId,
      val image: Image
  ) : CompositeValue {
    @Keep
    companion object : CompositeValue.Description<Photo>(Photo::class) {
      /**
       * The photo_id key is decoded through the PhotoId description and the image key through the
       * shared Image description.
       */
      private val PHOTO_ID = Attribute.of(PhotoId, "photo_id")

      private val IMAGE = Attribute.of(Image, "image")

      override fun onDecode(decoder: Decoder): Photo {
        return Photo(decoder.invoke(PHOTO_ID),
            decoder.invoke(IMAGE))
      }
    }

    override fun equals(that: Any?): Boolean {
      if (this === that) {
        return true
      }
      if (that !is Photo) {
        return false
      }
      if (this.photoId != that.photoId) {
        return false
      }
      if (this.image != that.image) {
        return false
      }
      return true
    }

    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
      return arrayOf(encoder.invoke(PHOTO_ID, this.photoId),
          encoder.invoke(IMAGE, this.image))
    }

    override fun toString(): String {
      return "Photo(photoId=$photoId, image=$image)"
    }

    override fun hashCode(): Int {
      var result = photoId.hashCode()
      result = 31 * result + image.hashCode()
      return result
    }
  }

  /**
   * Category suggestions for a search: a required position, a required first list and an optional
   * second list.
   */
  class RelatedCategories(
      val position: Int,
      val firstSuggestions: List<QuerySuggestion>,
      val otherSuggestions: List<QuerySuggestion>?
  ) : CompositeValue {
    @Keep
    companion object : CompositeValue.Description<RelatedCategories>(RelatedCategories::class) {
      private val POSITION = Attribute.of(Int, "position")

      private val FIRST_SUGGESTIONS = Attribute.ofList(QuerySuggestion, "first_suggestions")

      /**
       * other_suggestions may be missing and then stays null, while first_suggestions is always
       * present after decoding.
       */
      private val OTHER_SUGGESTIONS = Attribute.ofOptionalList(QuerySuggestion, "other_suggestions", true)

      override fun onDecode(decoder: Decoder): RelatedCategories {
        return RelatedCategories(decoder.invoke(POSITION),
            decoder.invoke(FIRST_SUGGESTIONS),
            decoder.invoke(OTHER_SUGGESTIONS))
      }
    }

    override fun equals(that: Any?): Boolean {
      if (this === that) {
        return true
      }
      if (that !is RelatedCategories) {
        return false
      }
      if (this.position != that.position) {
        return false
      }
      if (this.firstSuggestions != that.firstSuggestions) {
        return false
      }
      if (this.otherSuggestions != that.otherSuggestions) {
        return false
      }
      return true
    }

    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
      return arrayOf(encoder.invoke(POSITION, this.position),
          encoder.invoke(FIRST_SUGGESTIONS, this.firstSuggestions),
          encoder.invoke(OTHER_SUGGESTIONS, this.otherSuggestions))
    }

    override fun toString(): String {
      return "RelatedCategories(position=$position, firstSuggestions=$firstSuggestions, otherSuggestions=$otherSuggestions)"
    }

    override fun hashCode(): Int {
      var result = position.hashCode()
      result = 31 * result + firstSuggestions.hashCode()
      result = 31 * result + (otherSuggestions?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * A suggestion that holds only its name text.
   */
  class QuerySuggestion(
      val name: String
  ) : CompositeValue {
    @Keep
    companion object : CompositeValue.Description<QuerySuggestion>(QuerySuggestion::class) {
      private val NAME = Attribute.of(String, "name")

      override fun onDecode(decoder: Decoder): QuerySuggestion {
        return QuerySuggestion(decoder.invoke(NAME))
      }
    }

    override fun equals(that: Any?): Boolean {
      if (this === that) {
        return true
      }
      if (that !is QuerySuggestion) {
        return false
      }
      if (this.name != that.name) {
        return false
      }
      return true
    }

    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
      return arrayOf(encoder.invoke(NAME, this.name))
    }

    override fun toString(): String {
      return "QuerySuggestion(name=$name)"
    }

    /**
     * With one field the hash is just that field's hash, so equal names always give equal hashes.
     */
    override fun hashCode(): Int {
      return name.hashCode()
    }
  }

  /**
   * Filter state returned with the results: prefecture is always present, while collection is
   * optional.
   */
  class Filter(
      val prefecture: Prefecture,
      val collection: Collection?
  ) : CompositeValue {
    @Keep
    companion object : CompositeValue.Description<Filter>(Filter::class) {
      private val PREFECTURE = Attribute.of(Prefecture, "prefecture")

      /**
       * collection uses ofOptional with false, the same form as the request's optional parameters.
       */
      private val COLLECTION = Attribute.ofOptional(Collection, "collection", false)

      override fun onDecode(decoder: Decoder): Filter {
        return Filter(decoder.invoke(PREFECTURE),
            decoder.invoke(COLLECTION))
      }
    }

    override fun equals(that: Any?): Boolean {
      if (this === that) {
        return true
      }
      if (that !is Filter) {
        return false
      }
      if (this.prefecture != that.prefecture) {
        return false
      }
      if (this.collection != that.collection) {
        return false
      }
      return true
    }

    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
      return arrayOf(encoder.invoke(PREFECTURE, this.prefecture),
          encoder.invoke(COLLECTION, this.collection))
    }

    override fun toString(): String {
      return "Filter(prefecture=$prefecture, collection=$collection)"
    }

    override fun hashCode(): Int {
      var result = prefecture.hashCode()
      result = 31 * result + (collection?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * A prefecture entry with a required name and an optional id.
   */
  class Prefecture(
      val name: String,
      val prefectureId: PrefectureId?
  ) : CompositeValue {
    @Keep
    companion object : CompositeValue.Description<Prefecture>(Prefecture::class) {
      private val PREFECTURE_ID = Attribute.ofOptional(PrefectureId, "prefecture_id", false)

      private val NAME = Attribute.of(String, "name")

      override fun onDecode(decoder: Decoder): Prefecture {
        // The id is read before the name, the reverse of the constructor order; named arguments
        // keep the values in place.
        return Prefecture(prefectureId = decoder.invoke(PREFECTURE_ID),
            name = decoder.invoke(NAME))
      }
    }

    override fun equals(that: Any?): Boolean {
      if (this === that) {
        return true
      }
      if (that !is Prefecture) {
        return false
      }
      if (this.name != that.name) {
        return false
      }
      if (this.prefectureId != that.prefectureId) {
        return false
      }
      return true
    }

    /**
     * Encoding follows the decode order, so prefecture_id comes before name.
     */
    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
      return arrayOf(encoder.invoke(PREFECTURE_ID, this.prefectureId),
          encoder.invoke(NAME, this.name))
    }

    override fun toString(): String {
      return "Prefecture(name=$name, prefectureId=$prefectureId)"
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + (prefectureId?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * A collection entry that holds only a name; it is reached only through Filter.collection.
   */
  class Collection(
      val name: String
  ) : CompositeValue {
    @Keep
    companion object : CompositeValue.Description<Collection>(Collection::class) {
      private val NAME = Attribute.of(String, "name")

      override fun onDecode(decoder: Decoder): Collection {
        return Collection(decoder.invoke(NAME))
      }
    }

    override fun equals(that: Any?): Boolean {
      if (this === that) {
        return true
      }
      if (that !is Collection) {
        return false
      }
      if (this.name != that.name) {
        return false
      }
      return true
    }

    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
      return arrayOf(encoder.invoke(NAME, this.name))
    }

    override fun toString(): String {
      return "Collection(name=$name)"
    }

    /**
     * Hash is the name's hash alone, matching equals, which checks only the name.
     */
    override fun hashCode(): Int {
      return name.hashCode()
    }
  }

  /**
   * Suggested keywords block with a required title and a required keyword list, each keyword
   * carrying a name and an Image.
   */
  class TopSuggestedKeywords(
      val title: String,
      val keywords: List<TopSuggestedKeywords.Keyword>
  ) : CompositeValue {
    /**
     * Nested inside TopSuggestedKeywords, so code outside refers to it as
     * TopSuggestedKeywords.Keyword.
     */
    class Keyword(
        val name: String,
        val image: Image
    ) : CompositeValue {
      @Keep
      companion object : CompositeValue.Description<Keyword>(Keyword::class) {
        private val NAME = Attribute.of(String, "name")

        private val IMAGE = Attribute.of(Image, "image")

        override fun onDecode(decoder: Decoder): Keyword {
          return Keyword(decoder.invoke(NAME),
              decoder.invoke(IMAGE))
        }
      }

      override fun equals(that: Any?): Boolean {
        if (this === that) {
          return true
        }
        if (that !is Keyword) {
          return false
        }
        if (this.name != that.name) {
          return false
        }
        if (this.image != that.image) {
          return false
        }
        return true
      }

      override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
        return arrayOf(encoder.invoke(NAME, this.name),
            encoder.invoke(IMAGE, this.image))
      }

      override fun toString(): String {
        return "Keyword(name=$name, image=$image)"
      }

      override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + image.hashCode()
        return result
      }
    }

    /**
     * The outer companion is declared after the nested Keyword class; KEYWORDS refers to Keyword's
     * companion, and Kotlin resolves that regardless of where it appears in the file.
     */
    @Keep
    companion object : CompositeValue.Description<TopSuggestedKeywords>(TopSuggestedKeywords::class) {
      private val TITLE = Attribute.of(String, "title")

      /**
       * ofList makes the keyword list required and non-null once decoded.
       */
      private val KEYWORDS = Attribute.ofList(Keyword, "keywords")

      override fun onDecode(decoder: Decoder): TopSuggestedKeywords {
        return TopSuggestedKeywords(decoder.invoke(TITLE),
            decoder.invoke(KEYWORDS))
      }
    }

    override fun equals(that: Any?): Boolean {
      if (this === that) {
        return true
      }
      if (that !is TopSuggestedKeywords) {
        return false
      }
      if (this.title != that.title) {
        return false
      }
      if (this.keywords != that.keywords) {
        return false
      }
      return true
    }

    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> {
      return arrayOf(encoder.invoke(TITLE, this.title),
          encoder.invoke(KEYWORDS, this.keywords))
    }

    override fun toString(): String {
      return "TopSuggestedKeywords(title=$title, keywords=$keywords)"
    }

    override fun hashCode(): Int {
      var result = title.hashCode()
      result = 31 * result + keywords.hashCode()
      return result
    }
  }

  /**
   * Endpoint description passed by request as Companion: the HTTP method and the path for this
   * screen, plus a flag whose meaning lies in ApiDescription.
   */
  @Suppress("NonAsciiCharacters", "unused")
  companion object : ApiDescription(
      "GET",
      "/v2/2001/screens/item_search_results_screen",
      false
  )
}
