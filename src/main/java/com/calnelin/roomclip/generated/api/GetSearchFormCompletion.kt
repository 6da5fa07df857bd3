/*
 * Wraps one GET call to the search form completion endpoint. request builds a Param from a query
 * and an optional limit, then passes it to ApiService.request together with the endpoint
 * description in the companion. It gets back a Response decoded by Response.Companion. Param and
 * Response each pair an onEncode on the instance with an onDecode on their companion. Both
 * directions use the same private Attribute objects, so the key written on encode is the key read
 * on decode.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class GetSearchFormCompletion(private val client: ApiService) {
    /**
     * limit defaults to null and is passed into Param unchanged; it is then encoded through the
     * optional LIMIT attribute.
     */
    suspend fun request(query: String, limit: Int? = null): Response {
        return client.request(
            Companion,
            Param(query = query, limit = limit),
            false,
            Response.Companion
        )
    }

    data class Param(
        val query: String,
        val limit: Int?
    ): CompositeValue {
        @Keep
        companion object: CompositeValue.Description<Param>(Param::class) {
            override fun onDecode(decoder: CompositeValue.Decoder): Param {
                return Param(
                    query = decoder.invoke(QUERY),
                    limit = decoder.invoke(LIMIT)
                )
            }

            private val QUERY = Attribute.of(String.Companion, "query")
            /**
             * Nullable properties use an ofOptional variant and non-null ones use Attribute.of,
             * matching each property's Kotlin type.
             */
            private val LIMIT = Attribute.ofOptional(Int.Companion, "limit", false)
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder.invoke(QUERY, query),
                encoder.invoke(LIMIT, limit)
            )
        }
    }

    data class Response(
        val body: List<SearchKeyword>?
    ): CompositeValue {
        @Keep
        companion object: CompositeValue.Description<Response>(Response::class) {
            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                return Response(
                    body = decoder.invoke(BODY)
                )
            }

            /**
             * body is nullable, so it is read through ofOptionalList, with SearchKeyword.Companion
             * as the description of each element.
             */
            private val BODY = Attribute.ofOptionalList(SearchKeyword.Companion, "body", true)
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder.invoke(BODY, body)
            )
        }
    }

    companion object: ApiDescription(
        "GET",
        "/search_form_completion",
        true
    )
}
