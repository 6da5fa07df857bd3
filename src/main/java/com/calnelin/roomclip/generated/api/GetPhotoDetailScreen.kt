/*
 * Describes one GET endpoint for a photo detail screen and the typed values it sends and receives.
 * `request` wraps a photo id and an optional guest flag in a Param. It passes that Param to the
 * shared ApiService along with the endpoint description and the Response descriptor, and gets back
 * a fully decoded Response. Every composite type pairs a plain class with a companion descriptor
 * that holds one Attribute per wire key. In each type, the descriptor's onDecode builds the object
 * from a decoder, and the class's own onEncode turns the object back into key/value pairs. Content
 * is a sealed union built from one of two keyed payloads, and the two enums map fixed wire strings
 * to constants.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.EnumValue
import com.calnelin.roomclip.infrastructure.apiref.Optional
import com.calnelin.roomclip.infrastructure.apiref.UnionValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

/**
 * Keeps no state besides the injected client, so one instance can serve requests for any number of
 * photos, one after another or at the same time.
 */
class GetPhotoDetailScreen(private val client: ApiService) {

    /**
     * Method and path live on the companion so that `request` can pass `Companion` as the endpoint
     * description; changing the route or method only needs this block to change.
     */
    companion object : ApiDescription(
        "GET",
        "/v2/2202/screens/photo_detail_screen",
        false
    )

    /**
     * Suspends until the client finishes and returns the Response built by Response.Companion. A
     * null rcGuestUser is not replaced here; it reaches Param.onEncode as null and is encoded
     * through the optional attribute.
     */
    suspend fun request(photoId: PhotoId, rcGuestUser: Boolean?): Response {
        return client.request(
            Companion,
            Param(photoId, rcGuestUser),
            false,
            Response.Companion
        )
    }

    /**
     * Request parameters; both fields are private, so outside code can only build a Param, compare
     * it or print it, and the values are read only through onEncode.
     */
    class Param(
        private val photoId: PhotoId,
        private val rcGuestUser: Boolean?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class.java) {
            /**
             * Required attribute under the wire key "photo_id"; its declared type has no Optional
             * wrapper, unlike the guest flag.
             */
            private val PHOTO_ID: Attribute.NullSupported<PhotoId, PhotoId> = Attribute.of(PhotoId.Companion, "photo_id")
            /**
             * Declared through ofOptional, so decoding yields a Boolean that may be null, which
             * matches the nullable constructor parameter.
             */
            private val RC_GUEST_USER: Attribute.NullSupported<Optional<Boolean>, Boolean> = Attribute.ofOptional(Boolean.Companion, "rc_guest_user", false)

            /**
             * Each decoder call looks up one attribute by its key. The results go to the
             * constructor by name, so the order of the reads need not match the parameter order.
             */
            override fun onDecode(decoder: Decoder): Param {
                val photoIdValue = decoder(PHOTO_ID)
                val rcGuestUserValue = decoder(RC_GUEST_USER)
                return Param(
                    photoId = photoIdValue,
                    rcGuestUser = rcGuestUserValue
                )
            }
        }

        /**
         * Produces one key/value pair per attribute. Each pair's key comes from the attribute
         * passed in, so renaming a Kotlin field leaves the wire key unchanged.
         */
        override fun onEncode(encoder: Encoder): Array<Pair<String, Any>> = arrayOf(
            encoder(PHOTO_ID, photoId),
            encoder(RC_GUEST_USER, rcGuestUser)
        )

