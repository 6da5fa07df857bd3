/*
 * A union case that has no attributes: decoding ignores the decoder and always returns this one
 * object.
 */
package com.calnelin.roomclip.generated.api

import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * A union case that carries no value: only its key tells which case it is.
 */
object NoValue : CompositeValue.Description<NoValue>(NoValue::class), CompositeValue.NoAttribute {
    override fun onDecode(decoder: CompositeValue.Decoder): NoValue = NoValue
}
