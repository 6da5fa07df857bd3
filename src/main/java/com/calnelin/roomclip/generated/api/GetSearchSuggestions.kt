/*
 * Wraps a parameterless GET call for search suggestions and decodes a nested reply. Response holds
 * a Body, and Body's two optional lists hold SearchKeyword entries and CMSearchMotivation groups.
 * Each group in turn holds a non-null list of SearchKeyword. Decoding runs from the outside in:
 * each companion's onDecode calls decoder.invoke on its attributes, which hand nested values to
 * the companion named in the Attribute. Encoding mirrors this through each instance's onEncode
 * with the same Attribute objects. Since nothing is sent, the Param singleton serves as both the
 * value and its description.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class GetSearchSuggestions(private val client: ApiService) {
    /**
     * Param is passed as the value itself, not a new instance, because it is an object with no
     * attributes.
     */
    suspend fun request(): Response {
        return client.request(
            Companion,
            Param,
            false,
            Response.Companion
        )
    }

    data class Response(
        val body: Body
    ): CompositeValue {
        @Keep
        companion object: CompositeValue.Description<Response>(Response::class) {
            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                return Response(
                    body = decoder.invoke(BODY)
                )
            }

            /**
             * Unlike the Response of the completion call, body here is non-null, so it uses
             * Attribute.of rather than an optional variant.
             */
            private val BODY = Attribute.of(Body.Companion, "body")
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder.invoke(BODY, body)
            )
        }
    }

    data class Body(
        val histories: List<SearchKeyword>?,
        val motivations: List<CMSearchMotivation>?
    ): CompositeValue {
        @Keep
        companion object: CompositeValue.Description<Body>(Body::class) {
            override fun onDecode(decoder: CompositeValue.Decoder): Body {
                return Body(
                    histories = decoder.invoke(HISTORIES),
                    motivations = decoder.invoke(MOTIVATIONS)
                )
            }

            /**
             * Both lists are nullable, so a decoded Body may carry histories, motivations, both or
             * neither.
             */
            private val HISTORIES = Attribute.ofOptionalList(SearchKeyword.Companion, "histories", true)
            private val MOTIVATIONS = Attribute.ofOptionalList(CMSearchMotivation.Companion, "motivations", true)
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder.invoke(HISTORIES, histories),
                encoder.invoke(MOTIVATIONS, motivations)
            )
        }
    }

    data class CMSearchMotivation(
        val name: String,
        val menus: List<SearchKeyword>
    ): CompositeValue {
        @Keep
        companion object: CompositeValue.Description<CMSearchMotivation>(CMSearchMotivation::class) {
            override fun onDecode(decoder: CompositeValue.Decoder): CMSearchMotivation {
                return CMSearchMotivation(
                    name = decoder.invoke(NAME),
                    menus = decoder.invoke(MENUS)
                )
            }

            private val NAME = Attribute.of(String.Companion, "name")
            /**
             * menus is non-null and uses ofList, so a decoded motivation always has a list here,
             * possibly empty.
             */
            private val MENUS = Attribute.ofList(SearchKeyword.Companion, "menus")
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder.invoke(NAME, name),
                encoder.invoke(MENUS, menus)
            )
        }
    }

    // Parameterless request: the single instance is both the value and its own description
    object Param: CompositeValue.Description<Param>(Param::class), CompositeValue.NoAttribute {
        /**
         * The decoder is not read: there is nothing to decode, so the singleton is returned.
         */
        override fun onDecode(decoder: CompositeValue.Decoder): Param {
            return Param
        }
    }

    companion object: ApiDescription(
        "GET",
        "/search_suggestions",
        true
    )
}