        /**
         * Compares the same two fields that hashCode combines, which keeps equal Params hashing
         * alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (photoId != other.photoId) return false
            if (rcGuestUser != other.rcGuestUser) return false

            return true
        }

        /**
         * A null guest flag counts as 0. For example, if photoId hashed to 4 and rcGuestUser were
         * null, the result would be 4 * 31 + 0 = 124.
         */
        override fun hashCode(): Int {
            var result = photoId.hashCode()
            result = 31 * result + (rcGuestUser?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Param(" +
                "photoId=" + photoId +
                ", rcGuestUser=" + rcGuestUser +
            ")"
        }
    }

    /**
     * photoImages is the only non-nullable property. Every other property comes from an optional
     * attribute and may be null after decoding, so callers must handle a missing items list,
     * content block, event, similar-item block or next value.
     */
    class Response(
        val photoImages: List<PhotoComponent.PhotoImage>,
        val items: List<Item>?,
        val supposedItems: List<Item>?,
        val content: Content?,
        val event: Event?,
        val similarItemSearch: SimilarItemSearch?,
        val next: String?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Response>(Response::class.java) {
            /**
             * items and supposedItems are both optional lists of the same Item type. They differ
             * only in their wire keys, "items" and "supposedItems".
             */
            private val ITEMS: Attribute.NullSupported<Optional<List<Item>>, List<Item>> = Attribute.ofOptionalList(Item.Companion, "items", true)
            private val SUPPOSED_ITEMS: Attribute.NullSupported<Optional<List<Item>>, List<Item>> = Attribute.ofOptionalList(Item.Companion, "supposedItems", true)
            private val CONTENT: Attribute.NullSupported<Optional<Content>, Content> = Attribute.ofOptional(Content.Companion, "content", false)
            /**
             * Built with ofList instead of ofOptionalList, so its decoded value is typed as a
             * non-null list, unlike the two item lists above.
             */
            private val PHOTO_IMAGES: Attribute.NullSupported<List<PhotoComponent.PhotoImage>, List<PhotoComponent.PhotoImage>> = Attribute.ofList(PhotoComponent.PhotoImage.Companion, "photoImages")
            private val EVENT: Attribute.NullSupported<Optional<Event>, Event> = Attribute.ofOptional(Event.Companion, "event", false)
            private val SIMILAR_ITEM_SEARCH: Attribute.NullSupported<Optional<SimilarItemSearch>, SimilarItemSearch> = Attribute.ofOptional(SimilarItemSearch.Companion, "similarItemSearch", false)
            /**
             * The next value is kept as a plain string; nothing in this code reads or interprets
             * it.
             */
            private val NEXT: Attribute.NullSupported<Optional<String>, String> = Attribute.ofOptional(String.Companion, "next", true)

            /**
             * Reads all seven attributes in the order they are declared above, then passes them to
             * the constructor by name. Adding a field means adding an attribute, a read here and a
             * pair in onEncode.
             */
            override fun onDecode(decoder: Decoder): Response {
                val itemsValue = decoder(ITEMS)
                val supposedItemsValue = decoder(SUPPOSED_ITEMS)
                val contentValue = decoder(CONTENT)
                val photoImagesValue = decoder(PHOTO_IMAGES)
                val eventValue = decoder(EVENT)
                val similarItemSearchValue = decoder(SIMILAR_ITEM_SEARCH)
                val nextValue = decoder(NEXT)
                return Response(
                    photoImages = photoImagesValue,
                    items = itemsValue,
                    supposedItems = supposedItemsValue,
                    content = contentValue,
                    event = eventValue,
                    similarItemSearch = similarItemSearchValue,
                    next = nextValue
                )
            }
        }

        /**
         * Writes the same seven attributes that onDecode reads, so encoding and then decoding a
         * Response gives back the same field values for each attribute.
         */
        override fun onEncode(encoder: Encoder): Array<Pair<String, Any>> = arrayOf(
            encoder(ITEMS, items),
            encoder(SUPPOSED_ITEMS, supposedItems),
            encoder(CONTENT, content),
            encoder(PHOTO_IMAGES, photoImages),
            encoder(EVENT, event),
            encoder(SIMILAR_ITEM_SEARCH, similarItemSearch),
            encoder(NEXT, next)
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false

            // List fields compare element by element, so two Responses with equal items in the
            // same order are equal even when the list instances differ.
            if (photoImages != other.photoImages) return false
            if (items != other.items) return false
            if (supposedItems != other.supposedItems) return false
            if (content != other.content) return false
            if (event != other.event) return false
            if (similarItemSearch != other.similarItemSearch) return false
            if (next != other.next) return false

            return true
        }

        override fun hashCode(): Int {
            // Starts from the required photoImages hash and folds in each nullable field, counting
            // null as 0, in the same field order as equals.
            var result = photoImages.hashCode()
            result = 31 * result + (items?.hashCode() ?: 0)
            result = 31 * result + (supposedItems?.hashCode() ?: 0)
            result = 31 * result + (content?.hashCode() ?: 0)
            result = 31 * result + (event?.hashCode() ?: 0)
            result = 31 * result + (similarItemSearch?.hashCode() ?: 0)
            result = 31 * result + (next?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Response(" +
                "photoImages=" + photoImages +
                ", items=" + items +
                ", supposedItems=" + supposedItems +
                ", content=" + content +
                ", event=" + event +
                ", similarItemSearch=" + similarItemSearch +
                ", next=" + next +
            ")"
        }
    }

    /**
     * Item has three required parts (id, image and label) and one optional point_back string. The
     * label is split into its text and an ItemLabelStyle.
     */
    class Item(
        val itemId: ItemId,
        val image: Image,
        val labelText: String,
        val labelStyle: ItemLabelStyle,
        val pointBack: String?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Item>(Item::class.java) {
            private val ITEM_ID: Attribute.NullSupported<ItemId, ItemId> = Attribute.of(ItemId.Companion, "item_id")
            private val IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image.Companion, "image")
            /**
             * Declared before the label attributes but read and written in this same order. The
             * wire keys mix snake_case ("item_id", "point_back") with camelCase ("labelText",
             * "labelStyle"), and each string must match the payload exactly.
             */
            private val POINT_BACK: Attribute.NullSupported<Optional<String>, String> = Attribute.ofOptional(String.Companion, "point_back", true)
            private val LABEL_TEXT: Attribute.NullSupported<String, String> = Attribute.of(String.Companion, "labelText")
            private val LABEL_STYLE: Attribute.NullSupported<ItemLabelStyle, ItemLabelStyle> = Attribute.of(ItemLabelStyle.Companion, "labelStyle")

            /**
             * A missing required key such as labelText surfaces in the matching decoder call, not
             * in the constructor, because the constructor only ever receives decoded values.
             */
            override fun onDecode(decoder: Decoder): Item {
                val itemIdValue = decoder(ITEM_ID)
                val imageValue = decoder(IMAGE)
                val pointBackValue = decoder(POINT_BACK)
                val labelTextValue = decoder(LABEL_TEXT)
                val labelStyleValue = decoder(LABEL_STYLE)
                return Item(
                    itemId = itemIdValue,
                    image = imageValue,
                    pointBack = pointBackValue,
                    labelText = labelTextValue,
                    labelStyle = labelStyleValue
                )
            }
        }

        override fun onEncode(encoder: Encoder): Array<Pair<String, Any>> = arrayOf(
            encoder(ITEM_ID, itemId),
            encoder(IMAGE, image),
            encoder(POINT_BACK, pointBack),
            encoder(LABEL_TEXT, labelText),
            encoder(LABEL_STYLE, labelStyle)
        )

        /**
         * Compares every field, including the nullable pointBack, so two Items that differ only in
         * pointBack are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            if (itemId != other.itemId) return false
            if (image != other.image) return false
            if (labelText != other.labelText) return false
            if (labelStyle != other.labelStyle) return false
            if (pointBack != other.pointBack) return false

            return true
        }

        /**
         * For example, if the first four hashes were all 1 and pointBack were null: 1, then 1 * 31
         * + 1 = 32, then 32 * 31 + 1 = 993, then 993 * 31 + 1 = 30784, then 30784 * 31 + 0 =
         * 954304.
         */
        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + labelText.hashCode()
            result = 31 * result + labelStyle.hashCode()
            result = 31 * result + (pointBack?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Item(" +
                "itemId=" + itemId +
                ", image=" + image +
                ", labelText=" + labelText +
                ", labelStyle=" + labelStyle +
                ", pointBack=" + pointBack +
            ")"
        }
    }

    /**
     * Event shown alongside the photo; only the sponsor line is optional.
     */
    class Event(
        val eventId: EventId,
        val image: Image,
        val title: String,
        val sponsor: String?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Event>(Event::class.java) {
            /**
             * Uses the camelCase key "eventId", whereas Item uses "item_id"; each key is spelled
             * as its own payload expects.
             */
            private val EVENT_ID: Attribute.NullSupported<EventId, EventId> = Attribute.of(EventId.Companion, "eventId")
            private val IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image.Companion, "image")
            private val TITLE: Attribute.NullSupported<String, String> = Attribute.of(String.Companion, "title")
            /**
             * Optional string, so an Event without a sponsor decodes with sponsor set to null.
             */
            private val SPONSOR: Attribute.NullSupported<Optional<String>, String> = Attribute.ofOptional(String.Companion, "sponsor", true)

            override fun onDecode(decoder: Decoder): Event {
                val eventIdValue = decoder(EVENT_ID)
                val imageValue = decoder(IMAGE)
                val titleValue = decoder(TITLE)
                val sponsorValue = decoder(SPONSOR)
                return Event(
                    eventId = eventIdValue,
                    image = imageValue,
                    title = titleValue,
                    sponsor = sponsorValue
                )
            }
        }

        override fun onEncode(encoder: Encoder): Array<Pair<String, Any>> = arrayOf(
            encoder(EVENT_ID, eventId),
            encoder(IMAGE, image),
            encoder(TITLE, title),
            encoder(SPONSOR, sponsor)
        )

        /**
         * Checks the identity shortcut first and then the type, so a Banner or Item passed in
         * returns false before any field is read.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Event) return false

            if (eventId != other.eventId) return false
            if (image != other.image) return false
            if (title != other.title) return false
            if (sponsor != other.sponsor) return false

            return true
        }

        /**
         * Int arithmetic wraps silently on overflow, so a negative hash is expected and harmless.
         */
        override fun hashCode(): Int {
            var result = eventId.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + (sponsor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Event(" +
                "eventId=" + eventId +
                ", image=" + image +
                ", title=" + title +
                ", sponsor=" + sponsor +
            ")"
        }
    }

    /**
     * Sealed, so a when over Content with Banner and Articles branches needs no else branch; a
     * third case would also need its own attribute and an entry in onDecode.
     */
    sealed interface Content : UnionValue {
        @Keep
        companion object : UnionValue.Description<Content>(Content::class.java) {
            /**
             * Both union keys are optional, since a given payload is not required to contain every
             * variant's key.
             */
            private val BANNER: Attribute.NullSupported<Optional<BannerContent>, BannerContent> = Attribute.ofOptional(BannerContent.Companion, "banner", false)
            private val ARTICLES: Attribute.NullSupported<Optional<ArticlesContent>, ArticlesContent> = Attribute.ofOptional(ArticlesContent.Companion, "articles", false)

            /**
             * Returns one candidate per key, each pairing an optional attribute with the
             * constructor that wraps its decoded value into a Content case. The array order is
             * banner, then articles.
             */
            override fun onDecode(decoder: UnionValue.Decoder) = arrayOf(
                decoder(BANNER, ::Banner),
                decoder(ARTICLES, ::Articles)
            )
        }

        /**
         * Wraps a BannerContent so it can stand as a Content value; equality and hashing defer
         * entirely to the wrapped value.
         */
        class Banner(val value: BannerContent) : Content {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Checks the type before comparing values, so a Banner and an Articles are never
                // equal, even though both are Content.
                if (other !is Banner) return false
                if (value != other.value) return false
                return true
            }

            override fun hashCode(): Int {
                return value.hashCode()
            }

            override fun toString(): String {
                return "Banner(value=" + value + ")"
            }
        }

        /**
         * Wraps an ArticlesContent in the same way Banner wraps a BannerContent.
         */
        class Articles(val value: ArticlesContent) : Content {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Articles) return false
                if (value != other.value) return false
                return true
            }

            override fun hashCode(): Int {
                return value.hashCode()
            }

            /**
             * Prints only the case name and the wrapped value, which is enough to tell the two
             * cases apart in logs.
             */
            override fun toString(): String {
                return "Articles(value=" + value + ")"
            }
        }
    }

    /**
     * Each constant carries the exact string used on the wire: "plain" maps to Plain and "bold"
     * maps to Bold.
     */
    enum class ItemLabelStyle(override val value: String) : EnumValue<String> {
        Plain("plain"),
        Bold("bold");

        @Keep
        companion object : EnumValue.Description<ItemLabelStyle>(ItemLabelStyle::class to entries)
    }

    /**
     * Both fields are required, so a SimilarItemSearch block, when present in the Response, always
     * carries a status and a description.
     */
    class SimilarItemSearch(
        val systemStatus: SimilarItemSearchSystemStatus,
        val description: String
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<SimilarItemSearch>(SimilarItemSearch::class.java) {
            /**
             * The status goes through its enum descriptor, so the wire value must be one of
             * "enabled" or "usageLimit".
             */
            private val SYSTEM_STATUS: Attribute.NullSupported<SimilarItemSearchSystemStatus, SimilarItemSearchSystemStatus> = Attribute.of(SimilarItemSearchSystemStatus.Companion, "systemStatus")
            private val DESCRIPTION: Attribute.NullSupported<String, String> = Attribute.of(String.Companion, "description")

            override fun onDecode(decoder: Decoder): SimilarItemSearch {
                val systemStatusValue = decoder(SYSTEM_STATUS)
                val descriptionValue = decoder(DESCRIPTION)
                return SimilarItemSearch(
                    systemStatus = systemStatusValue,
                    description = descriptionValue
                )
            }
        }

        /**
         * Writes the status through the same attribute used for decoding, so the enum's string
         * value, not its constant name, is what gets encoded.
         */
        override fun onEncode(encoder: Encoder): Array<Pair<String, Any>> = arrayOf(
            encoder(SYSTEM_STATUS, systemStatus),
            encoder(DESCRIPTION, description)
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SimilarItemSearch) return false

            if (systemStatus != other.systemStatus) return false
            if (description != other.description) return false

            return true
        }

        /**
         * For example, if systemStatus hashed to 5 and description to 7, the result would be 5 *
         * 31 + 7 = 162.
         */
        override fun hashCode(): Int {
            var result = systemStatus.hashCode()
            result = 31 * result + description.hashCode()
            return result
        }

        override fun toString(): String {
            return "SimilarItemSearch(" +
                "systemStatus=" + systemStatus +
                ", description=" + description +
            ")"
        }
    }

