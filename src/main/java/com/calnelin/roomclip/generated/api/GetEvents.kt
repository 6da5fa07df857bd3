/*
 * Describes one GET endpoint that pages through events, pairing a client call with the value types
 * it sends and receives. request wraps an optional cursor mark in Param and hands it to
 * ApiService, together with this companion as the endpoint description and the Response companion
 * as the result description. Each CompositeValue type lists its attributes in its companion.
 * onEncode turns fields into attribute pairs, and onDecode reads them back to rebuild the object.
 * A Response holds a list of Event plus the mark for the following call.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.StringValue

class GetEvents(
    private val client: ApiService,
) {
    /**
     * Method, path and flag reach the client whenever GetEvents is passed as the description in
     * request.
     */
    companion object : ApiDescription("GET", "/v1/1801/screens/event_screen/", true)

    /**
     * Pass null for the first page, then the nextCursorMark of the previous Response to continue;
     * a null mark in a Response leaves no further mark to pass.
     */
    suspend fun request(
        mark: NextCursorMark?,
    ) : Response {
        return client.request(GetEvents, Param(nextCursorMark = mark), false, Response)
    }

    /**
     * String wrapper for the paging cursor; equality and hashing use the raw string, so two marks
     * with the same text are interchangeable.
     */
    class NextCursorMark(override val value: String) : StringValue {
        @Keep
        companion object : StringValue.Description<NextCursorMark>(NextCursorMark::class to ::NextCursorMark)

        override fun equals(other : Any?) : Boolean {
            if(this === other) return true
            if(other !is NextCursorMark) {
                return false
            }
            val mark = other
            if(value != mark.value) {
                return false
            }
            return true
        }

        override fun hashCode() : Int {
            return value.hashCode()
        }

        override fun toString() : String {
            return "NextCursorMark(value=${value})"
        }
    }

    /**
     * Request parameters holding just the optional cursor; the field is private, so it is read
     * only through onEncode, equals, hashCode and toString.
     */
    class Param(
        private val nextCursorMark: NextCursorMark?,
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            /**
             * Declared under the wire name next_cursor_mark and shared by onDecode here and by
             * onEncode in the class body.
             */
            private val NEXT_CURSOR_MARK = Attribute.ofOptional(NextCursorMark, "next_cursor_mark", false)
            override fun onDecode(decoder: CompositeValue.Decoder): Param {
                val mark = decoder(NEXT_CURSOR_MARK)
                return Param(mark)
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, *>> {
            return arrayOf(
                encoder(NEXT_CURSOR_MARK, nextCursorMark),
            )
        }

        override fun equals(other : Any?) : Boolean {
            if(this === other) return true
            if(other !is Param) {
                return false
            }
            val param = other
            if(nextCursorMark != param.nextCursorMark) {
                return false
            }
            return true
        }

        override fun hashCode() : Int {
            // A null mark hashes to 0, matching equals, which treats two null marks as equal.
            return (nextCursorMark?.hashCode()?:0)
        }

        override fun toString() : String {
            return "Param(nextCursorMark=${nextCursorMark})"
        }
    }

    /**
     * One page of results: the decoded events and the mark for the next request, which may be
     * null.
     */
    class Response(
        val body: List<Event>,
        val nextCursorMark: NextCursorMark?,
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            /**
             * List attribute that takes the Event companion as its element description.
             */
            private val BODY = Attribute.ofList(Event, "body")
            private val NEXT_CURSOR_MARK = Attribute.ofOptional(NextCursorMark, "next_cursor_mark", false)
            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                val body = decoder(BODY)
                val mark = decoder(NEXT_CURSOR_MARK)
                return Response(body, mark)
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, *>> {
            return arrayOf(
                encoder(BODY, body),
                encoder(NEXT_CURSOR_MARK, nextCursorMark),
            )
        }

        override fun equals(other : Any?) : Boolean {
            if(this === other) return true
            if(other !is Response) {
                return false
            }
            val response = other
            if(body != response.body) {
                return false
            }
            if(nextCursorMark != response.nextCursorMark) {
                return false
            }
            return true
        }

        override fun hashCode() : Int {
            // Example: an empty body (List hash 1) with a null mark gives 1 * 31 + 0 = 31.
            return (body.hashCode() * 31 + (nextCursorMark?.hashCode()?:0))
        }

        override fun toString() : String {
            return "Response(body=${body}, nextCursorMark=${nextCursorMark})"
        }
    }

    /**
     * A single event as decoded from the body list; both titles are private and surface only
     * through equality, hashing, toString and encoding.
     */
    class Event(
        val contestId: EventId,
        private val titleJa: String,
        private val titleEn: String,
        val startTime: String,
        val judgeTime: String,
        val status: EventStatusType,
        val leftSeconds: Int,
        val image: ImgUrl?,
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Event>(Event::class) {
            /**
             * Each constant ties a wire name to the companion used to convert its value; IMAGE is
             * the only optional one.
             */
            private val CONTEST_ID = Attribute.of(EventId, "contest_id")
            private val IMAGE = Attribute.ofOptional(ImgUrl, "image", true)
            private val TITLE_JA = Attribute.of(String, "title_ja")
            private val TITLE_EN = Attribute.of(String, "title_en")
            private val START_TIME = Attribute.of(String, "start_time")
            private val JUDGE_TIME = Attribute.of(String, "judge_time")
            private val STATUS = Attribute.of(EventStatusType, "status")
            private val LEFT_SECONDS = Attribute.of(Int, "left_seconds")
            /**
             * Reads image second but passes it last to the constructor; arguments are positional,
             * and since both titles are String, swapping js and en would still compile yet mix the
             * languages.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Event {
                val id = decoder(CONTEST_ID)
                val url = decoder(IMAGE)
                val js = decoder(TITLE_JA)
                val en = decoder(TITLE_EN)
                val start = decoder(START_TIME)
                val judge = decoder(JUDGE_TIME)
                val status = decoder(STATUS)
                val leftSeconds = decoder(LEFT_SECONDS)
                return Event(id, js, en, start, judge, status, leftSeconds, url)
            }
        }

        /**
         * Emits attributes in the order the companion declares them, with image second, not in
         * constructor order.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, *>> {
            return arrayOf(
                encoder(CONTEST_ID, contestId),
                encoder(IMAGE, image),
                encoder(TITLE_JA, titleJa),
                encoder(TITLE_EN, titleEn),
                encoder(START_TIME, startTime),
                encoder(JUDGE_TIME, judgeTime),
                encoder(STATUS, status),
                encoder(LEFT_SECONDS, leftSeconds),
            )
        }

        /**
         * Compares every constructor field, including the private titles, and stops at the first
         * mismatch.
         */
        override fun equals(other : Any?) : Boolean {
            if(this === other) return true
            if(other !is Event) {
                return false
            }
            val event = other
            if(contestId != event.contestId) {
                return false
            }
            if(titleJa != event.titleJa) {
                return false
            }
            if(titleEn != event.titleEn) {
                return false
            }
            if(startTime != event.startTime) {
                return false
            }
            if(judgeTime != event.judgeTime) {
                return false
            }
            if(status != event.status) {
                return false
            }
            if(leftSeconds != event.leftSeconds) {
                return false
            }
            if(image != event.image) {
                return false
            }
            return true
        }

        override fun hashCode() : Int {
            // Folds each field in constructor order with multiplier 31; a null image contributes
            // 0, which keeps the hash consistent with equals.
            return ((((((contestId.hashCode() * 31 + titleJa.hashCode()) * 31 + titleEn.hashCode()) * 31 + startTime.hashCode()) * 31 + judgeTime.hashCode()) * 31 + status.hashCode()) * 31 + leftSeconds.hashCode()) * 31 + (image?.hashCode()?:0)
        }

        override fun toString() : String {
            return "Event(contestId=${contestId}, titleJa=${titleJa}, titleEn=${titleEn}, startTime=${startTime}, judgeTime=${judgeTime}, status=${status}, leftSeconds=${leftSeconds}, image=${image})"
        }
    }
}
