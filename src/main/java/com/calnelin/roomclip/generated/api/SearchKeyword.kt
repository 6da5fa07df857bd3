/*
 * Pairs a search string with the SearchAlgorithm to apply, and encodes both under the algorithm
 * and value keys of a composite value. The companion's attributes drive both onDecode and
 * onEncode. Equality and hashing use both fields, so two keywords with the same text but different
 * algorithms are different values.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * 検索キーワード
 *
 */
class SearchKeyword(
    private val algorithm: SearchAlgorithm,
    val value: String
) : CompositeValue {

    @Keep
    companion object : CompositeValue.Description<SearchKeyword>(SearchKeyword::class) {
        private val ALGORITHM = Attribute.of(
            SearchAlgorithm.Companion,
            "algorithm"
        )
        private val VALUE = Attribute.of(
            String,
            "value"
        )

        override fun onDecode(decoder: CompositeValue.Decoder): SearchKeyword = SearchKeyword(
            algorithm = decoder(ALGORITHM),
            value = decoder(VALUE)
        )
    }

    override fun onEncode(encoder: CompositeValue.Encoder) =
        arrayOf(
            encoder(ALGORITHM, algorithm),
            encoder(VALUE, value)
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchKeyword) return false
        return this.algorithm == other.algorithm &&
            this.value == other.value
    }

    /**
     * This is algorithm's hash times 31 plus the string's hash, so the algorithm changes the
     * result even when the text is identical.
     */
    override fun hashCode(): Int {
        var result = this.algorithm.hashCode() * 31
        result += this.value.hashCode()
        return result
    }

    override fun toString(): String = "SearchKeyword(algorithm=$algorithm, value=$value)"

}
