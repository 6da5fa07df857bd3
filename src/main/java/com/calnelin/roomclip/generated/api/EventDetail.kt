/*
 * Describes a single GET request for one contest's details and the typed shape of its reply, built
 * on the CompositeValue encode/decode contract. EventDetail.request hands the ApiService the
 * Companion endpoint description, a Param and the Response descriptor. Response wraps a Body,
 * which nests Tag, Sponsor with SponsorUser, EventPhoto, AwardDetail with WinnerInfo, WinnerPhoto
 * and WinnerUser, Alert and Link. Every value class pairs onEncode with a @Keep companion whose
 * private Attribute constants give the wire keys, and onDecode reads those same constants back, so
 * one constant list governs both directions. Nested types are reached by passing a class's
 * companion as the first argument of Attribute.of, ofOptional or ofOptionalList.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * ## イベント詳細取得要求
 *  対象のイベントの情報を取得する
 */
class EventDetail(private val client: ApiService) {

    /**
     * Suspends until client.request finishes and returns its result unchanged, with the return
     * type inferred from that call. The Response companion, a Description whose onDecode builds a
     * Response, is passed rather than an instance. A null userId is not dropped here; it is
     * wrapped into Param and handed on like any other value.
     */
    suspend fun request(id: EventId, userId: UserId?) =
        client.request(Companion, Param(id, userId), false, Response)

    /**
     * The companion object doubles as the endpoint description: method GET and a path whose
     * {contest_id} placeholder shares its name with Param's CONTEST_ID key. Renaming the
     * placeholder or that key on one side alone breaks the match between them.
     */
    companion object : ApiDescription("GET", "/contests/{contest_id}", true)

    /**
     * 要求のパラメータ
     * @property contestId コンテスト-ID
     * @property enduserId エンドユーザー-ID * 任意項目のため保有していない可能性あり
     */
    data class Param(
        private val contestId: EventId,
        private val enduserId: UserId? // NULL SUPPORTED
    ) : CompositeValue {

        // Emits one encoded entry per attribute, in this order. enduserId is passed even when
        // null, so the optional ENDUSER_ID attribute is the one that deals with the absent value.
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(CONTEST_ID, contestId),
            encoder.invoke(ENDUSER_ID, enduserId))

