/*
 * Describes one home-screen GET endpoint and the value types its response is decoded into. request
 * hands the ApiService this class's companion endpoint description, the field-less Param and
 * Response's companion, which rebuilds the result. Each CompositeValue type keeps private
 * Attribute keys in its companion and uses the same keys in onEncode and in its companion's
 * onDecode, so one key governs both directions for a field. Response carries a list of Element, a
 * sealed union whose companion ties four optional attributes to wrapper classes around the section
 * types declared further down. The three list sections share SectionHeader and nest their own item
 * or article types.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.UnionValue

/**
 * Holds only the ApiService it is built with and keeps no other state, so each request call issues
 * a fresh call.
 */
class GetHomeScreenV2(private val client: ApiService) {
  /**
   * Passes the endpoint description (Companion), the Param singleton, a false flag and the decoder
   * for Response. The returned Response is whatever Response.Companion.onDecode builds from the
   * reply.
   */
  suspend fun request(): GetHomeScreenV2.Response =
      client.request(Companion, GetHomeScreenV2.Param, false, Response.Companion)

  /**
   * Has no fields and implements NoAttribute, so nothing is encoded for the request. onDecode
   * returns the singleton itself, so decoding never yields a second Param instance.
   */
  object Param : CompositeValue.Description<Param>(Param::class), CompositeValue.NoAttribute {
    override fun onDecode(decoder: CompositeValue.Decoder): Param = this
  }

  /**
   * The method and path given here are what request sends, because request passes this companion
   * as its first argument. Editing the path changes every call made through this class.
   */
  companion object : ApiDescription("GET", "/v2/2312/screens/home_screen/", false)

