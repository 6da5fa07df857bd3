/*
 * Defines the request and response values for one GET endpoint that returns ads to insert into a
 * photo detail pager. `request` builds a Param from an optional origin screen and page entity,
 * then hands it to the ApiService together with the endpoint description and the Response
 * description. A Response holds an optional list of Ad values, each with an insert index and an
 * optional Content. Content is a sealed union whose only branch wraps an Article, which nests a
 * User and Image values. Each composite type declares its attribute keys once in its companion,
 * and both onDecode and onEncode use those keys.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.EnumValue
import com.calnelin.roomclip.infrastructure.apiref.UnionValue

/**
 * The class holds the client only for `request`; the nested types are plain values and need no
 * instance of it.
 */
class GetPhotoDetailPagerInsertAds(private val client: ApiService) {

    /**
     * `request` passes this companion as `Companion`, so the client receives the HTTP method and
     * path declared here.
     */
    companion object : ApiDescription(
        "GET",
        "/v2/2405/components/photo_detail_pager_insert_ads",
        false
    )

    // Request

    class Param(
        private val from: OriginScreen?,
        private val pageEntity: String?
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Param>(Param::class.java) {
            /**
             * Both keys are optional, so a decoded Param may hold null for either field, matching
             * its nullable constructor parameters.
             */
            private val FROM = Attribute.ofOptional(OriginScreen, "from", false)
            private val PAGE_ENTITY = Attribute.ofOptional(String, "pageEntity", false)

            override fun onDecode(decoder: CompositeValue.Decoder) = Param(
                from = decoder(FROM),
                pageEntity = decoder(PAGE_ENTITY)
            )
        }

        /**
         * Returns one entry per attribute, in constructor order. A new field needs a key, a
         * decoder line and an encoder line, or it will not be both read and written.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(FROM, from),
            encoder(PAGE_ENTITY, pageEntity)
        )

        /**
         * Kotlin's == on nullable fields treats two nulls as equal, so Param(null, null) equals
         * any other Param(null, null).
         */
        override fun equals(other: Any?) = null != other && other is Param &&
                from == other.from &&
                pageEntity == other.pageEntity

        /**
         * Kotlin's Any?.hashCode() gives 0 for null, so Param(null, null) hashes to 0*31 + 0 = 0.
         */
        override fun hashCode() = from.hashCode() * 31 + pageEntity.hashCode()

        override fun toString() = "Param(from=$from, pageEntity=$pageEntity)"
    }

    // Response

