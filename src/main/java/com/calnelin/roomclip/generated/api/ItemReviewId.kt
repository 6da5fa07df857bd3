/*
 * Typed ID over IdValue.Internal, with a String convenience constructor that builds the Internal
 * for callers.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.IdValue

data class ItemReviewId(override val internal: IdValue.Internal) : IdValue {
    constructor(value: String) : this(internal = IdValue.Internal(value))

    override fun hashCode(): Int = internal.hashCode()

    override fun equals(other: Any?): Boolean {
        return this === other || other is ItemReviewId && other.internal == internal
    }

    @Keep
    companion object : IdValue.Description<ItemReviewId>(
        ItemReviewId::class to ::ItemReviewId,
    )
}
