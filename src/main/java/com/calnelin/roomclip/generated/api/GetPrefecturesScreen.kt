/*
 * Describes the prefectures-screen endpoint, whose reply is a list of prefectures, each with a
 * name, a selection flag and an optional id. Prefecture and Response read their snake_case keys
 * through companion Descriptions and write them back in onEncode. request() fetches the list
 * through the client with the attribute-less Param.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class GetPrefecturesScreen(
    private val client: ApiService
) {
    data class Prefecture(
        val name: String,
        val isSelected: Boolean,
        val prefectureId: PrefectureId?,
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Prefecture>(Prefecture::class) {
            /**
             * Optional to match the nullable prefectureId, so an entry can exist without an id.
             */
            private val PREFECTURE_ID = Attribute.ofOptional(PrefectureId, "prefecture_id", false)
            private val NAME = Attribute.of(String, "name")
            private val IS_SELECTED = Attribute.of(Boolean, "is_selected")

            /**
             * Reads prefecture_id first but passes it last, because the constructor order is name,
             * isSelected, prefectureId; keep these positions aligned when adding fields.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Prefecture {
                val prefectureId = decoder.invoke(PREFECTURE_ID)
                val name = decoder.invoke(NAME)
                val isSelected = decoder.invoke(IS_SELECTED)
                return Prefecture(name, isSelected, prefectureId)
            }
        }

        /**
         * Writes the attributes in the same order that onDecode reads them, with prefecture_id
         * first.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) =
            arrayOf(
                encoder.invoke(PREFECTURE_ID, prefectureId),
                encoder.invoke(NAME, name),
                encoder.invoke(IS_SELECTED, isSelected),
            )
    }

    data class Response(
        val prefectures: List<Prefecture>
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            /**
             * ofList, unlike ofOptional, backs a non-null field, so prefectures is always a list,
             * though it may be empty.
             */
            private val PREFECTURES = Attribute.ofList(Prefecture, "prefectures")

            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                return Response(
                    decoder.invoke(PREFECTURES),
                )
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder) =
            arrayOf(
                encoder.invoke(PREFECTURES, prefectures),
            )
    }

    /**
     * Has no attributes; decoding returns the shared instance without reading anything.
     */
    object Param : CompositeValue.Description<Param>(Param::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder): Param = Param
    }

    companion object : ApiDescription("GET", "/v2/2111/screens/prefectures_screen", false)

    /**
     * Suspends until the client returns, using Response's companion to decode the reply.
     */
    suspend fun request() =
        client.request(Companion, Param, false, Response)
}