        // Keep stops a code shrinker from removing or renaming this companion, the
        // CompositeValue.Description for Param built from Param::class.
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {

            // EventId here is that type's companion, used as the value descriptor; the same
            // pattern with UserId, Body, String and the rest runs through the whole file.
            private val CONTEST_ID = Attribute.of(EventId, "contest_id")
            // Optional attribute for enduser_id. Its third argument is false here while several
            // Body attributes pass true, so copy the flag per field instead of assuming one
            // default.
            private val ENDUSER_ID = Attribute.ofOptional(UserId, "enduser_id", false)

            // Positional arguments must follow the constructor order, contestId first and
            // enduserId second.
            override fun onDecode(decoder: CompositeValue.Decoder) = Param(
                decoder.invoke(CONTEST_ID),
                decoder.invoke(ENDUSER_ID))

        }

    }

    /**
     * 要求のレスポンス
     * @property body ボディ
     */
    data class Response(
        val body: Body
    ) : CompositeValue {

        /**
         * Response carries only the body key; its value is handed to Body's companion through the
         * BODY attribute, which is declared with Attribute.of and so is required.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(BODY, body))

        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {

            private val BODY = Attribute.of(Body, "body")

            override fun onDecode(decoder: CompositeValue.Decoder) = Response(
                decoder.invoke(BODY))

        }

    }

    /**
     * 要求のレスポンスのボディ
     * @property contestId コンテスト-ID
     * @property titleJa 日本語版タイトル
     * @property titleEn 英語版タイトル
     * @property startTime 開始時刻
     * @property judgeTime 審査時刻
     * @property isPickup ピックアップの有無
     * @property leftSeconds 残り時間 (秒)
     * @property photoCount 参加投稿数
     * @property status ステータス
     * @property aboutEntry エントリー受付について
     * @property aboutJudgement 審査について
     * @property aboutAwardAnnouncement 結果発表について
     * @property notes ご注意
     * @property mainImage メイン画像 * 任意項目のため保有していない可能性あり
     * @property description 解説 * 任意項目のため保有していない可能性あり
     * @property alertList 注意事項 * 任意項目のため保有していない可能性あり
     * @property sponsored スポンサー-ID * 任意項目のため保有していない可能性あり
     * @property sponsor スポンサー * 任意項目のため保有していない可能性あり
     * @property photos エントリー写真一覧 * 任意項目のため保有していない可能性あり
     * @property contestLinkList コンテストの外部リンク * 任意項目のため保有していない可能性あり
     * @property sponsorLinkList スポンサーの外部リンク * 任意項目のため保有していない可能性あり
     * @property tag タグ * 任意項目のため保有していない可能性あり
     * @property awards 表彰情報 * 任意項目のため保有していない可能性あり
     */
    data class Body(
        val contestId: EventId,
        val titleJa: String,
        val titleEn: String,
        val startTime: String,
        val judgeTime: String,
        private val isPickup: Boolean,
        private val leftSeconds: Int,
        val photoCount: Int,
        val status: EventStatusType,
        val aboutEntry: String,
        val aboutJudgement: String,
        val aboutAwardAnnouncement: String,
        private val notes: String,
        val mainImage: ImgUrl?, // NULL SUPPORTED
        val description: LinkedText?, // NULL SUPPORTED
        private val alertList: List<Alert>?, // NULL SUPPORTED
        private val sponsored: SponsorId?, // NULL SUPPORTED
        val sponsor: Sponsor?, // NULL SUPPORTED
        val photos: List<EventPhoto>?, // NULL SUPPORTED
        private val contestLinkList: List<Link>?, // NULL SUPPORTED
        private val sponsorLinkList: List<Link>?, // NULL SUPPORTED
        val tag: Tag?, // NULL SUPPORTED
        val awards: List<AwardDetail>? // NULL SUPPORTED
    ) : CompositeValue {

        /**
         * Encoding order follows the wire keys, not the constructor: mainImage is written fourth
         * although it is the fourteenth constructor parameter, and status comes after awards.
         * Private fields such as isPickup, leftSeconds, notes, alertList, sponsored and both link
         * lists are written here too, so they travel through encoding even though code outside
         * Body cannot read them.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(CONTEST_ID, contestId),
            encoder.invoke(TITLE_JA, titleJa),
            encoder.invoke(TITLE_EN, titleEn),
            encoder.invoke(MAIN_IMAGE, mainImage),
            encoder.invoke(START_TIME, startTime),
            encoder.invoke(JUDGE_TIME, judgeTime),
            encoder.invoke(IS_PICKUP, isPickup),
            encoder.invoke(DESCRIPTION, description),
            encoder.invoke(ALERT_LIST, alertList),
            encoder.invoke(SPONSORED, sponsored),
            encoder.invoke(SPONSOR, sponsor),
            encoder.invoke(PHOTOS, photos),
            encoder.invoke(CONTEST_LINK_LIST, contestLinkList),
            encoder.invoke(SPONSOR_LINK_LIST, sponsorLinkList),
            encoder.invoke(LEFT_SECONDS, leftSeconds),
            encoder.invoke(PHOTO_COUNT, photoCount),
            encoder.invoke(TAG, tag),
            encoder.invoke(AWARDS, awards),
            encoder.invoke(STATUS, status),
            encoder.invoke(ABOUT_ENTRY, aboutEntry),
            encoder.invoke(ABOUT_JUDGEMENT, aboutJudgement),
            encoder.invoke(ABOUT_AWARD_ANNOUNCEMENT, aboutAwardAnnouncement),
            encoder.invoke(NOTES, notes))

        /**
         * Holds the 23 attribute constants for Body. Each one is used once in onEncode and once in
         * onDecode, so adding a field means adding a constructor parameter, a constant and both
         * calls.
         */
        @Keep
        companion object : CompositeValue.Description<Body>(Body::class) {

            private val CONTEST_ID = Attribute.of(EventId, "contest_id")
            private val TITLE_JA = Attribute.of(String, "title_ja")
            private val TITLE_EN = Attribute.of(String, "title_en")
            // Optional single values use ofOptional and optional lists use ofOptionalList; plain
            // of marks exactly the fields the constructor declares non-null.
            private val MAIN_IMAGE = Attribute.ofOptional(ImgUrl, "main_image", true)
            private val START_TIME = Attribute.of(String, "start_time")
            private val JUDGE_TIME = Attribute.of(String, "judge_time")
            // is_pickup decodes straight to a Boolean, and left_seconds and photo_count decode to
            // Int. start_time and judge_time stay raw Strings; nothing in this file parses or
            // checks them.
            private val IS_PICKUP = Attribute.of(Boolean, "is_pickup")
            private val DESCRIPTION = Attribute.ofOptional(LinkedText, "description", true)
            private val ALERT_LIST = Attribute.ofOptionalList(Alert, "alert_list", true)
            // sponsored and sponsor are separate optional keys. One holds only a SponsorId and the
            // other the full Sponsor object, and either can be null independently, since nothing
            // here ties them together.
            private val SPONSORED = Attribute.ofOptional(SponsorId, "sponsored", false)
            private val SPONSOR = Attribute.ofOptional(Sponsor, "sponsor", false)
            private val PHOTOS = Attribute.ofOptionalList(EventPhoto, "photos", true)
            private val CONTEST_LINK_LIST = Attribute.ofOptionalList(Link, "contest_link_list", true)
            private val SPONSOR_LINK_LIST = Attribute.ofOptionalList(Link, "sponsor_link_list", true)
            private val LEFT_SECONDS = Attribute.of(Int, "left_seconds")
            private val PHOTO_COUNT = Attribute.of(Int, "photo_count")
            private val TAG = Attribute.ofOptional(Tag, "tag", false)
            private val AWARDS = Attribute.ofOptionalList(AwardDetail, "awards", true)
            private val STATUS = Attribute.of(EventStatusType, "status")
            private val ABOUT_ENTRY = Attribute.of(String, "about_entry")
            private val ABOUT_JUDGEMENT = Attribute.of(String, "about_judgement")
            private val ABOUT_AWARD_ANNOUNCEMENT = Attribute.of(String, "about_award_announcement")
            private val NOTES = Attribute.of(String, "notes")

            // Named arguments let the decoder calls follow the wire-key order of onEncode while
            // still landing in the right constructor slots. Reordering these lines is harmless,
            // but each name must match its constant: titleJa and titleEn are both Strings, so a
            // swapped pair would still compile.
            override fun onDecode(decoder: CompositeValue.Decoder) = Body(
                contestId = decoder.invoke(CONTEST_ID),
                titleJa = decoder.invoke(TITLE_JA),
                titleEn = decoder.invoke(TITLE_EN),
                mainImage = decoder.invoke(MAIN_IMAGE),
                startTime = decoder.invoke(START_TIME),
                judgeTime = decoder.invoke(JUDGE_TIME),
                isPickup = decoder.invoke(IS_PICKUP),
                description = decoder.invoke(DESCRIPTION),
                alertList = decoder.invoke(ALERT_LIST),
                sponsored = decoder.invoke(SPONSORED),
                sponsor = decoder.invoke(SPONSOR),
                photos = decoder.invoke(PHOTOS),
                contestLinkList = decoder.invoke(CONTEST_LINK_LIST),
                sponsorLinkList = decoder.invoke(SPONSOR_LINK_LIST),
                leftSeconds = decoder.invoke(LEFT_SECONDS),
                photoCount = decoder.invoke(PHOTO_COUNT),
                tag = decoder.invoke(TAG),
                awards = decoder.invoke(AWARDS),
                status = decoder.invoke(STATUS),
                aboutEntry = decoder.invoke(ABOUT_ENTRY),
                aboutJudgement = decoder.invoke(ABOUT_JUDGEMENT),
                aboutAwardAnnouncement = decoder.invoke(ABOUT_AWARD_ANNOUNCEMENT),
                notes = decoder.invoke(NOTES))

        }

    }

    /**
     * 要求のレスポンスのボディ内のタグ情報
     * @property tagId タグ-ID
     * @property name タグ名
     */
    data class Tag(
        val tagId: TagId,
        private val name: String
    ) : CompositeValue {

        /**
         * Tag is keyed by tag_id and name. The name stays private, so outside Tag only tagId is
         * readable.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(TAG_ID, tagId),
            encoder.invoke(NAME, name))

        @Keep
        companion object : CompositeValue.Description<Tag>(Tag::class) {

            private val TAG_ID = Attribute.of(TagId, "tag_id")
            private val NAME = Attribute.of(String, "name")

            // Positional decode: the order must stay TAG_ID then NAME to match the constructor.
            override fun onDecode(decoder: CompositeValue.Decoder) = Tag(
                decoder.invoke(TAG_ID),
                decoder.invoke(NAME))

        }

    }

    /**
     * 要求のレスポンスのボディ内のスポンサー情報
     * @property shortenedName 省略形の名前
     * @property website Website
     * @property description スポンサーのテキスト説明
     * @property logoImage ロゴ画像
     * @property account スポンサーとしてのユーザー * 任意項目のため保有していない可能性あり
     */
    data class Sponsor(
        val shortenedName: String,
        val website: String,
        val description: LinkedText,
        val logoImage: String,
        private val account: SponsorUser? // NULL SUPPORTED
    ) : CompositeValue {

        /**
         * account is written third on the wire but is the last constructor parameter, and it is
         * the only field here that may be null. Unlike Body's optional description, Sponsor's
         * description is a required LinkedText.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(SHORTENED_NAME, shortenedName),
            encoder.invoke(WEBSITE, website),
            encoder.invoke(ACCOUNT, account),
            encoder.invoke(DESCRIPTION, description),
            encoder.invoke(LOGO_IMAGE, logoImage))

        @Keep
        companion object : CompositeValue.Description<Sponsor>(Sponsor::class) {

            private val SHORTENED_NAME = Attribute.of(String, "shortened_name")
            private val WEBSITE = Attribute.of(String, "website")
            private val ACCOUNT = Attribute.ofOptional(SponsorUser, "account", false)
            private val DESCRIPTION = Attribute.of(LinkedText, "description")
            private val LOGO_IMAGE = Attribute.of(String, "logo_image")

            // Named arguments keep account in its constructor slot despite the different read
            // order.
            override fun onDecode(decoder: CompositeValue.Decoder) = Sponsor(
                shortenedName = decoder.invoke(SHORTENED_NAME),
                website = decoder.invoke(WEBSITE),
                account = decoder.invoke(ACCOUNT),
                description = decoder.invoke(DESCRIPTION),
                logoImage = decoder.invoke(LOGO_IMAGE))

        }

        /**
         * スポンサーとしてのユーザーの設定
         * @property userId ユーザー-ID
         * @property name ユーザー名
         * @property hasFollowed フォローしているか
         * @property image ユーザー画像 * 任意項目のため保有していない可能性あり
         */
        data class SponsorUser(
            private val userId: UserId,
            private val name: String,
            private val hasFollowed: Int,
            private val image: String? // NULL SUPPORTED
        ) : CompositeValue {

            /**
             * hasFollowed is carried as an Int, not a Boolean, and is written last. All four
             * fields are private, so code outside this class cannot read them individually.
             */
            override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
                encoder.invoke(USER_ID, userId),
                encoder.invoke(NAME, name),
                encoder.invoke(IMAGE, image),
                encoder.invoke(HAS_FOLLOWED, hasFollowed))

            @Keep
            companion object : CompositeValue.Description<SponsorUser>(SponsorUser::class) {

                private val USER_ID = Attribute.of(UserId, "user_id")
                private val NAME = Attribute.of(String, "name")
                // image uses the false flag here while WinnerUser's image uses true. The two user
                // shapes therefore differ as descriptors, even though both read user_id, name and
                // image.
                private val IMAGE = Attribute.ofOptional(String, "image", false)
                private val HAS_FOLLOWED = Attribute.of(Int, "has_followed")

                // Named arguments let image be read before hasFollowed, matching onEncode, while
                // the constructor lists hasFollowed first.
                override fun onDecode(decoder: CompositeValue.Decoder) = SponsorUser(
                    userId = decoder.invoke(USER_ID),
                    name = decoder.invoke(NAME),
                    image = decoder.invoke(IMAGE),
                    hasFollowed = decoder.invoke(HAS_FOLLOWED))

            }

        }

    }

    /**
     * 要求のレスポンスのボディ内のユーザーの投稿画像の情報
     * @property photoId 写真-ID
     * @property imagePath 画像パス
     */
    data class EventPhoto(
        val photoId: PhotoId,
        val imagePath: Image
    ) : CompositeValue {

        /**
         * EventPhoto and WinnerPhoto share keys and field types but are separate classes, so a
         * list decoded with one descriptor does not yield the other type.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(PHOTO_ID, photoId),
            encoder.invoke(IMAGE_PATH, imagePath))

        @Keep
        companion object : CompositeValue.Description<EventPhoto>(EventPhoto::class) {

            private val PHOTO_ID = Attribute.of(PhotoId, "photo_id")
            private val IMAGE_PATH = Attribute.of(Image, "image_path")

            override fun onDecode(decoder: CompositeValue.Decoder) = EventPhoto(
                decoder.invoke(PHOTO_ID),
                decoder.invoke(IMAGE_PATH))

        }

    }

    /**
     * 要求のレスポンスのボディ内の表彰情報
     * @property awardId 表彰-ID
     * @property titleJa 表彰名 (日本語)
     * @property titleEn 表彰名 (英語)
     * @property number それぞれの表彰に対応した番号
     * @property giftImage プレゼント画像
     * @property giftDescription プレゼント説明文
     * @property winnerInfoList 受賞者情報のリスト * 任意項目のため保有していない可能性あり
     */
    data class AwardDetail(
        private val awardId: AwardId,
        val titleJa: String,
        val titleEn: String,
        private val number: String,
        val giftImage: String,
        val giftDescription: LinkedText,
        val winnerInfoList: List<WinnerInfo>? // NULL SUPPORTED
    ) : CompositeValue {

        /**
         * Encodes all seven fields in constructor order. number is a private String, so outside
         * this class it is kept only for encoding and data-class equality.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(AWARD_ID, awardId),
            encoder.invoke(TITLE_JA, titleJa),
            encoder.invoke(TITLE_EN, titleEn),
            encoder.invoke(NUMBER, number),
            encoder.invoke(GIFT_IMAGE, giftImage),
            encoder.invoke(GIFT_DESCRIPTION, giftDescription),
            encoder.invoke(WINNER_INFO_LIST, winnerInfoList))

        @Keep
        companion object : CompositeValue.Description<AwardDetail>(AwardDetail::class) {

            private val AWARD_ID = Attribute.of(AwardId, "award_id")
            private val TITLE_JA = Attribute.of(String, "title_ja")
            private val TITLE_EN = Attribute.of(String, "title_en")
            private val NUMBER = Attribute.of(String, "number")
            private val GIFT_IMAGE = Attribute.of(String, "gift_image")
            private val GIFT_DESCRIPTION = Attribute.of(LinkedText, "gift_description")
            // winner_info_list is the only optional list in this file built with the false flag;
            // every optional list in Body passes true.
            private val WINNER_INFO_LIST = Attribute.ofOptionalList(WinnerInfo, "winner_info_list", false)

            // Seven positional reads in constructor order. TITLE_JA, TITLE_EN, NUMBER and
            // GIFT_IMAGE all yield Strings, so swapping two of those lines would compile and
            // silently exchange the values.
            override fun onDecode(decoder: CompositeValue.Decoder) = AwardDetail(
                decoder.invoke(AWARD_ID),
                decoder.invoke(TITLE_JA),
                decoder.invoke(TITLE_EN),
                decoder.invoke(NUMBER),
                decoder.invoke(GIFT_IMAGE),
                decoder.invoke(GIFT_DESCRIPTION),
                decoder.invoke(WINNER_INFO_LIST))

        }

        /**
         * 表彰情報内の受賞者情報
         * @property photoInfo 投稿情報
         * @property takerInfo 投稿した人物情報
         * @property review 講評
         */
        data class WinnerInfo(
            val photoInfo: WinnerPhoto,
            val takerInfo: WinnerUser,
            val review: LinkedText
        ) : CompositeValue {

            /**
             * Each winner has three required parts: the photo, its taker and a LinkedText review,
             * each handled by its own companion.
             */
            override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
                encoder.invoke(PHOTO_INFO, photoInfo),
                encoder.invoke(TAKER_INFO, takerInfo),
                encoder.invoke(REVIEW, review))

            @Keep
            companion object : CompositeValue.Description<WinnerInfo>(WinnerInfo::class) {

                private val PHOTO_INFO = Attribute.of(WinnerPhoto, "photo_info")
                private val TAKER_INFO = Attribute.of(WinnerUser, "taker_info")
                private val REVIEW = Attribute.of(LinkedText, "review")

                override fun onDecode(decoder: CompositeValue.Decoder) = WinnerInfo(
                    decoder.invoke(PHOTO_INFO),
                    decoder.invoke(TAKER_INFO),
                    decoder.invoke(REVIEW))

            }

        }

        /**
         * 受賞した投稿に対応した情報
         * @property photoId 写真-ID
         * @property imagePath 画像パス
         */
        data class WinnerPhoto(
            val photoId: PhotoId,
            val imagePath: Image
        ) : CompositeValue {

            override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
                encoder.invoke(PHOTO_ID, photoId),
                encoder.invoke(IMAGE_PATH, imagePath))

            @Keep
            companion object : CompositeValue.Description<WinnerPhoto>(WinnerPhoto::class) {

                private val PHOTO_ID = Attribute.of(PhotoId, "photo_id")
                private val IMAGE_PATH = Attribute.of(Image, "image_path")

                // Positional order, photoId then imagePath, matches the constructor.
                override fun onDecode(decoder: CompositeValue.Decoder) = WinnerPhoto(
                    decoder.invoke(PHOTO_ID),
                    decoder.invoke(IMAGE_PATH))

            }

        }

        /**
         * 受賞した人物に対応した情報
         * @property userId ユーザー-ID
         * @property name 名前
         * @property image 画像 * 任意項目のため保有していない可能性あり
         */
        data class WinnerUser(
            val userId: UserId,
            val name: String,
            val image: String? // NULL SUPPORTED
        ) : CompositeValue {

            /**
             * All three fields are public, unlike SponsorUser's. image is written last and is the
             * only one that may be null.
             */
            override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
                encoder.invoke(USER_ID, userId),
                encoder.invoke(NAME, name),
                encoder.invoke(IMAGE, image))

            @Keep
            companion object : CompositeValue.Description<WinnerUser>(WinnerUser::class) {

                private val USER_ID = Attribute.of(UserId, "user_id")
                private val NAME = Attribute.of(String, "name")
                private val IMAGE = Attribute.ofOptional(String, "image", true)

                override fun onDecode(decoder: CompositeValue.Decoder) = WinnerUser(
                    decoder.invoke(USER_ID),
                    decoder.invoke(NAME),
                    decoder.invoke(IMAGE))

            }

        }

    }

    /**
     * 要求のレスポンスのボディ内の注意事項
     * @property description 注意文言
     * @property title 注意タイトル
     */
    data class Alert(
        private val description: LinkedText,
        private val title: String? // NULL SUPPORTED
    ) : CompositeValue {

        /**
         * The title is written before the description, though the constructor takes description
         * first; only the title may be null.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(TITLE, title),
            encoder.invoke(DESCRIPTION, description))

        @Keep
        companion object : CompositeValue.Description<Alert>(Alert::class) {

            private val TITLE = Attribute.ofOptional(String, "title", true)
            private val DESCRIPTION = Attribute.of(LinkedText, "description")

            // Named arguments absorb that order difference between the wire keys and the
            // constructor.
            override fun onDecode(decoder: CompositeValue.Decoder) = Alert(
                title = decoder.invoke(TITLE),
                description = decoder.invoke(DESCRIPTION))

        }

    }

    /**
     * 要求のレスポンスのボディ内の外部リンク情報
     * @property text リンクのテキスト
     * @property url リンク先URL
     */
    data class Link(
        private val text: String,
        private val url: String
    ) : CompositeValue {

        /**
         * Both link lists in Body decode each element through this companion, so contest and
         * sponsor links share one shape. text and url are plain required Strings, and url is not
         * checked as an address here.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(TEXT, text),
            encoder.invoke(URL, url))

        @Keep
        companion object : CompositeValue.Description<Link>(Link::class) {

            private val TEXT = Attribute.of(String, "text")
            private val URL = Attribute.of(String, "url")

            // Positional decode: TEXT then URL. Both are Strings, so swapping these lines would
            // compile and exchange the label and the address.
            override fun onDecode(decoder: CompositeValue.Decoder) = Link(
                decoder.invoke(TEXT),
                decoder.invoke(URL))

        }

    }

}
