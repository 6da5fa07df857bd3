/*
 * Defines a decode step from source type S to result T, together with its target class and source
 * base type. Subclasses implement decode. tryDecode turns a thrown UnsupportedValue into a
 * returned result, while IllegalValue and any other exception still propagate. Result is sealed:
 * Success carries the value. The two error singletons are both exceptions and results, so
 * valueOrThrow rethrows that same instance.
 */
package com.calnelin.roomclip.infrastructure.apiref

import kotlin.reflect.KClass

/**
 * Base class for [DecodeInfo].
 *
 * @param <T> 変換後のAPI型
 * @param <S> 変換元のAPI型
 */
abstract class AbstractDecodeInfo<T, S>(
    /** 変換先の型 */
    val target: KClass<*>,
    /** 変換元の型 */
    val baseSourceType: BaseType<S>
) {
    /** 変換元が [AttributeMap]であるか */
    fun acceptsAttributeMap(): Boolean {
        // This is true only for a CustomType whose class equals AttributeMap exactly; a subtype's
        // class does not match.
        return (baseSourceType is BaseType.CustomType
                && baseSourceType.clazz == AttributeMap::class)
    }

    /** 変換元が [AttributeReader]であるか */
    fun acceptsAttributeReader(): Boolean {
        return (baseSourceType is BaseType.CustomType
                && baseSourceType.clazz == AttributeReader::class)
    }

    abstract fun decode(source: S): T

    /**
     * デコード処理を行う。[Result.UnsupportedValue]はデコード対象外扱いとして失敗扱い。
     * @param source デコード元
     * @return デコード結果
     */
    fun tryDecode(source: S): Result<T> {
        return try {
            Result.Success(decode(source))
        } catch (e: Result.UnsupportedValue) {
            // UnsupportedValue is itself a Result<Nothing>, so the caught singleton is returned as
            // the failure.
            e
        }
    }

    /**
     * 処理結果の種別。
     * @param <T> デコードした値の型
     */
    sealed interface Result<out T> {
        /** 変換に成功した場合は、変換後の値を返す */
        fun valueOrThrow(): T

        /**
         * The internal constructor limits creating Success to this module.
         */
        class Success<T> internal constructor(val value: T) : Result<T> {
            override fun valueOrThrow(): T {
                return value
            }

            override fun toString(): String {
                return "$value"
            }
        }

        /** サポート外の値形式。失敗扱いではあるが、エラーとしてログ等を出す必要なし */
        object UnsupportedValue : RuntimeException("UnsupportedValue()"), Result<Nothing> {
            override fun valueOrThrow(): Nothing {
                throw this
            }

            override fun toString(): String {
                val message = this.message
                // The constructor always sets the message, so this yields "UnsupportedValue()".
                return message ?: ""
            }
        }

        /** 不正な値。変換失敗でエラーログ等を出す必要があり */
        object IllegalValue : IllegalArgumentException("IllegalValue()"), Result<Nothing> {
            override fun valueOrThrow(): Nothing {
                throw this
            }
        }
    }
}
