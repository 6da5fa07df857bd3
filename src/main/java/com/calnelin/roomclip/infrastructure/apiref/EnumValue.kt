/*
 * Enum-like values that wrap a raw value and encode as that raw value; Description decodes a raw
 * source by finding the listed instance whose value equals it.
 */
package com.calnelin.roomclip.infrastructure.apiref

import java.io.Serializable
import kotlin.reflect.KClass

interface EnumValue<T> : Serializable, Encoder.Encodable {
    val value: T

    override fun encoded(): T = value

    abstract class Description<T : EnumValue<*>>(
        args: Pair<KClass<T>, List<T>>
    ) : AbstractDecodeInfo<T, Any>(args.first, BaseType.ObjectType) {
        private val values: List<T> = args.second

        constructor(target: KClass<T>, values: List<T>) : this(target to values)

        /**
         * first throws NoSuchElementException when nothing matches. equals is used, so the Int 1
         * does not match "1".
         */
        override fun decode(source: Any): T = values.first { it.value == source }

        companion object
    }
}
