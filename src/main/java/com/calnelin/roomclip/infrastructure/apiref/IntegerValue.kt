/*
 * Marks values backed by an Int that encode to that Int, and gives a base decode description that
 * builds T from a Number source through a supplied constructor.
 */
package com.calnelin.roomclip.infrastructure.apiref

import java.io.Serializable
import kotlin.reflect.KClass

interface IntegerValue : Serializable, Encoder.Encodable {
    val value: Int

    override fun encoded(): Int = value


    @Suppress("LeakingThis")
    abstract class Description<T : IntegerValue>(
        args: Pair<KClass<T>, (Int) -> T>
    ) : AbstractDecodeInfo<T, Any>(args.first, BaseType.IntegerType) {
        private val decoder = args.second

        /**
         * Fractional numbers are truncated by toInt, so 3.9 decodes as 3, and a source that is not
         * a Number throws ClassCastException.
         */
        override fun decode(source: Any): T =
            this.decode((source as Number).toInt())

        fun decode(integer: Int): T =
            decoder(integer)

        companion object
    }
}
