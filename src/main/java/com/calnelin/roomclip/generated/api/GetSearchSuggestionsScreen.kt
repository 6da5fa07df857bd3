/*
 * Wraps a parameterless GET call for the search suggestions screen. The reply is an optional list
 * of Keywords groups, each a subtitle with a non-null list of plain strings. request passes the
 * endpoint description, the Param singleton and Response.Companion to ApiService.request. Decoding
 * then goes from Response.Companion into Keywords.Companion for each group. Encoding goes back
 * through the same Attribute objects, so keys such as highlightedKeyWords are identical in both
 * directions.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class GetSearchSuggestionsScreen(private val client: ApiService) {
    suspend fun request(): Response {
        return client.request(
            Companion,
            Param,
            false,
            Response.Companion
        )
    }

    data class Response(
        val highlightedKeyWords: List<Keywords>?
    ): CompositeValue {
        @Keep
        companion object: CompositeValue.Description<Response>(Response::class) {
            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                return Response(
                    highlightedKeyWords = decoder.invoke(HIGHLIGHTED_KEY_WORDS)
                )
            }

            /**
             * The key keeps the exact casing highlightedKeyWords, since decoding looks the field
             * up by this string.
             */
            private val HIGHLIGHTED_KEY_WORDS = Attribute.ofOptionalList(Keywords.Companion, "highlightedKeyWords", true)
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder.invoke(HIGHLIGHTED_KEY_WORDS, highlightedKeyWords)
            )
        }
    }

    data class Keywords(
        val subtitle: String,
        val keywords: List<String>
    ): CompositeValue {
        @Keep
        companion object: CompositeValue.Description<GetSearchSuggestionsScreen.Keywords>(GetSearchSuggestionsScreen.Keywords::class) {
            override fun onDecode(decoder: CompositeValue.Decoder): GetSearchSuggestionsScreen.Keywords {
                return GetSearchSuggestionsScreen.Keywords(
                    subtitle = decoder.invoke(SUBTITLE),
                    keywords = decoder.invoke(KEYWORDS)
                )
            }

            private val SUBTITLE = Attribute.of(String.Companion, "subtitle")
            /**
             * String.Companion is the element description here, so the list holds bare strings
             * rather than SearchKeyword objects as in the other suggestion calls.
             */
            private val KEYWORDS = Attribute.ofList(String.Companion, "keywords")
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(
                encoder.invoke(SUBTITLE, subtitle),
                encoder.invoke(KEYWORDS, keywords)
            )
        }
    }

    // Parameterless request: the single instance is both the value and its own description
    object Param: CompositeValue.Description<Param>(Param::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder): Param {
            // Returns the singleton without reading the decoder, because Param has no attributes.
            return Param
        }
    }

    /**
     * This path is versioned and ends with a slash, and the third argument is false where the
     * other two endpoints pass true.
     */
    companion object: ApiDescription(
        "GET",
        "/v2/2407/screens/search_suggestions_screen/",
        false
    )
}
