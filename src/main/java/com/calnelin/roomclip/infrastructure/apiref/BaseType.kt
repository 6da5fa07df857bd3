/*
 * Each kind's cast checks a raw value and returns it typed, or returns null.
 * Attribute.isAssignableFrom relies on that null to reject values, and typeName feeds its type
 * descriptions. The class is sealed, so these nested objects and classes are the only kinds.
 */
package com.calnelin.roomclip.infrastructure.apiref

import kotlin.reflect.KClass

/**
 * The kind of raw value (as read from JSON) an attribute holds. [cast] gives the value as that
 * kind, or null when it is not of it.
 */
sealed class BaseType<out T> {
    abstract fun cast(value: Any?): T?

    abstract val typeName: String

    object ObjectType : BaseType<Any>() {
        /**
         * Returns any value unchanged, so only null fails the check.
         */
        override fun cast(value: Any?): Any? = value
        override val typeName: String get() = "Object"
    }

    /** A number that stands for an exact integer, so 3.0 is read as 3 and 3.5 is refused. */
    object IntegerType : BaseType<Int>() {
        override fun cast(value: Any?): Int? = BaseTypeKt.toExactInt(value)
        override val typeName: String get() = "Int"
    }

    object DoubleType : BaseType<Double>() {
        override fun cast(value: Any?): Double? = (value as? Number)?.toDouble()
        override val typeName: String get() = "Double"
    }

    object BooleanType : BaseType<Boolean>() {
        /**
         * No conversion is done, so the string "true" gives null.
         */
        override fun cast(value: Any?): Boolean? = value as? Boolean
        override val typeName: String get() = "Boolean"
    }

    object StringType : BaseType<String>() {
        override fun cast(value: Any?): String? = value as? String
        override val typeName: String get() = "String"
    }

    /** A class decoded through the decode info held in one of its static fields. */
    data class CustomType<T : Any>(val clazz: KClass<T>) : BaseType<T>() {
        override fun cast(value: Any?): T? =
            if (clazz.javaObjectType.isInstance(value)) clazz.javaObjectType.cast(value) else null

        override val typeName: String get() = clazz.java.simpleName
    }

    /** A type decoded through the given decode info. */
    class DescribedType<T>(val info: AbstractDecodeInfo<T, *>) : BaseType<T>() {
        @Suppress("UNCHECKED_CAST")
        val description: AbstractDecodeInfo<T, Any> get() = info as AbstractDecodeInfo<T, Any>

        @Suppress("UNCHECKED_CAST")
        override fun cast(value: Any?): T? =
            if (info.target.javaObjectType.isInstance(value)) value as T else null

        override val typeName: String get() = info.target.java.simpleName
    }
}
