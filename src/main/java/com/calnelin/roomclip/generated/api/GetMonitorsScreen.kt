/*
 * Describes one paged GET endpoint for the monitors screen and the value types that carry its
 * data. request() wraps the caller's cursor in a Param and hands it to ApiService with the
 * companion's endpoint description and Response's description. The reply is read from the top
 * down: Response reads a Body and the next cursor, Body reads three optional Monitor lists, and
 * each Monitor reads five required fields. To page, a caller passes Response.nextCursorMark into
 * the next request().
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * Holds only the ApiService, and each request() call builds a new Param, so instances keep no
 * paging state and the caller must carry the cursor between calls.
 */
class GetMonitorsScreen(private val client: ApiService) {

    /**
     * request() passes this companion as the endpoint description, so changing the method, path or
     * flag here changes every call made through this class.
     */
    companion object : ApiDescription(
            "GET",
            "/v1/2003/screens/monitors_screen",
            true
    )

    /**
     * Passes false and Response's companion along with the Param; that companion's onDecode builds
     * the returned Response.
     */
    suspend fun request(nextCursorMark: String?): Response {
        /**
         * The cursor from the previous Response is passed back here to get the next page. A null
         * cursor asks for the first page.
         */
        return client.request(Companion, Param(nextCursorMark), false, Response)
    }

    class Param(val nextCursorMark: String?) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            /**
             * Optional attribute, so a null cursor is allowed; its flag is false here, while
             * Response's attribute under the same key passes true.
             */
            private val NEXT_CURSOR_MARK = Attribute.ofOptional(String, "next_cursor_mark", false)

            override fun onDecode(decoder: CompositeValue.Decoder): Param {
                return Param(decoder(NEXT_CURSOR_MARK))
            }
        }

        /**
         * Returns a one-element array because Param has exactly one attribute; a null cursor is
         * still handed to the encoder rather than skipped.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<out Pair<*, *>> {
            return encoder(NEXT_CURSOR_MARK, nextCursorMark).let { arrayOf(it) }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false
            // Two Params whose cursors are both null are equal, because Kotlin's != on nullable
            // strings treats null and null as equal.
            if (nextCursorMark != other.nextCursorMark) return false
            return true
        }

        override fun hashCode(): Int {
            // A null cursor hashes to 0, which keeps hashCode consistent with equals.
            return nextCursorMark?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Param(nextCursorMark=$nextCursorMark)"
        }
    }

    /**
     * body is required and non-null, while nextCursorMark may be null; this cursor is the value a
     * caller passes to the next request().
     */
    class Response(
            val body: Body,
            val nextCursorMark: String?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            /**
             * The required body uses Attribute.of rather than ofOptional, which matches the
             * non-null Body property.
             */
            private val BODY = Attribute.of(Body, "body")
            private val NEXT_CURSOR_MARK = Attribute.ofOptional(String, "next_cursor_mark", true)

            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                return Response(decoder(BODY), decoder(NEXT_CURSOR_MARK))
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<out Pair<*, *>> {
            return listOf(
                    encoder(BODY, body),
                    encoder(NEXT_CURSOR_MARK, nextCursorMark)
            ).toTypedArray()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false
            if (body != other.body) return false
            if (nextCursorMark != other.nextCursorMark) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines field hashes with the multiplier 31: with a body hash of 5 and a null
            // cursor, the result is 31 * 5 + 0 = 155.
            var result = body.hashCode()
            result = 31 * result + (nextCursorMark?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Response(body=$body, nextCursorMark=$nextCursorMark)"
        }
    }

    /**
     * Each list may be null, and null and an empty list are different values that compare unequal.
     */
    class Body(
            val openMonitors: List<Monitor>?,
            val reviewingMonitors: List<Monitor>?,
            val closedMonitors: List<Monitor>?
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Body>(Body::class) {
            private val OPEN_MONITORS = Attribute.ofOptionalList(Monitor, "open_monitors", true)
            private val REVIEWING_MONITORS = Attribute.ofOptionalList(Monitor, "reviewing_monitors", true)
            private val CLOSED_MONITORS = Attribute.ofOptionalList(Monitor, "closed_monitors", true)

            override fun onDecode(decoder: CompositeValue.Decoder): Body {
                return Body(
                        decoder(OPEN_MONITORS),
                        decoder(REVIEWING_MONITORS),
                        decoder(CLOSED_MONITORS)
                )
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<out Pair<*, *>> {
            return listOf(
                    encoder(OPEN_MONITORS, openMonitors),
                    encoder(REVIEWING_MONITORS, reviewingMonitors),
                    encoder(CLOSED_MONITORS, closedMonitors)
            ).toTypedArray()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Body) return false
            // Lists compare element by element, in order, through Monitor.equals; null equals only
            // null.
            if (openMonitors != other.openMonitors) return false
            if (reviewingMonitors != other.reviewingMonitors) return false
            if (closedMonitors != other.closedMonitors) return false
            return true
        }

        override fun hashCode(): Int {
            // hashCode() on a nullable list uses Kotlin's Any?.hashCode() extension, so a null
            // list adds 0 instead of throwing.
            var result = openMonitors.hashCode()
            result = 31 * result + reviewingMonitors.hashCode()
            result = 31 * result + closedMonitors.hashCode()
            return result
        }

        override fun toString(): String {
            return "Body(openMonitors=$openMonitors, reviewingMonitors=$reviewingMonitors, closedMonitors=$closedMonitors)"
        }
    }

    /**
     * All five fields are required and non-null; monitorId and eyecatch are read through the
     * MonitorId and ImageUrl types passed to Attribute.of.
     */
    class Monitor(
            val monitorId: MonitorId,
            val url: String,
            val title: String,
            val provider: String,
            val eyecatch: ImageUrl
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Monitor>(Monitor::class) {
            private val MONITOR_ID = Attribute.of(MonitorId, "monitor_id")
            private val URL = Attribute.of(String, "url")
            private val TITLE = Attribute.of(String, "title")
            private val PROVIDER = Attribute.of(String, "provider")
            private val EYECATCH = Attribute.of(ImageUrl, "eyecatch")

            /**
             * Values are decoded in constructor order; url, title and provider are all Strings, so
             * swapping two of them would still compile but put values in the wrong fields.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Monitor {
                return Monitor(
                        decoder(MONITOR_ID),
                        decoder(URL),
                        decoder(TITLE),
                        decoder(PROVIDER),
                        decoder(EYECATCH)
                )
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<out Pair<*, *>> {
            return listOf(
                    encoder(MONITOR_ID, monitorId),
                    encoder(URL, url),
                    encoder(TITLE, title),
                    encoder(PROVIDER, provider),
                    encoder(EYECATCH, eyecatch)
            ).toTypedArray()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Monitor) return false
            if (monitorId != other.monitorId) return false
            if (url != other.url) return false
            if (title != other.title) return false
            if (provider != other.provider) return false
            if (eyecatch != other.eyecatch) return false
            return true
        }

        override fun hashCode(): Int {
            // Hashes the fields in declaration order, and each step multiplies the running value
            // by 31 before adding the next field's hash.
            var result = monitorId.hashCode()
            result = 31 * result + url.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + provider.hashCode()
            result = 31 * result + eyecatch.hashCode()
            return result
        }

        override fun toString(): String {
            return "Monitor(monitorId=$monitorId, url=$url, title=$title, provider=$provider, eyecatch=$eyecatch)"
        }
    }
}
