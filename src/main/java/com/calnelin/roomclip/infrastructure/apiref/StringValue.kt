/*
 * Marks values backed by a String that encode to that String, and gives a base decode description
 * that builds T from a String source with a supplied function.
 */
package com.calnelin.roomclip.infrastructure.apiref

import java.io.Serializable
import kotlin.reflect.KClass

interface StringValue : Serializable, Encoder.Encodable {
    val value: String

    override fun encoded(): String = value


    @Suppress("LeakingThis")
    abstract class Description<T : StringValue>(
        args: Pair<KClass<T>, (String) -> T>
    ) : AbstractDecodeInfo<T, String>(args.first, BaseType.StringType) {
        private val decoder = args.second

        /**
         * Lets subclasses pass the class and decoder separately, which are then paired for the
         * primary constructor.
         */
        constructor(target: KClass<T>, decoder: (String) -> T) : this(target to decoder)

        override fun decode(source: String): T =
            decoder(source)

        companion object
    }
}
