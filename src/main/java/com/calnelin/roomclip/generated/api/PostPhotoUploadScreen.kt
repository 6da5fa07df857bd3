/*
 * Sends a POST request for the photo upload screen through the injected ApiService and returns the
 * decoded Response, whose only field is a PhotoEditScreenBody. The four filter arguments of
 * request are wrapped in a Param. The outer companion is passed to client.request as the endpoint
 * description, and Response.Companion is passed as the description of the reply. Param and
 * Response each declare their fields as Attribute constants in their companion, and onEncode and
 * onDecode use those same constants, so the constructor, attributes, encoder and decoder must
 * change together. equals, hashCode and toString are written out by hand over the same fields.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue


class PostPhotoUploadScreen(
    private val client: ApiService,
) {
    /**
     * Any of the four arguments may be null, and they go into Param unchanged. The call suspends
     * on client.request and returns its result as is; the literal false passed third is
     * interpreted by ApiService.
     */
    suspend fun request(
        includingTagIds: List<TagId>?,
        includingMonitorIds: List<MonitorId>?,
        includingAppliedMonitorIds: List<MonitorId>?,
        includingEventId: EventId?,
    ): Response {
        return client.request(
            Companion,
            Param(
                includingTagIds = includingTagIds,
                includingMonitorIds = includingMonitorIds,
                includingAppliedMonitorIds = includingAppliedMonitorIds,
                includingEventId = includingEventId,
            ),
            false,
            Response.Companion,
        )
    }

    /**
     * Holds the HTTP method and path, and request hands this object to the client as the first
     * argument.
     */
    companion object : ApiDescription(
        "POST",
        "/v2/2304/screens/photo_upload_screen",
        false,
    )

    /**
     * All four fields are private and nullable, so outside this class they are reached only
     * through equals, hashCode, toString and onEncode.
     */
    class Param(
        private val includingTagIds: List<TagId>?,
        private val includingMonitorIds: List<MonitorId>?,
        private val includingAppliedMonitorIds: List<MonitorId>?,
        private val includingEventId: EventId?,
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Param>(
            Param::class,
        ) {
            /**
             * The three list attributes use ofOptionalList with true, while the event id uses
             * ofOptional with false.
             */
            private val INCLUDING_TAG_IDS = Attribute.ofOptionalList(
                TagId.Companion,
                "includingTagIds",
                true,
            )

            private val INCLUDING_MONITOR_IDS = Attribute.ofOptionalList(
                MonitorId.Companion,
                "includingMonitorIds",
                true,
            )

            /**
             * This attribute shares MonitorId.Companion with INCLUDING_MONITOR_IDS and differs
             * only in its key, so the compiler would not catch the two being swapped.
             */
            private val INCLUDING_APPLIED_MONITOR_IDS = Attribute.ofOptionalList(
                MonitorId.Companion,
                "includingAppliedMonitorIds",
                true,
            )

            private val INCLUDING_EVENT_ID = Attribute.ofOptional(
                EventId.Companion,
                "includingEventId",
                false,
            )

            /**
             * Each constructor argument must read its own constant. The value's type follows the
             * attribute, so both monitor lists would still compile if their constants were
             * swapped.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Param {
                return Param(
                    includingTagIds = decoder(this.INCLUDING_TAG_IDS),
                    includingMonitorIds = decoder(this.INCLUDING_MONITOR_IDS),
                    includingAppliedMonitorIds = decoder(this.INCLUDING_APPLIED_MONITOR_IDS),
                    includingEventId = decoder(this.INCLUDING_EVENT_ID),
                )
            }
        }

        /**
         * Fields are mixed in declaration order with factor 31, and a null field counts as 0. If
         * every field is null the result is 0; if only the tag list is set, with hash 5, the
         * result is 5·31·31·31 = 148955.
         */
        override fun hashCode(): Int {
            var result = includingTagIds?.hashCode() ?: 0
            result = result * 31 + (includingMonitorIds?.hashCode() ?: 0)
            result = result * 31 + (includingAppliedMonitorIds?.hashCode() ?: 0)
            result = result * 31 + (includingEventId?.hashCode() ?: 0)
            return result
        }

        /**
         * Lists are compared by content through List equality, and null equals only null, which
         * keeps equals consistent with hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (this.includingTagIds != other.includingTagIds) return false
            if (this.includingMonitorIds != other.includingMonitorIds) return false
            if (this.includingAppliedMonitorIds != other.includingAppliedMonitorIds) return false
            if (this.includingEventId != other.includingEventId) return false

            return true
        }

        override fun toString(): String {
            return "Param(includingTagIds=$includingTagIds, includingMonitorIds=$includingMonitorIds" +
                ", includingAppliedMonitorIds=$includingAppliedMonitorIds, includingEventId=$includingEventId)"
        }

        /**
         * Returns one pair per attribute, in the same order onDecode reads them, and includes null
         * values. What happens to nulls is up to the encoder.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder(Param.INCLUDING_TAG_IDS, this.includingTagIds),
                encoder(Param.INCLUDING_MONITOR_IDS, this.includingMonitorIds),
                encoder(Param.INCLUDING_APPLIED_MONITOR_IDS, this.includingAppliedMonitorIds),
                encoder(Param.INCLUDING_EVENT_ID, this.includingEventId),
            )
        }
    }

    /**
     * Has a single required body, which onDecode reads with Attribute.of rather than an optional
     * form.
     */
    class Response(
        val body: PhotoEditScreenBody,
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Response>(
            Response::class,
        ) {
            private val BODY = Attribute.of(
                PhotoEditScreenBody.Companion,
                "body",
            )

            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                return Response(
                    body = decoder(this.BODY),
                )
            }
        }

        /**
         * Both hashCode and equals depend only on body, so two responses are equal exactly when
         * their bodies are equal.
         */
        override fun hashCode(): Int {
            return body.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false

            if (this.body != other.body) return false

            return true
        }

        override fun toString(): String {
            return "Response(body=$body)"
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder(Response.BODY, this.body),
            )
        }
    }
}
