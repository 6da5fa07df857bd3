/*
 * Describes one GET call to the search results screen endpoint, along with the value types that
 * carry its request and reply. request builds a Param from the caller's arguments. It hands that
 * Param to ApiService together with the endpoint description held in the outer companion and the
 * Response description used to read the reply. Each CompositeValue type lists its fields as
 * Attribute objects in its companion; onEncode pairs each attribute with its value, and onDecode
 * rebuilds the object from the same attributes. Grid entries arrive as a GridElement union whose
 * cases wrap Photo, Item or house ad data.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.Attribute.NullSupported
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.Optional
import com.calnelin.roomclip.infrastructure.apiref.UnionValue

/**
 * Holds no state of its own besides client, so each call to request is independent of earlier
 * ones.
 */
class GetSearchResultsScreen(private val client: ApiService) {
  suspend fun request(
    query: String,
    page: String?,
    rcGuestUser: Boolean?
  ): Response {
    // The first argument is the outer companion, so the method and path come from the
    // ApiDescription declared below, and Response's companion is what reads the reply. A null page
    // or rcGuestUser is passed into Param unchanged.
    return client.request(GetSearchResultsScreen, GetSearchResultsScreen.Param(query = query, page = page,
        rcGuestUser = rcGuestUser), false, GetSearchResultsScreen.Response)
  }

  /**
   * Because the companion itself extends ApiDescription, the class name GetSearchResultsScreen
   * used as a value, as in request, refers to this object.
   */
  companion object : ApiDescription("GET", "/v2/2304/screens/search_results_screen", false)

  class Param(
    val query: String,
    val page: String?,
    val rcGuestUser: Boolean?
  ) : CompositeValue {
    /**
     * Compares all three fields by value, matching hashCode, so two Params built from the same
     * query, page and flag are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Param) return false
      if (query != other.query) return false
      if (page != other.page) return false
      if (rcGuestUser != other.rcGuestUser) return false
      return true
    }

    override val attributeMap: AttributeMap
      get() = super.attributeMap

    /**
     * Nulls contribute 0 and Boolean hashes as 1231 for true. For example, Param("a", null, true)
     * gives 97, then 31*97 = 3007, then 31*3007 + 1231 = 94448.
     */
    override fun hashCode(): Int {
      var result = query.hashCode()
      result = 31 * result + (page?.hashCode() ?: 0)
      result = 31 * result + (rcGuestUser?.hashCode() ?: 0)
      return result
    }

    /**
     * The encoded keys come from the attributes, not the property names: query, page and
     * rc_guest_user. The last one is snake case unlike the others, so renaming a property here
     * does not change what is sent.
     */
    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, Any?>> {
      return arrayOf(encoder(QUERY, query), encoder(PAGE, page), encoder(RC_GUEST_USER, rcGuestUser))
    }

    override fun toMap(): Map<String, Any> {
      return super.toMap()
    }

    override fun toString(): String {
      return "Param(query=$query, page=$page, rcGuestUser=$rcGuestUser)"
    }

    @Keep
    companion object : CompositeValue.Description<Param>(Param::class) {
      private val QUERY: NullSupported<String, String> = Attribute.of(String, "query")

      /**
       * Declared with ofOptional to match the nullable page property, while QUERY uses
       * Attribute.of for the non-null query. Both optional attributes here pass false as the third
       * argument, whereas the optional attributes in Response pass true.
       */
      private val PAGE: NullSupported<Optional<String>, String> = Attribute.ofOptional(String, "page", false)

      private val RC_GUEST_USER: NullSupported<Optional<Boolean>, Boolean> = Attribute.ofOptional(Boolean, "rc_guest_user", false)

      /**
       * Each decoder call returns the value type declared on its attribute, so an attribute's type
       * parameters must line up with the constructor parameter it fills.
       */
      override fun onDecode(decoder: CompositeValue.Decoder): Param {
        return Param(decoder(QUERY), decoder(PAGE), decoder(RC_GUEST_USER))
      }
    }
  }

