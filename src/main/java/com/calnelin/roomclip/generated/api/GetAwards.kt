/*
 * Fetches one page of the awards screen from a GET endpoint and turns the reply into nested value
 * objects. `request` wraps the optional cursor in `Param` and hands three things to
 * `ApiService.request`: the endpoint description held by the outer companion, that `Param`, and
 * `Response`'s companion, which serves as the decoder. The reply is built outward from the leaves.
 * `Response` holds `Event` items, each `Event` holds `AwardInfo` items, and each `AwardInfo` holds
 * an `AwardPhoto` and a `User`. Every nested type reads and writes its fields through one shared
 * table of `Attribute` keys in its companion, so decoding and encoding use the same key names.
 * `Response.nextCursorMark` has the same type as `request`'s argument and can be passed back to
 * ask for another page.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * Holds no state besides the injected client, so one instance can serve any number of calls.
 */
class GetAwards(private val client: ApiService) {
    /**
     * Suspends until the client returns. `Companion` supplies the HTTP method and path. `Param`
     * carries the cursor, which may be null. `Response.Companion` tells the client how to build
     * the result from the decoded reply.
     */
    suspend fun request(nextCursorMark: String?): Response = client.request(Companion, Param(nextCursorMark), false, Response.Companion)

    /**
     * One award within an event: its id, titles in two languages, the winning photo and the user
     * who took it. No field is nullable, so every key is read as required.
     */
    class AwardInfo(
        val awardId: AwardId,
        val titleJa: String,
        val titleEn: String,
        val photoInfo: com.calnelin.roomclip.generated.api.GetAwards.AwardPhoto,
        val takerInfo: com.calnelin.roomclip.generated.api.GetAwards.User,
    ): CompositeValue {
        // `@Keep` stops code shrinking from removing or renaming this companion. The companion is
        // the `Description` that `Event.AWARDS` uses, through `Attribute.ofList`, to decode each
        // list element.
        @Keep
        companion object: CompositeValue.Description<com.calnelin.roomclip.generated.api.GetAwards.AwardInfo>(com.calnelin.roomclip.generated.api.GetAwards.AwardInfo::class) {
            /**
             * Arguments are positional, so the decoder calls must stay in the constructor's field
             * order. If two `String` attributes were swapped, the titles would be swapped
             * silently, with no compile error.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): com.calnelin.roomclip.generated.api.GetAwards.AwardInfo {
                return com.calnelin.roomclip.generated.api.GetAwards.AwardInfo(
                    decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.AwardInfo.AWARD_ID),
                    decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.AwardInfo.TITLE_JA),
                    decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.AwardInfo.TITLE_EN),
                    decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.AwardInfo.PHOTO_INFO),
                    decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.AwardInfo.TAKER_INFO),
                )
            }
            /**
             * Each constant pairs a wire key with the value type's description. `onDecode` and
             * `onEncode` both reference these constants, so renaming a key here changes both
             * directions at once.
             */
            private val AWARD_ID = Attribute.of(AwardId.Companion, "award_id")
            private val TITLE_JA = Attribute.of(String, "title_ja")
            private val TITLE_EN = Attribute.of(String, "title_en")
            /**
             * Nested objects are decoded through the companion of the nested class, so a change to
             * `AwardPhoto`'s keys also changes how this field is read.
             */
            private val PHOTO_INFO = Attribute.of(com.calnelin.roomclip.generated.api.GetAwards.AwardPhoto, "photo_info")
            private val TAKER_INFO = Attribute.of(com.calnelin.roomclip.generated.api.GetAwards.User, "taker_info")
        }
        // Returns one key/value pair per attribute. Each pair is produced by the encoder from the
        // same constants the decoder reads.
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(AWARD_ID, awardId),
            encoder.invoke(TITLE_JA, titleJa),
            encoder.invoke(TITLE_EN, titleEn),
            encoder.invoke(PHOTO_INFO, photoInfo),
            encoder.invoke(TAKER_INFO, takerInfo),
        )
        // Only delegates to the supertype. The override leaves behaviour unchanged.
        override val attributeMap: AttributeMap get() = super.attributeMap
        override fun toMap(): Map<String, Any> = super.toMap()
        // Compares every constructor field. This keeps equality consistent with `hashCode`, which
        // mixes the same five fields.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is com.calnelin.roomclip.generated.api.GetAwards.AwardInfo) return false
            if (awardId != other.awardId) return false
            if (titleJa != other.titleJa) return false
            if (titleEn != other.titleEn) return false
            if (photoInfo != other.photoInfo) return false
            if (takerInfo != other.takerInfo) return false
            return true
        }
        // Uses the usual 31-multiplier fold over the fields in declaration order. `Int` arithmetic
        // wraps on overflow rather than failing.
        override fun hashCode(): Int {
            var result = awardId.hashCode()
            result = 31 * result + titleJa.hashCode()
            result = 31 * result + titleEn.hashCode()
            result = 31 * result + photoInfo.hashCode()
            result = 31 * result + takerInfo.hashCode()
            return result
        }
        override fun toString(): String {
            return "AwardInfo(awardId=${awardId}, titleJa=${titleJa}, titleEn=${titleEn}, photoInfo=${photoInfo}, takerInfo=${takerInfo})"
        }
    }

    /**
     * The photo attached to an award: its id and an `Image` path. Both fields are required.
     */
    class AwardPhoto(
        val photoId: PhotoId,
        val imagePath: Image,
    ): CompositeValue {
        /**
         * Referenced by `AwardInfo.PHOTO_INFO` to decode the `photo_info` object.
         */
        @Keep
        companion object: CompositeValue.Description<com.calnelin.roomclip.generated.api.GetAwards.AwardPhoto>(com.calnelin.roomclip.generated.api.GetAwards.AwardPhoto::class) {
            /**
             * Arguments are positional, so the decoder calls must match the constructor order of
             * `photoId`, then `imagePath`.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): com.calnelin.roomclip.generated.api.GetAwards.AwardPhoto {
                return com.calnelin.roomclip.generated.api.GetAwards.AwardPhoto(
                    decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.AwardPhoto.PHOTO_ID),
                    decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.AwardPhoto.IMAGE_PATH),
                )
            }
            private val PHOTO_ID = Attribute.of(PhotoId.Companion, "photo_id")
            private val IMAGE_PATH = Attribute.of(Image, "image_path")
        }
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(PHOTO_ID, photoId),
            encoder.invoke(IMAGE_PATH, imagePath),
        )
        override val attributeMap: AttributeMap get() = super.attributeMap
        override fun toMap(): Map<String, Any> = super.toMap()
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is com.calnelin.roomclip.generated.api.GetAwards.AwardPhoto) return false
            if (photoId != other.photoId) return false
            if (imagePath != other.imagePath) return false
            return true
        }
        /**
         * Worked example: if `photoId` hashes to 2 and `imagePath` hashes to 5, the result is
         * 31*2+5 = 67.
         */
        override fun hashCode(): Int {
            var result = photoId.hashCode()
            result = 31 * result + imagePath.hashCode()
            return result
        }
        override fun toString(): String {
            return "AwardPhoto(photoId=${photoId}, imagePath=${imagePath})"
        }
    }

    /**
     * One contest with its awards. `startTime` and `judgeTime` are kept as raw strings without
     * parsing. `image` is the only nullable field.
     */
    class Event(
        val contestId: EventId,
        val titleJa: String,
        val titleEn: String,
        val startTime: String,
        val judgeTime: String,
        val awards: List<com.calnelin.roomclip.generated.api.GetAwards.AwardInfo>,
        val image: ImgUrl?,
    ): CompositeValue {
        @Keep
        companion object: CompositeValue.Description<com.calnelin.roomclip.generated.api.GetAwards.Event>(com.calnelin.roomclip.generated.api.GetAwards.Event::class) {
            /**
             * Uses named arguments, so the decoder call for `image` can sit second even though
             * `image` is the last constructor parameter.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): com.calnelin.roomclip.generated.api.GetAwards.Event {
                return com.calnelin.roomclip.generated.api.GetAwards.Event(
                    contestId = decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.Event.CONTEST_ID),
                    image = decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.Event.IMAGE),
                    titleJa = decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.Event.TITLE_JA),
                    titleEn = decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.Event.TITLE_EN),
                    startTime = decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.Event.START_TIME),
                    judgeTime = decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.Event.JUDGE_TIME),
                    awards = decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.Event.AWARDS),
                )
            }
            private val CONTEST_ID = Attribute.of(EventId.Companion, "contest_id")
            /**
             * Declared with `ofOptional`, which matches the nullable `image` field. The other
             * attributes here use `of` or `ofList` and back non-null fields.
             */
            private val IMAGE = Attribute.ofOptional(ImgUrl.Companion, "image", true)
            private val TITLE_JA = Attribute.of(String, "title_ja")
            private val TITLE_EN = Attribute.of(String, "title_en")
            private val START_TIME = Attribute.of(String, "start_time")
            private val JUDGE_TIME = Attribute.of(String, "judge_time")
            /**
             * Decodes a list whose elements are each built by `AwardInfo`'s companion. An empty
             * list decodes to an empty `awards`.
             */
            private val AWARDS = Attribute.ofList(com.calnelin.roomclip.generated.api.GetAwards.AwardInfo, "awards")
        }
        /**
         * The pair order follows the decoder's order, not the constructor's. Each pair carries its
         * own key, so the order only affects the array layout.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(CONTEST_ID, contestId),
            encoder.invoke(IMAGE, image),
            encoder.invoke(TITLE_JA, titleJa),
            encoder.invoke(TITLE_EN, titleEn),
            encoder.invoke(START_TIME, startTime),
            encoder.invoke(JUDGE_TIME, judgeTime),
            encoder.invoke(AWARDS, awards),
        )
        override val attributeMap: AttributeMap get() = super.attributeMap
        override fun toMap(): Map<String, Any> = super.toMap()
        /**
         * `awards` is compared as a `List`, which checks element by element with
         * `AwardInfo.equals`. The order of awards therefore matters for equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is com.calnelin.roomclip.generated.api.GetAwards.Event) return false
            if (contestId != other.contestId) return false
            if (titleJa != other.titleJa) return false
            if (titleEn != other.titleEn) return false
            if (startTime != other.startTime) return false
            if (judgeTime != other.judgeTime) return false
            if (awards != other.awards) return false
            if (image != other.image) return false
            return true
        }
        /**
         * Folds the fields in constructor order, not in the encode order.
         */
        override fun hashCode(): Int {
            var result = contestId.hashCode()
            result= 31 * result + titleJa.hashCode()
            result= 31 * result + titleEn.hashCode()
            result= 31 * result + startTime.hashCode()
            result= 31 * result + judgeTime.hashCode()
            result= 31 * result + awards.hashCode()
            // A null `image` contributes 0, so an event without an image still hashes
            // deterministically.
            result= 31 * result + (image?.hashCode()?: 0)
            return result
        }
        override fun toString(): String {
            return "Event(contestId=${contestId}, titleJa=${titleJa}, titleEn=${titleEn}, startTime=${startTime}, judgeTime=${judgeTime}, awards=${awards}, image=${image})"
        }
    }

    /**
     * The outgoing request parameters. The cursor is private and leaves this object only through
     * `onEncode` and `toString`.
     */
    class Param(
        private val nextCursorMark: String?,
    ): CompositeValue {
        @Keep
        companion object: CompositeValue.Description<com.calnelin.roomclip.generated.api.GetAwards.Param>(com.calnelin.roomclip.generated.api.GetAwards.Param::class) {
            override fun onDecode(decoder: CompositeValue.Decoder): com.calnelin.roomclip.generated.api.GetAwards.Param {
                return com.calnelin.roomclip.generated.api.GetAwards.Param(
                    decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.Param.NEXT_CURSOR_MARK),
                )
            }
            /**
             * Optional, like the nullable constructor field. `Param(null)` is therefore a valid
             * value.
             */
            private val NEXT_CURSOR_MARK = Attribute.ofOptional(String, "next_cursor_mark", false)
        }
        /**
         * Always emits exactly one pair, even when `nextCursorMark` is null. The encoder receives
         * the null value as it is.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(NEXT_CURSOR_MARK, nextCursorMark),
        )
        override val attributeMap: AttributeMap get() = super.attributeMap
        override fun toMap(): Map<String, Any> = super.toMap()
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is com.calnelin.roomclip.generated.api.GetAwards.Param) return false
            if (nextCursorMark != other.nextCursorMark) return false
            return true
        }
        /**
         * A null cursor hashes to 0, and any non-null cursor hashes as its `String`.
         */
        override fun hashCode(): Int = nextCursorMark?.hashCode() ?: 0
        override fun toString(): String {
            return "Param(nextCursorMark=${nextCursorMark})"
        }
    }

    /**
     * The decoded reply: the page's events under the `body` key, plus the cursor returned
     * alongside them.
     */
    class Response(
        val body: List<com.calnelin.roomclip.generated.api.GetAwards.Event>,
        val nextCursorMark: String?,
    ): CompositeValue {
        @Keep
        companion object: CompositeValue.Description<com.calnelin.roomclip.generated.api.GetAwards.Response>(com.calnelin.roomclip.generated.api.GetAwards.Response::class) {
            /**
             * Arguments are positional: `body` first, then `nextCursorMark`.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): com.calnelin.roomclip.generated.api.GetAwards.Response {
                return com.calnelin.roomclip.generated.api.GetAwards.Response(
                    decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.Response.BODY),
                    decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.Response.NEXT_CURSOR_MARK),
                )
            }
            /**
             * Each element of `body` is decoded by `Event`'s companion, which in turn decodes that
             * event's awards, photos and users.
             */
            private val BODY = Attribute.ofList(com.calnelin.roomclip.generated.api.GetAwards.Event, "body")
            /**
             * Declared with the same key and optional form as the request's cursor, so the value
             * read here has the shape `Param` sends.
             */
            private val NEXT_CURSOR_MARK = Attribute.ofOptional(String, "next_cursor_mark", false)
        }
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(BODY, body),
            encoder.invoke(NEXT_CURSOR_MARK, nextCursorMark),
        )
        override val attributeMap: AttributeMap get() = super.attributeMap
        override fun toMap(): Map<String, Any> = super.toMap()
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is com.calnelin.roomclip.generated.api.GetAwards.Response) return false
            if (body != other.body) return false
            if (nextCursorMark != other.nextCursorMark) return false
            return true
        }
        /**
         * Worked example: with a `body` hash of 10 and a null cursor, the result is 31*10+0 = 310.
         */
        override fun hashCode(): Int {
            var result = body.hashCode()
            result= 31 * result + (nextCursorMark?.hashCode()?: 0)
            return result
        }
        override fun toString(): String {
            return "Response(body=${body}, nextCursorMark=${nextCursorMark})"
        }
    }

    /**
     * The user who took an award photo. The id and name are required, and the profile image may be
     * null.
     */
    class User(
        val userId: UserId,
        val name: String,
        val image: UserImage?,
    ): CompositeValue {
        /**
         * Referenced by `AwardInfo.TAKER_INFO` to decode the `taker_info` object.
         */
        @Keep
        companion object: CompositeValue.Description<com.calnelin.roomclip.generated.api.GetAwards.User>(com.calnelin.roomclip.generated.api.GetAwards.User::class) {
            override fun onDecode(decoder: CompositeValue.Decoder): com.calnelin.roomclip.generated.api.GetAwards.User {
                return com.calnelin.roomclip.generated.api.GetAwards.User(
                    decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.User.USER_ID),
                    decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.User.NAME),
                    decoder.invoke(com.calnelin.roomclip.generated.api.GetAwards.User.IMAGE),
                )
            }
            private val USER_ID = Attribute.of(UserId.Companion, "user_id")
            private val NAME = Attribute.of(String, "name")
            /**
             * Optional like `Event.IMAGE` and passes the same `true` flag, matching the nullable
             * `image` field.
             */
            private val IMAGE = Attribute.ofOptional(UserImage.Companion, "image", true)
        }
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder.invoke(USER_ID, userId),
            encoder.invoke(NAME, name),
            encoder.invoke(IMAGE, image),
        )
        override val attributeMap: AttributeMap get() = super.attributeMap
        override fun toMap(): Map<String, Any> = super.toMap()
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is com.calnelin.roomclip.generated.api.GetAwards.User) return false
            if (userId != other.userId) return false
            if (name != other.name) return false
            if (image != other.image) return false
            return true
        }
        /**
         * A null `image` contributes 0, the same pattern `Event` uses for its optional image.
         */
        override fun hashCode(): Int {
            var result = userId.hashCode()
            result= 31 * result + name.hashCode()
            result= 31 * result + (image?.hashCode()?: 0)
            return result
        }
        override fun toString(): String {
            return "User(userId=${userId}, name=${name}, image=${image})"
        }
    }

    /**
     * This companion is the endpoint description that `request` passes as `Companion`: method
     * `GET`, the awards screen path, and a `true` flag whose effect is set in `ApiDescription`.
     * Changing the path here changes every `request` call.
     */
    companion object: ApiDescription("GET", "/v1/1801/screens/awards_screen/", true)
}