    class Response(
        val ads: List<Ad>?
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Response>(Response::class.java) {
            /**
             * `ads` is nullable, so callers must handle null as well as an empty list.
             */
            private val ADS = Attribute.ofOptionalList(Ad, "ads", true)

            override fun onDecode(decoder: CompositeValue.Decoder) = Response(
                ads = decoder(ADS)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(ADS, ads)
        )

        override fun equals(other: Any?) = null != other && other is Response &&
                ads == other.ads

        /**
         * Null ads hash to 0, and a non-null list uses the List's element-based hash.
         */
        override fun hashCode() = ads.hashCode()

        override fun toString() = "Response(ads=$ads)"
    }

    // Child ApiValues

    class Ad(
        val insertIndex: Int,
        val content: Content?
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Ad>(Ad::class.java) {
            /**
             * Attribute.of is the required form, so insertIndex is a non-null Int, unlike content.
             * Nothing here bounds its range.
             */
            private val INSERT_INDEX = Attribute.of(Int, "insertIndex")
            private val CONTENT = Attribute.ofOptional(Content, "content", false)

            override fun onDecode(decoder: CompositeValue.Decoder) = Ad(
                insertIndex = decoder(INSERT_INDEX),
                content = decoder(CONTENT)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(INSERT_INDEX, insertIndex),
            encoder(CONTENT, content)
        )

        override fun equals(other: Any?) = null != other && other is Ad &&
                insertIndex == other.insertIndex &&
                content == other.content

        /**
         * For example, insertIndex 3 with null content hashes to 3*31 + 0 = 93.
         */
        override fun hashCode() = insertIndex.hashCode() * 31 + content.hashCode()

        override fun toString() = "Ad(insertIndex=$insertIndex, content=$content)"
    }

    class User(
        val image: Image,
        val name: String,
        val supplementalText: String?
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<User>(User::class.java) {
            /**
             * Image and name are required keys; only supplementalText is optional and may decode
             * to null.
             */
            private val IMAGE = Attribute.of(Image, "image")
            private val NAME = Attribute.of(String, "name")
            private val SUPPLEMENTAL_TEXT = Attribute.ofOptional(String, "supplementalText", true)

            override fun onDecode(decoder: CompositeValue.Decoder) = User(
                image = decoder(IMAGE),
                name = decoder(NAME),
                supplementalText = decoder(SUPPLEMENTAL_TEXT)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(IMAGE, image),
            encoder(NAME, name),
            encoder(SUPPLEMENTAL_TEXT, supplementalText)
        )

        override fun equals(other: Any?) = null != other && other is User &&
                image == other.image &&
                name == other.name &&
                supplementalText == other.supplementalText

        /**
         * The hash folds left by 31. For example, an image hash of 1, a name hash of 2 and null
         * text give (1*31 + 2)*31 + 0 = 1023.
         */
        override fun hashCode() = (image.hashCode() * 31 + name.hashCode()) * 31 + supplementalText.hashCode()

        override fun toString() = "User(image=$image, name=$name, supplementalText=$supplementalText)"
    }

    class Article(
        val user: User,
        val eyecatch: Image,
        val title: String,
        val subheading: String,
        val linkButtonText: String,
        val url: String
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Article>(Article::class.java) {
            /**
             * All six keys use Attribute.of, so every Article field is required and non-null.
             * `user` nests the User type from this file.
             */
            private val USER = Attribute.of(User, "user")
            private val EYECATCH = Attribute.of(Image, "eyecatch")
            private val TITLE = Attribute.of(String, "title")
            private val SUBHEADING = Attribute.of(String, "subheading")
            private val LINK_BUTTON_TEXT = Attribute.of(String, "linkButtonText")
            private val URL = Attribute.of(String, "url")

            override fun onDecode(decoder: CompositeValue.Decoder) = Article(
                user = decoder(USER),
                eyecatch = decoder(EYECATCH),
                title = decoder(TITLE),
                subheading = decoder(SUBHEADING),
                linkButtonText = decoder(LINK_BUTTON_TEXT),
                url = decoder(URL)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(USER, user),
            encoder(EYECATCH, eyecatch),
            encoder(TITLE, title),
            encoder(SUBHEADING, subheading),
            encoder(LINK_BUTTON_TEXT, linkButtonText),
            encoder(URL, url)
        )

        override fun equals(other: Any?) = null != other && other is Article &&
                user == other.user &&
                eyecatch == other.eyecatch &&
                title == other.title &&
                subheading == other.subheading &&
                linkButtonText == other.linkButtonText &&
                url == other.url

        /**
         * This is the same left fold by 31 over six fields. Int overflow simply wraps, which
         * leaves the hash valid.
         */
        override fun hashCode() = ((((user.hashCode() * 31 + eyecatch.hashCode()) * 31 + title.hashCode()) * 31 + subheading.hashCode()) * 31 + linkButtonText.hashCode()) * 31 + url.hashCode()

        override fun toString() = "Article(user=$user, eyecatch=$eyecatch, title=$title, subheading=$subheading, linkButtonText=$linkButtonText, url=$url)"
    }

    // Union ApiValues

    sealed interface Content : UnionValue {

        /**
         * Inside Content, the name Article means the nested wrapper class, so the outer data type
         * must be written as GetPhotoDetailPagerInsertAds.Article.
         */
        @Keep
        companion object : UnionValue.Description<Content>(Content::class.java) {
            private val ARTICLE = Attribute.ofOptional(GetPhotoDetailPagerInsertAds.Article, "article", false)

            /**
             * Lists one candidate per union branch, pairing an optional key with a wrapper
             * constructor. Here ::Article resolves to Content.Article. A new content kind needs
             * its own key, wrapper class and entry in this array.
             */
            override fun onDecode(decoder: UnionValue.Decoder) = arrayOf(
                decoder(ARTICLE, ::Article)
            )
        }

        /**
         * Wraps the decoded Article so it can be a Content. Because Content is sealed, a `when`
         * over it can be exhaustive, and callers read the payload through `value`.
         */
        class Article(val value: GetPhotoDetailPagerInsertAds.Article) : Content {

            override fun equals(other: Any?) = null != other && other is Article &&
                    value == other.value

            override fun hashCode() = value.hashCode()

            override fun toString() = "Article(value=$value)"
        }
    }

    /**
     * Each `value` is the wire string for its constant. It differs from the Kotlin name only in
     * the case of its first letter.
     */
    enum class OriginScreen(override val value: String) : EnumValue<String> {
        HomeTopPhotos("homeTopPhotos"),
        SearchResultPhotos("searchResultPhotos"),
        TagPhotos("tagPhotos"),
        ItemTaggedPhotos("itemTaggedPhotos"),
        EventPhotos("eventPhotos"),
        MonitorPhotos("monitorPhotos"),
        PhotoDetailRelatedPhotos("photoDetailRelatedPhotos");

        /**
         * `entries` includes any constant added above, so new constants need no change to this
         * line.
         */
        @Keep
        companion object : EnumValue.Description<OriginScreen>(OriginScreen::class to OriginScreen.entries)
    }

    // Call

    suspend fun request(
        from: OriginScreen?,
        pageEntity: String?
    ) = client.request(Companion, Param(
        from = from,
        pageEntity = pageEntity
    ), false, Response)
}