  /**
   * Only resultPhotosCount is non-null; the three lists and next may each be null.
   */
  class Response(
    val resultPhotosCount: Int,
    val gridElements: List<GridElement>?,
    val relatedKeywords: List<SearchKeyword>?,
    val articles: List<Article>?,
    val next: String?
  ) : CompositeValue {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Response) return false
      if (resultPhotosCount != other.resultPhotosCount) return false
      if (gridElements != other.gridElements) return false
      if (relatedKeywords != other.relatedKeywords) return false
      if (articles != other.articles) return false
      if (next != other.next) return false
      return true
    }

    override val attributeMap: AttributeMap
      get() = super.attributeMap

    /**
     * A null list hashes as 0, while a present list hashes from its elements, so the element
     * types' hashCode also feeds into this value.
     */
    override fun hashCode(): Int {
      var result = resultPhotosCount.hashCode()
      result = 31 * result + (gridElements?.hashCode() ?: 0)
      result = 31 * result + (relatedKeywords?.hashCode() ?: 0)
      result = 31 * result + (articles?.hashCode() ?: 0)
      result = 31 * result + (next?.hashCode() ?: 0)
      return result
    }

    /**
     * The encode order differs from the constructor order, with gridElements first and
     * resultPhotosCount third. onDecode passes named arguments in this same order, and Kotlin
     * evaluates arguments as written, so attributes are read in the sequence they are encoded.
     */
    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, Any?>> {
      return arrayOf(encoder(GRID_ELEMENTS, gridElements), encoder(RELATED_KEYWORDS, relatedKeywords),
          encoder(RESULT_PHOTOS_COUNT, resultPhotosCount), encoder(ARTICLES, articles), encoder(NEXT, next))
    }

    override fun toMap(): Map<String, Any> {
      return super.toMap()
    }

    override fun toString(): String {
      return "Response(resultPhotosCount=$resultPhotosCount, gridElements=$gridElements, relatedKeywords=$relatedKeywords, articles=$articles, next=$next)"
    }

    @Keep
    companion object : CompositeValue.Description<Response>(Response::class) {
      /**
       * The GridElement companion serves as the element description, so each list entry is decoded
       * as one of the union cases.
       */
      private val GRID_ELEMENTS: NullSupported<Optional<List<GridElement>>, List<GridElement>> =
          Attribute.ofOptionalList(GetSearchResultsScreen.GridElement, "gridElements", true)

      /**
       * Refers to the package-level SearchKeyword type, fully qualified, rather than a type nested
       * in this class.
       */
      private val RELATED_KEYWORDS : NullSupported<Optional<List<SearchKeyword>>, List<SearchKeyword>> = Attribute.ofOptionalList(com.calnelin.roomclip.generated.api.SearchKeyword, "relatedKeywords", true)

      private val RESULT_PHOTOS_COUNT: NullSupported<Int,       Int> =
          Attribute.of(Int, "resultPhotosCount")

      private val ARTICLES: NullSupported<Optional<List<Article>>, List<Article>> =
          Attribute.ofOptionalList(GetSearchResultsScreen.Article, "articles", true)

      private val NEXT: NullSupported<Optional<String>, String> = Attribute.ofOptional(String, "next",
          true)

      override fun onDecode(decoder: CompositeValue.Decoder): Response {
        return Response(gridElements = decoder(GRID_ELEMENTS), relatedKeywords = decoder(RELATED_KEYWORDS),
            resultPhotosCount = decoder(RESULT_PHOTOS_COUNT), articles = decoder(ARTICLES), next = decoder(NEXT))
      }
    }
  }

  /**
   * Each case wraps a single decoded value. Adding a case needs a wrapper class, an attribute in
   * the companion and a matching entry in onDecode.
   */
  sealed interface GridElement : UnionValue {
    /**
     * Inside GridElement the simple name Photo means this wrapper, so the wrapped type must be
     * written as GetSearchResultsScreen.Photo; the same holds for Item.
     */
    class Photo(
      val value: GetSearchResultsScreen.Photo
    ) : GridElement {
      /**
       * Equality depends only on the wrapped value, and a wrapper of one case never equals a
       * wrapper of another case, since the class check fails.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Photo) return false
        if (value != other.value) return false
        return true
      }

      override fun hashCode(): Int {
        return value.hashCode()
      }

      override fun toString(): String {
        return "Photo(value=$value)"
      }
    }

    class Item(
      val value: GetSearchResultsScreen.Item
    ) : GridElement {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Item) return false
        if (value != other.value) return false
        return true
      }

      override fun hashCode(): Int {
        return value.hashCode()
      }

      override fun toString(): String {
        return "Item(value=$value)"
      }
    }

    /**
     * HouseAdRequestData is not nested in this class, so unlike Photo and Item its name needs no
     * qualification.
     */
    class HouseAd(
      val value: HouseAdRequestData) : GridElement {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HouseAd) return false
        if (value != other.value) return false
        return true
      }

      override fun hashCode(): Int {
        return value.hashCode()
      }

      override fun toString(): String {
        return "HouseAd(value=$value)"
      }
    }

    @Keep
    companion object : UnionValue.Description<GridElement>(GridElement::class) {
      private val PHOTO: NullSupported<Optional<GetSearchResultsScreen.Photo>, GetSearchResultsScreen.Photo> = Attribute.ofOptional(
          GetSearchResultsScreen.Photo, "photo", false)

      private val ITEM: NullSupported<Optional<GetSearchResultsScreen.Item>, GetSearchResultsScreen.Item> = Attribute.ofOptional(
          GetSearchResultsScreen.Item, "item", false)

      private val HOUSE_AD: NullSupported<Optional<HouseAdRequestData>, HouseAdRequestData> = Attribute.ofOptional(
          HouseAdRequestData, "houseAd", false)

      /**
       * Each decoder call pairs an attribute key (photo, item or houseAd) with the wrapper
       * constructor for that case; here ::Photo and ::Item resolve to the nested wrappers. The
       * slots are nullable, and choosing among them is left to the UnionValue.Description base
       * class.
       */
      override fun onDecode(decoder: UnionValue.Decoder): Array<Pair<*, GridElement>?> {
        return arrayOf(decoder(PHOTO, ::Photo), decoder(ITEM, ::Item),
            decoder(HOUSE_AD, ::HouseAd))
      }
    }
  }

  /**
   * All three fields are required and declared with Attribute.of rather than ofOptional, matching
   * the non-null properties.
   */
  class Photo(
    val photoId: PhotoId,
    val photoImage: Image,
    val isMultiple: Boolean
  ) : CompositeValue {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Photo) return false
      if (photoId != other.photoId) return false
      if (photoImage != other.photoImage) return false
      if (isMultiple != other.isMultiple) return false
      return true
    }

    override val attributeMap: AttributeMap
      get() = super.attributeMap

    /**
     * isMultiple hashes as 1231 when true and 1237 when false, so two Photos differing only in
     * that flag get hashes that are 6 apart.
     */
    override fun hashCode(): Int {
      var result = photoId.hashCode()
      result = 31 * result + photoImage.hashCode()
      result = 31 * result + isMultiple.hashCode()
      return result
    }

    /**
     * Encodes under the keys photoId, photoImage and isMultiple, in the same order that onDecode
     * reads them.
     */
    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, Any?>> {
      return arrayOf(encoder(PHOTO_ID, photoId), encoder(PHOTO_IMAGE, photoImage),
          encoder(IS_MULTIPLE, isMultiple))
    }

    override fun toMap(): Map<String, Any> {
      return super.toMap()
    }

    override fun toString(): String {
      return "Photo(photoId=$photoId, photoImage=$photoImage, isMultiple=$isMultiple)"
    }

    @Keep
    companion object : CompositeValue.Description<Photo>(Photo::class) {
      private val PHOTO_ID: NullSupported<PhotoId, PhotoId> = Attribute.of(PhotoId, "photoId")

      private val PHOTO_IMAGE: NullSupported<Image, Image> = Attribute.of(Image, "photoImage")

      private val IS_MULTIPLE: NullSupported<Boolean, Boolean> = Attribute.of(Boolean, "isMultiple")

      override fun onDecode(decoder: CompositeValue.Decoder): Photo {
        return Photo(decoder(PHOTO_ID), decoder(PHOTO_IMAGE), decoder(IS_MULTIPLE))
      }
    }
  }

  /**
   * Like Photo, every field is required; image shares the Image type used for photoImage.
   */
  class Item(
    val itemId: ItemId,
    val image: Image,
    val label: String
  ) : CompositeValue {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Item) return false
      if (itemId != other.itemId) return false
      if (image != other.image) return false
      if (label != other.label) return false
      return true
    }

    override val attributeMap: AttributeMap
      get() = super.attributeMap

    override fun hashCode(): Int {
      var result = itemId.hashCode()
      result = 31 * result + image.hashCode()
      result = 31 * result + label.hashCode()
      return result
    }

    /**
     * Encodes under the keys itemId, image and label, mirroring the order used in onDecode.
     */
    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, Any?>> {
      return arrayOf(encoder(ITEM_ID, itemId), encoder(IMAGE, image), encoder(LABEL, label))
    }

    override fun toMap(): Map<String, Any> {
      return super.toMap()
    }

    override fun toString(): String {
      return "Item(itemId=$itemId, image=$image, label=$label)"
    }

    @Keep
    companion object : CompositeValue.Description<Item>(Item::class) {
      private val ITEM_ID: NullSupported<ItemId, ItemId> = Attribute.of(ItemId, "itemId")

      private val IMAGE: NullSupported<Image, Image> = Attribute.of(Image, "image")

      private val LABEL: NullSupported<String, String> = Attribute.of(String, "label")

      override fun onDecode(decoder: CompositeValue.Decoder): Item {
        return Item(decoder(ITEM_ID), decoder(IMAGE), decoder(LABEL))
      }
    }
  }

  /**
   * articleId is typed as MagPostId, and eyecatch is a plain String rather than an Image like the
   * image fields of Photo and Item.
   */
  class Article(
    val articleId: MagPostId,
    val eyecatch: String,
    val title: String
  ) : CompositeValue {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Article) return false
      if (articleId != other.articleId) return false
      if (eyecatch != other.eyecatch) return false
      if (title != other.title) return false
      return true
    }

    override val attributeMap: AttributeMap
      get() = super.attributeMap

    /**
     * Same 31-multiplier scheme as the other types, with no null handling because every field is
     * non-null.
     */
    override fun hashCode(): Int {
      var result = articleId.hashCode()
      result = 31 * result + eyecatch.hashCode()
      result = 31 * result + title.hashCode()
      return result
    }

    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, Any?>> {
      return arrayOf(encoder(ARTICLE_ID, articleId), encoder(EYECATCH, eyecatch), encoder(TITLE, title))
    }

    override fun toMap(): Map<String, Any> {
      return super.toMap()
    }

    override fun toString(): String {
      return "Article(articleId=$articleId, eyecatch=$eyecatch, title=$title)"
    }

    @Keep
    companion object : CompositeValue.Description<Article>(Article::class) {
      private val ARTICLE_ID: NullSupported<MagPostId, MagPostId> = Attribute.of(MagPostId, "articleId")

      private val EYECATCH: NullSupported<String, String> = Attribute.of(String, "eyecatch")

      private val TITLE: NullSupported<String, String> = Attribute.of(String, "title")

      /**
       * Reads the three required attributes in constructor order, which is also the order onEncode
       * writes them.
       */
      override fun onDecode(decoder: CompositeValue.Decoder): Article {
        return Article(decoder(ARTICLE_ID), decoder(EYECATCH), decoder(TITLE))
      }
    }
  }
}
