package com.calnelin.roomclip.infrastructure.apiref

import kotlin.reflect.KClass

interface UnionValue {
    class Decoder(
        private val reader: AttributeReader
    ) {
        /**
         * Returns null when the attribute is absent, so each union branch yields at most one pair.
         */
        operator fun <T, R> invoke(
            attribute: Attribute.NullSupported<*, T>,
            constructor: (value: T) -> R
        ): Pair<Attribute.NullSupported<*, T>, R>? =
            this.reader.get(attribute)?.let { attribute to constructor(it) }
    }

    abstract class Description<T : UnionValue>(
        args: KClass<T>
    ) : AbstractDecodeInfo<T, AttributeReader>(args, BaseType.CustomType(AttributeReader::class)) {
        constructor(target: Class<T>) : this(target.kotlin)

        override fun decode(source: AttributeReader): T {
            // Exactly one branch must be present: none throws Result.UnsupportedValue, and two or
            // more throw with the attribute names listed. Absent branches give null.
            val tmpResults = this.onDecode(Decoder(source)).filterNotNull()

            if (tmpResults.isEmpty()) {
                throw Result.UnsupportedValue
            }

            if (tmpResults.size > 1) {
                throw IllegalArgumentException(
                    "Unionの値が複数あります: ${tmpResults.map { it.first }}"
                )
            }

            // The cast is unchecked, so onDecode must build every branch as a T.
            @Suppress("UNCHECKED_CAST")
            return tmpResults.first().second as T
        }

        /**
         * Subclasses call the Decoder once per branch and return its results.
         */
        abstract fun onDecode(
            param: Decoder
        ): Array<out Pair<*, Any?>?>


        companion object
    }
}