    /**
     * The wire strings are camelCase while the constant names are capitalized, so "usageLimit"
     * maps to UsageLimit.
     */
    enum class SimilarItemSearchSystemStatus(override val value: String) : EnumValue<String> {
        Enabled("enabled"),
        UsageLimit("usageLimit");

        @Keep
        companion object : EnumValue.Description<SimilarItemSearchSystemStatus>(SimilarItemSearchSystemStatus::class to entries)
    }

    /**
     * Banner variant of Content; every field is required, including the url.
     */
    class BannerContent(
        val headerTitle: String,
        val image: Image,
        val url: String
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<BannerContent>(BannerContent::class.java) {
            /**
             * Uses the snake_case key "header_title", the same key ArticlesContent uses for its
             * own header.
             */
            private val HEADER_TITLE: Attribute.NullSupported<String, String> = Attribute.of(String.Companion, "header_title")
            private val IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image.Companion, "image")
            private val URL: Attribute.NullSupported<String, String> = Attribute.of(String.Companion, "url")

            override fun onDecode(decoder: Decoder): BannerContent {
                val headerTitleValue = decoder(HEADER_TITLE)
                val imageValue = decoder(IMAGE)
                val urlValue = decoder(URL)
                return BannerContent(
                    headerTitle = headerTitleValue,
                    image = imageValue,
                    url = urlValue
                )
            }
        }

