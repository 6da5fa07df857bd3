/*
 * Models one tracking parameter as a key string plus a value that is either an Int or a String.
 * The companion decodes both attributes into an instance, and onEncode writes them back with the
 * same constants. The nested Value union has its own companion, which offers one candidate for
 * each alternative, each paired with the constructor that wraps it.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.UnionValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

// AUTOMATICALLY GENERATED FILE
// DO NOT MODIFY DIRECTLY

data class GaApplinkTrackingInfoParameter(
    val key: String,
    val value: Value
) : CompositeValue {
    @Keep
    companion object : Description<GaApplinkTrackingInfoParameter>(GaApplinkTrackingInfoParameter::class) {
        private val KEY =
            Attribute.of(String, "key")

        /**
         * The attribute type here is the Value companion, so Value's own onDecode handles this
         * field.
         */
        private val VALUE =
            Attribute.of(Value, "value")

        override fun onDecode(decoder: Decoder) =
            GaApplinkTrackingInfoParameter(
                key = decoder(KEY),
                value = decoder(VALUE)
            )
    }

    override fun onEncode(encoder: Encoder) =
        arrayOf(
            encoder(KEY, key),
            encoder(VALUE, value)
        )

    sealed interface Value : UnionValue {
        @Keep
        companion object : UnionValue.Description<Value>(Value::class) {
            private val INT_VALUE =
                Attribute.ofOptional(Int, name = "intValue", false)
            private val STRING_VALUE =
                Attribute.ofOptional(String, name = "stringValue", false)

            /**
             * Each entry pairs an optional attribute with the constructor that wraps its content;
             * for example, an "intValue" field feeds IntValue.
             */
            override fun onDecode(decoder: UnionValue.Decoder) =
                arrayOf(
                    decoder(INT_VALUE, ::IntValue),
                    decoder(STRING_VALUE, ::StringValue)
                )
        }

        data class IntValue(val value: Int) : Value

        data class StringValue(val value: String) : Value
    }
}
