/*
 * Wraps a plain Int as a typed value. The companion pairs the class with its constructor reference
 * for IntegerValue.Description.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IntegerValue

/** 検索アルゴリズム */
data class SearchAlgorithm(
    override val value: Int,
) : IntegerValue {
    @Keep
    companion object : IntegerValue.Description<SearchAlgorithm>(SearchAlgorithm::class to ::SearchAlgorithm)
}