        override fun onEncode(encoder: Encoder): Array<Pair<String, Any>> = arrayOf(
            encoder(HEADER_TITLE, headerTitle),
            encoder(IMAGE, image),
            encoder(URL, url)
        )

        /**
         * The image is compared with the Image type's own equals, which is what decides whether
         * two banners match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BannerContent) return false

            if (headerTitle != other.headerTitle) return false
            if (image != other.image) return false
            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            var result = headerTitle.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return "BannerContent(" +
                "headerTitle=" + headerTitle +
                ", image=" + image +
                ", url=" + url +
            ")"
        }
    }

    /**
     * Articles variant of Content; it shares the header key with BannerContent and adds a required
     * list of Article.
     */
    class ArticlesContent(
        val headerTitle: String,
        val articles: List<Article>
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<ArticlesContent>(ArticlesContent::class.java) {
            private val HEADER_TITLE: Attribute.NullSupported<String, String> = Attribute.of(String.Companion, "header_title")
            /**
             * Built with ofList, so the decoded list is typed as non-null; an empty list still
             * decodes as a list.
             */
            private val ARTICLES: Attribute.NullSupported<List<Article>, List<Article>> = Attribute.ofList(Article.Companion, "articles")

            override fun onDecode(decoder: Decoder): ArticlesContent {
                val headerTitleValue = decoder(HEADER_TITLE)
                val articlesValue = decoder(ARTICLES)
                return ArticlesContent(
                    headerTitle = headerTitleValue,
                    articles = articlesValue
                )
            }
        }

        override fun onEncode(encoder: Encoder): Array<Pair<String, Any>> = arrayOf(
            encoder(HEADER_TITLE, headerTitle),
            encoder(ARTICLES, articles)
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArticlesContent) return false

            if (headerTitle != other.headerTitle) return false
            if (articles != other.articles) return false

            return true
        }

