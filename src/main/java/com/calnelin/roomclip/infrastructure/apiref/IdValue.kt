/*
 * IDs whose raw form is either a number or text, held in an Internal of kind Number or Text. The
 * value and encoded members forward to that Internal. Description builds an Internal from an Int
 * or String source and passes it to the decoder function supplied for the target type.
 */
package com.calnelin.roomclip.infrastructure.apiref

import java.io.Serializable
import kotlin.reflect.KClass

abstract interface IdValue : IdValueLike {
    fun convertToIntegerValue(): Int = internal.convertToIntegerValue()

    override val value: Any?
        get() = internal.value

    override fun encoded(): Any? = value

    val internal: Internal

    interface Internal : Serializable {
        companion object {
            operator fun invoke(int: Int): Internal = Number(int)
            operator fun invoke(value: String): Internal {
                // Strings that parse as Int become Number, so "42" and 42 give equal Internals and
                // "042" gives Number(42); "abc" stays Text.
                return value.toIntOrNull()?.let { Number(it.toInt())} ?: Text(value)
            }
        }

        val value: Any

        fun convertToIntegerValue(): Int
    }

    data class Number(override val value: Int) : Internal {
        override fun convertToIntegerValue(): Int = value
    }

    data class Text(override val value: String) : Internal {
        override fun convertToIntegerValue(): Int = value.toInt()
    }

    abstract class Description<T: IdValue>(
        args: Pair<KClass<T>, (Internal) -> T>
    ) : AbstractDecodeInfo<T, Any>(args.first, BaseType.ObjectType) {
        private val decoder: (Internal) -> T = args.second

        constructor(target: KClass<T>, decoder: (Internal) -> T) : this(target to decoder)

        /**
         * Any other source type throws. A JSON 1.0 reaches this point as a Double, because Int
         * parsing fails and Double parsing succeeds, so it is rejected.
         */
        override fun decode(source: Any): T = when (source) {
            is Int -> decoder(Internal(source))
            is String -> decoder(Internal(source))
            else -> throw IllegalStateException("IDとして意図されないデータが入りました: ${source}")
        }

        companion object
    }
}