  /**
   * Both fields are nullable and are declared below with optional attributes, so either may be
   * null after decoding.
   */
  class Response(
    val elements: List<Element>?,
    val photoPostCampaignStampCard: PhotoPostCampaignStampCard?
  ) : CompositeValue {
    /**
     * Checks identity first, then type, then each field with ==. For the nullable fields, ==
     * treats two nulls as equal. It compares the same two fields that hashCode mixes.
     */
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is GetHomeScreenV2.Response) return false
      if (this.elements != o.elements) return false
      if (this.photoPostCampaignStampCard != o.photoPostCampaignStampCard) return false
      return true
    }

    /**
     * Delegates unchanged to the CompositeValue default.
     */
    override val attributeMap: AttributeMap
      get() = super.attributeMap

    /**
     * Mixes the two fields as first * 31 + second, with a null field counting as 0. For example,
     * when both fields are null the result is 0 * 31 + 0 = 0.
     */
    override fun hashCode(): Int {
      var result = if (this.elements != null) this.elements.hashCode() else 0
      result *= 31
      return result + if (this.photoPostCampaignStampCard != null)
          this.photoPostCampaignStampCard.hashCode()
      else 0
    }

    /**
     * Emits one encoder pair per field, keyed by the same private attributes that onDecode reads.
     * Renaming a wire name in the companion therefore changes both encoding and decoding.
     */
    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any?>> =
        arrayOf(
        encoder(GetHomeScreenV2.Response.ELEMENTS, this.elements),
        encoder(GetHomeScreenV2.Response.PHOTO_POST_CAMPAIGN_STAMP_CARD,
            this.photoPostCampaignStampCard))

    override fun toString(): String =
        "Response(elements=$elements, photoPostCampaignStampCard=$photoPostCampaignStampCard)"

    @Keep
    companion object : CompositeValue.Description<Response>(Response::class) {
      /**
       * Wire name "elements". Each entry is decoded by Element.Companion, and the nullable result
       * type lets the whole list be absent.
       */
      private val ELEMENTS =
          Attribute.ofOptionalList(Element.Companion, "elements", true)

      private val PHOTO_POST_CAMPAIGN_STAMP_CARD =
          Attribute.ofOptional(PhotoPostCampaignStampCard.Companion, "photoPostCampaignStampCard",
          false)

      /**
       * Reads both fields by key and passes them to the constructor in declaration order.
       */
      override fun onDecode(decoder: CompositeValue.Decoder): Response {
        val elements = decoder(ELEMENTS)
        val photoPostCampaignStampCard = decoder(PHOTO_POST_CAMPAIGN_STAMP_CARD)
        return Response(elements, photoPostCampaignStampCard)
      }
    }
  }

  /**
   * Unlike Response's fields, both fields here are non-null and are declared below with
   * Attribute.of, not ofOptional.
   */
  class PhotoPostCampaignStampCard(
    val image: Image,
    val linkUrl: String
  ) : CompositeValue {
    /**
     * Field-by-field equality over the same two fields that hashCode combines.
     */
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is GetHomeScreenV2.PhotoPostCampaignStampCard) return false
      if (this.image != o.image) return false
      if (this.linkUrl != o.linkUrl) return false
      return true
    }

    override val attributeMap: AttributeMap
      get() = super.attributeMap

    /**
     * Combines the fields as image hash * 31 + linkUrl hash. Int arithmetic wraps silently on
     * overflow.
     */
    override fun hashCode(): Int {
      var result = this.image.hashCode()
      result *= 31
      result += this.linkUrl.hashCode()
      return result
    }

    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any?>> =
        arrayOf(encoder(GetHomeScreenV2.PhotoPostCampaignStampCard.IMAGE, this.image),
        encoder(GetHomeScreenV2.PhotoPostCampaignStampCard.LINK_URL, this.linkUrl))

    override fun toString(): String = "PhotoPostCampaignStampCard(image=$image, linkUrl=$linkUrl)"

    @Keep
    companion object : CompositeValue.Description<PhotoPostCampaignStampCard>(
        PhotoPostCampaignStampCard::class) {
      /**
       * Both keys are required attributes, which matches the non-null constructor parameters.
       */
      private val IMAGE = Attribute.of(Image.Companion, "image")

      private val LINK_URL = Attribute.of(String.Companion, "linkUrl")

      /**
       * Decodes image, then linkUrl, in constructor order.
       */
      override fun onDecode(decoder: CompositeValue.Decoder): PhotoPostCampaignStampCard {
        val image = decoder(IMAGE)
        val linkUrl = decoder(LINK_URL)
        return PhotoPostCampaignStampCard(image, linkUrl)
      }
    }
  }

  /**
   * Sealed union of the four home-screen section kinds. Each subclass wraps one section value, and
   * decoding is driven by the companion below.
   */
  sealed interface Element : UnionValue {
    @Keep
    companion object : UnionValue.Description<Element>(Element::class) {
      /**
       * Builds one decoder entry per union member. Each entry pairs an attribute with a lambda
       * that wraps the decoded section in the matching Element subclass. Here the unqualified
       * names resolve to Element's nested wrappers, not to the top-level section classes. Choosing
       * which entry applies is left to UnionValue.Decoder.
       */
      override fun onDecode(decoder: UnionValue.Decoder) =
          arrayOf(
          decoder(HORIZONTAL_LARGE_ARTICLES) { HorizontalLargeArticles(it) },
          decoder(HORIZONTAL_ITEMS_LARGE) { HorizontalItemsLarge(it) },
          decoder(HORIZONTAL_MEDIUM_ITEMS) { HorizontalMediumItems(it) },
          decoder(POSITIONED_SMALL_IMAGE) { PositionedSmallImage(it) })

      /**
       * The section type is qualified with GetHomeScreenV2 because, inside Element, the bare name
       * would resolve to the wrapper class, which declares no Companion.
       */
      private val HORIZONTAL_LARGE_ARTICLES =
          Attribute.ofOptional(GetHomeScreenV2.HorizontalLargeArticles.Companion,
          "horizontalLargeArticles", false)

      private val HORIZONTAL_ITEMS_LARGE =
          Attribute.ofOptional(GetHomeScreenV2.HorizontalItemsLarge.Companion,
          "horizontalItemsLarge", false)

      private val HORIZONTAL_MEDIUM_ITEMS =
          Attribute.ofOptional(GetHomeScreenV2.HorizontalMediumItems.Companion,
          "horizontalMediumItems", false)

      private val POSITIONED_SMALL_IMAGE =
          Attribute.ofOptional(GetHomeScreenV2.PositionedSmallImage.Companion,
          "positionedSmallImage", false)
    }

    /**
     * The wrapper's value type is also spelled with the GetHomeScreenV2 prefix for the same
     * name-resolution reason. The wrappers define only equals, hashCode and toString, with no
     * encode step of their own.
     */
    class HorizontalItemsLarge(val `value`: GetHomeScreenV2.HorizontalItemsLarge) : Element {
      /**
       * Equality requires the same wrapper class, so this wrapper never equals the bare section
       * object it holds.
       */
      override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is GetHomeScreenV2.Element.HorizontalItemsLarge) return false
        if (this.value != o.value) return false
        return true
      }

      /**
       * Returns the wrapped value's hash unchanged. Wrappers of different kinds around equal-hash
       * values collide, but equals still tells them apart by class.
       */
      override fun hashCode(): Int {
        var result = this.value.hashCode()
        return result
      }

      override fun toString(): String = "HorizontalItemsLarge(value=$value)"
    }

    class HorizontalLargeArticles(val `value`: GetHomeScreenV2.HorizontalLargeArticles) : Element {
      override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is GetHomeScreenV2.Element.HorizontalLargeArticles) return false
        if (this.value != o.value) return false
        return true
      }

      override fun hashCode(): Int {
        var result = this.value.hashCode()
        return result
      }

      override fun toString(): String = "HorizontalLargeArticles(value=$value)"
    }

    class HorizontalMediumItems(val `value`: GetHomeScreenV2.HorizontalMediumItems) : Element {
      override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is GetHomeScreenV2.Element.HorizontalMediumItems) return false
        if (this.value != o.value) return false
        return true
      }

      override fun hashCode(): Int {
        var result = this.value.hashCode()
        return result
      }

      override fun toString(): String = "HorizontalMediumItems(value=$value)"
    }

    /**
     * Same wrapper pattern as the other three, here around the single positioned-image section.
     */
    class PositionedSmallImage(val `value`: GetHomeScreenV2.PositionedSmallImage) : Element {
      override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is GetHomeScreenV2.Element.PositionedSmallImage) return false
        if (this.value != o.value) return false
        return true
      }

      override fun hashCode(): Int {
        var result = this.value.hashCode()
        return result
      }

      override fun toString(): String = "PositionedSmallImage(value=$value)"
    }
  }

  /**
   * Title and optional subtitle shared as the header of all three list sections.
   */
  class SectionHeader(val title: String, val subtitle: String?) : CompositeValue {
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is GetHomeScreenV2.SectionHeader) return false
      if (this.title != o.title) return false
      if (this.subtitle != o.subtitle) return false
      return true
    }

    override val attributeMap: AttributeMap
      get() = super.attributeMap

    /**
     * For example, title "A" (hash 65) with a null subtitle gives 65 * 31 + 0 = 2015.
     */
    override fun hashCode(): Int {
      var result = this.title.hashCode()
      result *= 31
      return result + if (this.subtitle != null) this.subtitle.hashCode() else 0
    }

    /**
     * Encodes subtitle before title, the reverse of the constructor order. onDecode reads the
     * fields in that same order.
     */
    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any?>> =
        arrayOf(encoder(GetHomeScreenV2.SectionHeader.SUBTITLE, this.subtitle),
        encoder(GetHomeScreenV2.SectionHeader.TITLE, this.title))

    override fun toString(): String = "SectionHeader(title=$title, subtitle=$subtitle)"

    @Keep
    companion object : CompositeValue.Description<SectionHeader>(SectionHeader::class) {
      /**
       * Optional key, which matches the nullable subtitle.
       */
      private val SUBTITLE = Attribute.ofOptional(String.Companion, "subtitle", true)

      private val TITLE = Attribute.of(String.Companion, "title")

      /**
       * Reads the fields in key order, then passes them to the constructor as (title, subtitle).
       * The nullable and non-null String types keep a swap of these two from compiling.
       */
      override fun onDecode(decoder: CompositeValue.Decoder): SectionHeader {
        val subtitle = decoder(SUBTITLE)
        val title = decoder(TITLE)
        return SectionHeader(title, subtitle)
      }
    }
  }

  /**
   * Section made of a header plus a required list of its own Item type, declared below.
   */
  class HorizontalItemsLarge(
    val header: SectionHeader,
    val items: List<Item>
  ) : CompositeValue {
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is GetHomeScreenV2.HorizontalItemsLarge) return false
      if (this.header != o.header) return false
      if (this.items != o.items) return false
      return true
    }

    override val attributeMap: AttributeMap
      get() = super.attributeMap

    /**
     * Combines header hash * 31 + items hash. The list hash depends on each Item's hashCode.
     */
    override fun hashCode(): Int {
      var result = this.header.hashCode()
      result *= 31
      return result + this.items.hashCode()
    }

    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any?>> =
        arrayOf(encoder(GetHomeScreenV2.HorizontalItemsLarge.HEADER, this.header),
        encoder(GetHomeScreenV2.HorizontalItemsLarge.ITEMS, this.items))

    override fun toString(): String = "HorizontalItemsLarge(header=$header, items=$items)"

    @Keep
    companion object : CompositeValue.Description<HorizontalItemsLarge>(HorizontalItemsLarge::class) {
      private val HEADER = Attribute.of(SectionHeader.Companion, "header")

      /**
       * Unqualified Item here resolves to HorizontalItemsLarge.Item, not
       * HorizontalMediumItems.Item. ofList is not optional, so items is never null after decoding.
       */
      private val ITEMS = Attribute.ofList(Item.Companion, "items")

      override fun onDecode(decoder: CompositeValue.Decoder): HorizontalItemsLarge {
        val header = decoder(HEADER)
        val items = decoder(ITEMS)
        return HorizontalItemsLarge(header, items)
      }
    }

    /**
     * Seven fields, of which only pointBack is nullable.
     */
    class Item(
      val itemId: ItemId,
      val name: String,
      val price: String,
      val image: Image,
      val url: String,
      val supplementaryImages: List<SupplementaryImage>,
      val pointBack: String?
    ) : CompositeValue {
      /**
       * Compares all seven fields, the same set that hashCode mixes. Adding a field requires
       * updating equals, hashCode, onEncode, toString and the companion together.
       */
      override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is GetHomeScreenV2.HorizontalItemsLarge.Item) return false
        if (this.itemId != o.itemId) return false
        if (this.name != o.name) return false
        if (this.price != o.price) return false
        if (this.image != o.image) return false
        if (this.url != o.url) return false
        if (this.supplementaryImages != o.supplementaryImages) return false
        if (this.pointBack != o.pointBack) return false
        return true
      }

      override val attributeMap: AttributeMap
        get() = super.attributeMap

      /**
       * Runs a 31-multiplier chain over the seven fields in constructor order, wrapping silently
       * on Int overflow. A null pointBack adds 0 after the final multiply.
       */
      override fun hashCode(): Int {
        var result = this.itemId.hashCode()
        result *= 31
        result += this.name.hashCode()
        result *= 31
        result += this.price.hashCode()
        result *= 31
        result += this.image.hashCode()
        result *= 31
        result += this.url.hashCode()
        result *= 31
        result += this.supplementaryImages.hashCode()
        result *= 31
        return result + if (this.pointBack != null) this.pointBack.hashCode() else 0
      }

      /**
       * Lists pointBack right after price, which differs from the constructor order. onDecode
       * reads the fields in this same order.
       */
      override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any?>> =
          arrayOf(encoder(GetHomeScreenV2.HorizontalItemsLarge.Item.ITEM_ID, this.itemId),
          encoder(GetHomeScreenV2.HorizontalItemsLarge.Item.NAME, this.name),
          encoder(GetHomeScreenV2.HorizontalItemsLarge.Item.PRICE, this.price),
          encoder(GetHomeScreenV2.HorizontalItemsLarge.Item.POINT_BACK, this.pointBack),
          encoder(GetHomeScreenV2.HorizontalItemsLarge.Item.IMAGE, this.image),
          encoder(GetHomeScreenV2.HorizontalItemsLarge.Item.URL, this.url),
          encoder(GetHomeScreenV2.HorizontalItemsLarge.Item.SUPPLEMENTARY_IMAGES,
          this.supplementaryImages))

      override fun toString(): String =
          "Item(itemId=$itemId, name=$name, price=$price, image=$image, url=$url, " +
          "supplementaryImages=$supplementaryImages, pointBack=$pointBack)"

      @Keep
      companion object : CompositeValue.Description<Item>(Item::class) {
        private val ITEM_ID = Attribute.of(ItemId.Companion, "itemId")

        private val NAME = Attribute.of(String.Companion, "name")

        private val PRICE = Attribute.of(String.Companion, "price")

        /**
         * Optional key, which matches the nullable pointBack.
         */
        private val POINT_BACK =
            Attribute.ofOptional(String.Companion, "pointBack", true)

        private val IMAGE = Attribute.of(Image.Companion, "image")

        private val URL = Attribute.of(String.Companion, "url")

        private val SUPPLEMENTARY_IMAGES =
            Attribute.ofList(SupplementaryImage.Companion, "supplementaryImages")

        /**
         * Reads the fields in key order, then reorders them into the constructor's positional
         * order.
         */
        override fun onDecode(decoder: CompositeValue.Decoder): Item {
          val itemId = decoder(ITEM_ID)
          val name = decoder(NAME)
          val price = decoder(PRICE)
          val pointBack = decoder(POINT_BACK)
          val image = decoder(IMAGE)
          val url = decoder(URL)
          val supplementaryImages = decoder(SUPPLEMENTARY_IMAGES)
          // name, price and url are all String, so swapping their positions here would still
          // compile but fill the wrong fields. Keep this argument order aligned with the
          // constructor.
          return Item(itemId, name, price, image, url, supplementaryImages, pointBack)
        }
      }
    }

    /**
     * Extra image with its own link, listed under each large item.
     */
    class SupplementaryImage(
      val image: Image,
      val url: String
    ) : CompositeValue {
      override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is GetHomeScreenV2.HorizontalItemsLarge.SupplementaryImage) return false
        if (this.image != o.image) return false
        if (this.url != o.url) return false
        return true
      }

      override val attributeMap: AttributeMap
        get() = super.attributeMap

      /**
       * For example, an image hash of 2 and url "a" (hash 97) give 2 * 31 + 97 = 159.
       */
      override fun hashCode(): Int {
        var result = this.image.hashCode()
        result *= 31
        return result + this.url.hashCode()
      }

      override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any?>> =
          arrayOf(encoder(GetHomeScreenV2.HorizontalItemsLarge.SupplementaryImage.IMAGE,
          this.image), encoder(GetHomeScreenV2.HorizontalItemsLarge.SupplementaryImage.URL,
          this.url))

      override fun toString(): String = "SupplementaryImage(image=$image, url=$url)"

      @Keep
      companion object : CompositeValue.Description<SupplementaryImage>(SupplementaryImage::class) {
        private val IMAGE = Attribute.of(Image.Companion, "image")

        private val URL = Attribute.of(String.Companion, "url")

        /**
         * Decodes image, then url, in constructor order.
         */
        override fun onDecode(decoder: CompositeValue.Decoder): SupplementaryImage {
          val image = decoder(IMAGE)
          val url = decoder(URL)
          return SupplementaryImage(image, url)
        }
      }
    }
  }

  /**
   * Section made of a header plus a required list of Article, decoded like HorizontalItemsLarge.
   */
  class HorizontalLargeArticles(
    val header: SectionHeader,
    val articles: List<Article>
  ) : CompositeValue {
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is GetHomeScreenV2.HorizontalLargeArticles) return false
      if (this.header != o.header) return false
      if (this.articles != o.articles) return false
      return true
    }

    override val attributeMap: AttributeMap
      get() = super.attributeMap

    /**
     * Combines header hash * 31 + articles hash, so the result depends on every Article's
     * hashCode.
     */
    override fun hashCode(): Int {
      var result = this.header.hashCode()
      result *= 31
      return result + this.articles.hashCode()
    }

    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any?>> =
        arrayOf(encoder(GetHomeScreenV2.HorizontalLargeArticles.HEADER, this.header),
        encoder(GetHomeScreenV2.HorizontalLargeArticles.ARTICLES, this.articles))

    override fun toString(): String = "HorizontalLargeArticles(header=$header, articles=$articles)"

    @Keep
    companion object : CompositeValue.Description<HorizontalLargeArticles>(HorizontalLargeArticles::class) {
      private val HEADER = Attribute.of(SectionHeader.Companion, "header")

      /**
       * Unqualified Article resolves to the nested class below. The key is required, so articles
       * is never null.
       */
      private val ARTICLES = Attribute.ofList(Article.Companion, "articles")

      override fun onDecode(decoder: CompositeValue.Decoder): HorizontalLargeArticles {
        val header = decoder(HEADER)
        val articles = decoder(ARTICLES)
        return HorizontalLargeArticles(header, articles)
      }
    }

    /**
     * Five non-null fields. sectionName is decoded by its own type's companion.
     */
    class Article(
      val url: String,
      val eyecatch: Image,
      val title: String,
      val typeName: String,
      val sectionName: SectionName
    ) : CompositeValue {
      override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is GetHomeScreenV2.HorizontalLargeArticles.Article) return false
        if (this.url != o.url) return false
        if (this.eyecatch != o.eyecatch) return false
        if (this.title != o.title) return false
        if (this.typeName != o.typeName) return false
        if (this.sectionName != o.sectionName) return false
        return true
      }

      override val attributeMap: AttributeMap
        get() = super.attributeMap

      /**
       * Runs a 31-multiplier chain over all five fields in constructor order.
       */
      override fun hashCode(): Int {
        var result = this.url.hashCode()
        result *= 31
        result += this.eyecatch.hashCode()
        result *= 31
        result += this.title.hashCode()
        result *= 31
        result += this.typeName.hashCode()
        result *= 31
        return result + this.sectionName.hashCode()
      }

      override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any?>> =
          arrayOf(encoder(GetHomeScreenV2.HorizontalLargeArticles.Article.URL, this.url),
          encoder(GetHomeScreenV2.HorizontalLargeArticles.Article.EYECATCH, this.eyecatch),
          encoder(GetHomeScreenV2.HorizontalLargeArticles.Article.TITLE, this.title),
          encoder(GetHomeScreenV2.HorizontalLargeArticles.Article.TYPE_NAME, this.typeName),
          encoder(GetHomeScreenV2.HorizontalLargeArticles.Article.SECTION_NAME, this.sectionName))

      override fun toString(): String =
          "Article(url=$url, eyecatch=$eyecatch, title=$title, typeName=$typeName, " +
          "sectionName=$sectionName)"

      @Keep
      companion object : CompositeValue.Description<Article>(Article::class) {
        private val URL = Attribute.of(String.Companion, "url")

        private val EYECATCH = Attribute.of(Image.Companion, "eyecatch")

        private val TITLE = Attribute.of(String.Companion, "title")

        private val TYPE_NAME = Attribute.of(String.Companion, "typeName")

        private val SECTION_NAME = Attribute.of(SectionName.Companion, "sectionName")

        /**
         * Reads the fields in the same order as the constructor takes them. url, title and
         * typeName are all String, so a positional swap would compile unnoticed.
         */
        override fun onDecode(decoder: CompositeValue.Decoder): Article {
          val url = decoder(URL)
          val eyecatch = decoder(EYECATCH)
          val title = decoder(TITLE)
          val typeName = decoder(TYPE_NAME)
          val sectionName = decoder(SECTION_NAME)
          return Article(url, eyecatch, title, typeName, sectionName)
        }
      }
    }
  }

  /**
   * Header plus a list of its own Item type, which has a different field set from
   * HorizontalItemsLarge.Item.
   */
  class HorizontalMediumItems(
    val header: SectionHeader,
    val items: List<Item>
  ) : CompositeValue {
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is GetHomeScreenV2.HorizontalMediumItems) return false
      if (this.header != o.header) return false
      if (this.items != o.items) return false
      return true
    }

    override val attributeMap: AttributeMap
      get() = super.attributeMap

    /**
     * Combines header hash * 31 + items hash.
     */
    override fun hashCode(): Int {
      var result = this.header.hashCode()
      result *= 31
      return result + this.items.hashCode()
    }

    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any?>> =
        arrayOf(encoder(GetHomeScreenV2.HorizontalMediumItems.HEADER, this.header),
        encoder(GetHomeScreenV2.HorizontalMediumItems.ITEMS, this.items))

    override fun toString(): String = "HorizontalMediumItems(header=$header, items=$items)"

    @Keep
    companion object : CompositeValue.Description<HorizontalMediumItems>(HorizontalMediumItems::class) {
      private val HEADER = Attribute.of(SectionHeader.Companion, "header")

      /**
       * Resolves to HorizontalMediumItems.Item, the nested class below.
       */
      private val ITEMS = Attribute.ofList(Item.Companion, "items")

      override fun onDecode(decoder: CompositeValue.Decoder): HorizontalMediumItems {
        val header = decoder(HEADER)
        val items = decoder(ITEMS)
        return HorizontalMediumItems(header, items)
      }
    }

    /**
     * brand, name and price are nullable. itemId, image, url and sectionName are required.
     */
    class Item(
      val itemId: ItemId,
      val image: Image,
      val url: String,
      val sectionName: SectionName,
      val brand: String?,
      val name: String?,
      val price: String?
    ) : CompositeValue {
      /**
       * Equality over all seven fields, where two nulls count as equal.
       */
      override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is GetHomeScreenV2.HorizontalMediumItems.Item) return false
        if (this.itemId != o.itemId) return false
        if (this.image != o.image) return false
        if (this.url != o.url) return false
        if (this.sectionName != o.sectionName) return false
        if (this.brand != o.brand) return false
        if (this.name != o.name) return false
        if (this.price != o.price) return false
        return true
      }

      override val attributeMap: AttributeMap
        get() = super.attributeMap

      /**
       * Each null among brand, name and price adds 0. For example, if all three are null, the
       * result is the hash after sectionName times 31^3 = 29791.
       */
      override fun hashCode(): Int {
        var result = this.itemId.hashCode()
        result *= 31
        result += this.image.hashCode()
        result *= 31
        result += this.url.hashCode()
        result *= 31
        result += this.sectionName.hashCode()
        result *= 31
        result += if (this.brand != null) this.brand.hashCode() else 0
        result *= 31
        result += if (this.name != null) this.name.hashCode() else 0
        result *= 31
        return result + if (this.price != null) this.price.hashCode() else 0
      }

      /**
       * Encodes brand, name and price right after itemId, ahead of image, which differs from the
       * constructor order.
       */
      override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any?>> =
          arrayOf(encoder(GetHomeScreenV2.HorizontalMediumItems.Item.ITEM_ID, this.itemId),
          encoder(GetHomeScreenV2.HorizontalMediumItems.Item.BRAND, this.brand),
          encoder(GetHomeScreenV2.HorizontalMediumItems.Item.NAME, this.name),
          encoder(GetHomeScreenV2.HorizontalMediumItems.Item.PRICE, this.price),
          encoder(GetHomeScreenV2.HorizontalMediumItems.Item.IMAGE, this.image),
          encoder(GetHomeScreenV2.HorizontalMediumItems.Item.URL, this.url),
          encoder(GetHomeScreenV2.HorizontalMediumItems.Item.SECTION_NAME, this.sectionName))

      override fun toString(): String =
          "Item(itemId=$itemId, image=$image, url=$url, sectionName=$sectionName, " +
          "brand=$brand, name=$name, price=$price)"

      @Keep
      companion object : CompositeValue.Description<Item>(Item::class) {
        private val ITEM_ID = Attribute.of(ItemId.Companion, "itemId")

        /**
         * The three optional keys match the three nullable fields.
         */
        private val BRAND = Attribute.ofOptional(String.Companion, "brand", true)

        private val NAME = Attribute.ofOptional(String.Companion, "name", true)

        private val PRICE = Attribute.ofOptional(String.Companion, "price", true)

        private val IMAGE = Attribute.of(Image.Companion, "image")

        private val URL = Attribute.of(String.Companion, "url")

        private val SECTION_NAME = Attribute.of(SectionName.Companion, "sectionName")

        /**
         * Reads the fields in key order, then passes them to the constructor as (itemId, image,
         * url, sectionName, brand, name, price).
         */
        override fun onDecode(decoder: CompositeValue.Decoder): Item {
          val itemId = decoder(ITEM_ID)
          val brand = decoder(BRAND)
          val name = decoder(NAME)
          val price = decoder(PRICE)
          val image = decoder(IMAGE)
          val url = decoder(URL)
          val sectionName = decoder(SECTION_NAME)
          // brand, name and price are all String?, so a positional swap among them would compile
          // but mislabel the fields.
          return Item(itemId, image, url, sectionName, brand, name, price)
        }
      }
    }
  }

  /**
   * Single positioned image section. All six fields are non-null, and offset is a plain Int.
   */
  class PositionedSmallImage(
    val itemId: ItemId,
    val offset: Int,
    val image: Image,
    val label: String,
    val url: String,
    val sectionName: SectionName
  ) : CompositeValue {
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is GetHomeScreenV2.PositionedSmallImage) return false
      if (this.itemId != o.itemId) return false
      if (this.offset != o.offset) return false
      if (this.image != o.image) return false
      if (this.label != o.label) return false
      if (this.url != o.url) return false
      if (this.sectionName != o.sectionName) return false
      return true
    }

    override val attributeMap: AttributeMap
      get() = super.attributeMap

    /**
     * offset.hashCode() is the Int value itself, so an offset of 3 contributes 3 at its step of
     * the 31-multiplier chain.
     */
    override fun hashCode(): Int {
      var result = this.itemId.hashCode()
      result *= 31
      result += this.offset.hashCode()
      result *= 31
      result += this.image.hashCode()
      result *= 31
      result += this.label.hashCode()
      result *= 31
      result += this.url.hashCode()
      result *= 31
      return result + this.sectionName.hashCode()
    }

    /**
     * Encodes the fields in constructor order, unlike the item classes above.
     */
    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any?>> =
        arrayOf(encoder(GetHomeScreenV2.PositionedSmallImage.ITEM_ID, this.itemId),
        encoder(GetHomeScreenV2.PositionedSmallImage.OFFSET, this.offset),
        encoder(GetHomeScreenV2.PositionedSmallImage.IMAGE, this.image),
        encoder(GetHomeScreenV2.PositionedSmallImage.LABEL, this.label),
        encoder(GetHomeScreenV2.PositionedSmallImage.URL, this.url),
        encoder(GetHomeScreenV2.PositionedSmallImage.SECTION_NAME, this.sectionName))

    override fun toString(): String =
        "PositionedSmallImage(itemId=$itemId, offset=$offset, image=$image, label=$label, " +
        "url=$url, sectionName=$sectionName)"

    @Keep
    companion object : CompositeValue.Description<PositionedSmallImage>(PositionedSmallImage::class) {
      private val ITEM_ID = Attribute.of(ItemId.Companion, "itemId")

      /**
       * Decoded through Int.Companion as a required attribute, so offset is never null.
       */
      private val OFFSET = Attribute.of(Int.Companion, "offset")

      private val IMAGE = Attribute.of(Image.Companion, "image")

      private val LABEL = Attribute.of(String.Companion, "label")

      private val URL = Attribute.of(String.Companion, "url")

      private val SECTION_NAME = Attribute.of(SectionName.Companion, "sectionName")

      /**
       * Reads the six fields in constructor order. label and url are both String, so swapping them
       * would compile unnoticed.
       */
      override fun onDecode(decoder: CompositeValue.Decoder): PositionedSmallImage {
        val itemId = decoder(ITEM_ID)
        val offset = decoder(OFFSET)
        val image = decoder(IMAGE)
        val label = decoder(LABEL)
        val url = decoder(URL)
        val sectionName = decoder(SECTION_NAME)
        return PositionedSmallImage(itemId, offset, image, label, url, sectionName)
      }
    }
  }
}