        /**
         * The list hash depends on element order, matching the ordered comparison in equals.
         */
        override fun hashCode(): Int {
            var result = headerTitle.hashCode()
            result = 31 * result + articles.hashCode()
            return result
        }

        override fun toString(): String {
            return "ArticlesContent(" +
                "headerTitle=" + headerTitle +
                ", articles=" + articles +
            ")"
        }
    }

    /**
     * One article card. Only the subtitle is optional; the isPR flag is a required Boolean, so it
     * is never null.
     */
    class Article(
        val eyecatch: Image,
        val title: String,
        val isPR: Boolean,
        val url: String,
        val subtitle: String?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Article>(Article::class.java) {
            private val EYECATCH: Attribute.NullSupported<Image, Image> = Attribute.of(Image.Companion, "eyecatch")
            private val TITLE: Attribute.NullSupported<String, String> = Attribute.of(String.Companion, "title")
            private val SUBTITLE: Attribute.NullSupported<Optional<String>, String> = Attribute.ofOptional(String.Companion, "subtitle", true)
            /**
             * Declared after SUBTITLE, and read and written in that same attribute order, while
             * the constructor receives the values by name.
             */
            private val IS_PR: Attribute.NullSupported<Boolean, Boolean> = Attribute.of(Boolean.Companion, "isPR")
            private val URL: Attribute.NullSupported<String, String> = Attribute.of(String.Companion, "url")

            /**
             * Reads the subtitle before isPR and url; the named arguments below put each value in
             * its right parameter regardless of that order.
             */
            override fun onDecode(decoder: Decoder): Article {
                val eyecatchValue = decoder(EYECATCH)
                val titleValue = decoder(TITLE)
                val subtitleValue = decoder(SUBTITLE)
                val isPRValue = decoder(IS_PR)
                val urlValue = decoder(URL)
                return Article(
                    eyecatch = eyecatchValue,
                    title = titleValue,
                    isPR = isPRValue,
                    url = urlValue,
                    subtitle = subtitleValue
                )
            }
        }

        override fun onEncode(encoder: Encoder): Array<Pair<String, Any>> = arrayOf(
            encoder(EYECATCH, eyecatch),
            encoder(TITLE, title),
            encoder(SUBTITLE, subtitle),
            encoder(IS_PR, isPR),
            encoder(URL, url)
        )

        /**
         * Compares fields in constructor order rather than attribute order; the result does not
         * depend on the order of the checks.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Article) return false

            if (eyecatch != other.eyecatch) return false
            if (title != other.title) return false
            if (isPR != other.isPR) return false
            if (url != other.url) return false
            if (subtitle != other.subtitle) return false

            return true
        }

        /**
         * isPR contributes through Boolean.hashCode, so articles that are otherwise equal but
         * differ only in isPR usually hash differently.
         */
        override fun hashCode(): Int {
            var result = eyecatch.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + isPR.hashCode()
            result = 31 * result + url.hashCode()
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Article(" +
                "eyecatch=" + eyecatch +
                ", title=" + title +
                ", isPR=" + isPR +
                ", url=" + url +
                ", subtitle=" + subtitle +
            ")"
        }
    }
}
