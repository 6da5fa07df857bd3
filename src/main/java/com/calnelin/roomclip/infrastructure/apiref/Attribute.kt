/*
 * Describes each field of an API object and converts values between the form callers use and the
 * form the AttributeMap stores. Java code gets a bare Attribute from the class-based factories.
 * Kotlin code gets a NullSupported wrapper, which stores optional values as Optional but hands
 * them out as nullable plain values. isAssignableFrom checks a raw value against the attribute's
 * base type, list flag, optional flag and any constant; typeDescription and toString render that
 * shape as text.
 */
package com.calnelin.roomclip.infrastructure.apiref

/**
 * One named value of an API object: its wire key, the kind of its elements, and whether it is a
 * list, optional (absent or null decodes to [Optional.empty]) or a constant (an enum case).
 * Attributes compare by identity, so each declared constant is its own key.
 *
 * @param <T> the attribute value: the element, a List of it, or an Optional of either
 */
class Attribute<T> private constructor(
    @JvmField val name: String,
    val baseType: BaseType<*>,
    val isList: Boolean,
    val isOptional: Boolean,
    /** An empty string or list is read as absent instead of failing */
    val allowsEmpty: Boolean,
    private val constant: Any? = null,
) {
    @Suppress("UNCHECKED_CAST")
    fun cast(value: Any?): T = value as T

    /** Whether the value fits this attribute; a constant accepts only its own value */
    fun isAssignableFrom(value: Any?): Boolean {
        // With a constant, the base type and flags are ignored; only a value equal to the constant
        // passes.
        if (constant != null) return constant == value
        // For an optional attribute the Optional is unwrapped first. An empty Optional passes at
        // once, while a bare value or null fails. Example: Optional.empty() gives true, null gives
        // false, and Optional.of(5) goes on to check 5.
        val present = if (isOptional) (value as? Optional<*>)?.orElse(null) ?: return value is Optional<*> else value
        // A list passes only if every element casts to the base type, so an empty list passes. A
        // single value fails when cast gives null; with StringType, for example, the number 5
        // fails.
        return if (isList) present is List<*> && present.all { baseType.cast(it) != null } else baseType.cast(present) != null
    }

    fun typeDescription(): String {
        // For example, an optional list of Int reads Optional<List<Int>>.
        val element = if (isList) "List<${baseType.typeName}>" else baseType.typeName
        return if (isOptional) "Optional<$element>" else element
    }

    override fun toString(): String = "Attribute($name: ${typeDescription()})"

    /**
     * The Kotlin view of an attribute: [T] is the constructor parameter's type, which for an
     * optional attribute stands for the Optional's content (null when empty).
     */
    class NullSupported<A, out T>(@JvmField val attribute: Attribute<A>) {
        val name: String get() = attribute.name

        @Suppress("UNCHECKED_CAST")
        fun castFromAttributeValue(value: Any?): T =
            (if (attribute.isOptional) (value as Optional<*>).orElse(null) else value) as T

        /** An empty string or list where the attribute allows no empty value is written as absent, which the decoder reads back as empty */
        @Suppress("UNCHECKED_CAST")
        fun toAttributeValue(value: @UnsafeVariance T?): A =
            (if (attribute.isOptional) (if (value == null || (!attribute.allowsEmpty && (value == "" || value == emptyList<Any>()))) Optional.empty() else Optional.of(value)) else value) as A

        override fun toString(): String = attribute.toString()
    }

    companion object {
        /**
         * Every factory except ofConstant comes here. The constant parameter keeps its null
         * default, so only ofConstant makes a constant attribute.
         */
        private fun <T> create(type: BaseType<*>, name: String, list: Boolean, optional: Boolean, allowsEmpty: Boolean) =
            Attribute<T>(name, type, list, optional, allowsEmpty)

        private fun typeOf(info: AbstractDecodeInfo<*, *>): BaseType<*> = BaseType.DescribedType(info)

        // Java: the element kind is given as a class (decoded through its static decode info)

        @JvmStatic
        fun <T : Any> of(description: Class<T>, name: String): Attribute<T> =
            create(baseTypeOf(description), name, false, false, false)

        /**
         * The Java factories return a bare Attribute with no NullSupported view. Each gets its
         * element kind from baseTypeOf applied to the class.
         */
        @JvmStatic
        fun <T : Any> ofList(description: Class<T>, name: String): Attribute<List<T>> =
            create(baseTypeOf(description), name, true, false, false)

        @JvmStatic
        fun <T : Any> ofOptional(description: Class<T>, name: String, allowsEmpty: Boolean): Attribute<Optional<T>> =
            create(baseTypeOf(description), name, false, true, allowsEmpty)

        @JvmStatic
        fun <T : Any> ofOptionalList(description: Class<T>, name: String, allowsEmpty: Boolean): Attribute<Optional<List<T>>> =
            create(baseTypeOf(description), name, true, true, allowsEmpty)

        /** An enum case: matches only [value] */
        @JvmStatic
        fun <T : Any> ofConstant(value: T, name: String): Attribute<T> =
            Attribute(name, baseTypeOf(value.javaClass), false, false, false, value)

        // Kotlin: the element kind is given as a base type, a decode info (a companion object),
        // or the companion of String, Int, Double or Boolean

        fun <T> of(description: BaseType<T>, name: String) =
            NullSupported<T, T>(create(description, name, false, false, false))

        /**
         * The Kotlin factories wrap the attribute in NullSupported. For optional ones the second
         * type parameter drops the Optional, so ofOptional(BaseType.IntegerType, "n", false)
         * yields NullSupported<Optional<Int>, Int>.
         */
        fun <T> ofList(description: BaseType<T>, name: String) =
            NullSupported<List<T>, List<T>>(create(description, name, true, false, false))

        fun <T> ofOptional(description: BaseType<T>, name: String, allowsEmpty: Boolean) =
            NullSupported<Optional<T>, T>(create(description, name, false, true, allowsEmpty))

        fun <T> ofOptionalList(description: BaseType<T>, name: String, allowsEmpty: Boolean) =
            NullSupported<Optional<List<T>>, List<T>>(create(description, name, true, true, allowsEmpty))

        /**
         * A decode info used as the element kind becomes a DescribedType, whose cast accepts only
         * instances of the info's target class.
         */
        fun <T> of(description: AbstractDecodeInfo<T, *>, name: String) =
            NullSupported<T, T>(create(typeOf(description), name, false, false, false))

        fun <T> ofList(description: AbstractDecodeInfo<T, *>, name: String) =
            NullSupported<List<T>, List<T>>(create(typeOf(description), name, true, false, false))

        fun <T> ofOptional(description: AbstractDecodeInfo<T, *>, name: String, allowsEmpty: Boolean) =
            NullSupported<Optional<T>, T>(create(typeOf(description), name, false, true, allowsEmpty))

        fun <T> ofOptionalList(description: AbstractDecodeInfo<T, *>, name: String, allowsEmpty: Boolean) =
            NullSupported<Optional<List<T>>, List<T>>(create(typeOf(description), name, true, true, allowsEmpty))

        /**
         * The companion object is only a type tag that lets callers write Attribute.of(String,
         * "key"). It is never read, and the call forwards to the StringType overload.
         */
        fun of(@Suppress("UNUSED_PARAMETER") description: String.Companion, name: String) = of(BaseType.StringType, name)
        fun ofList(@Suppress("UNUSED_PARAMETER") description: String.Companion, name: String) = ofList(BaseType.StringType, name)
        fun ofOptional(@Suppress("UNUSED_PARAMETER") description: String.Companion, name: String, allowsEmpty: Boolean) =
            ofOptional(BaseType.StringType, name, allowsEmpty)
        fun ofOptionalList(@Suppress("UNUSED_PARAMETER") description: String.Companion, name: String, allowsEmpty: Boolean) =
            ofOptionalList(BaseType.StringType, name, allowsEmpty)

        fun of(@Suppress("UNUSED_PARAMETER") description: Int.Companion, name: String) = of(BaseType.IntegerType, name)
        fun ofList(@Suppress("UNUSED_PARAMETER") description: Int.Companion, name: String) = ofList(BaseType.IntegerType, name)
        fun ofOptional(@Suppress("UNUSED_PARAMETER") description: Int.Companion, name: String, allowsEmpty: Boolean) =
            ofOptional(BaseType.IntegerType, name, allowsEmpty)
        fun ofOptionalList(@Suppress("UNUSED_PARAMETER") description: Int.Companion, name: String, allowsEmpty: Boolean) =
            ofOptionalList(BaseType.IntegerType, name, allowsEmpty)

        /**
         * DoubleType accepts any Number, so an Int 3 in the source reads as 3.0.
         */
        fun of(@Suppress("UNUSED_PARAMETER") description: Double.Companion, name: String) = of(BaseType.DoubleType, name)
        fun ofList(@Suppress("UNUSED_PARAMETER") description: Double.Companion, name: String) = ofList(BaseType.DoubleType, name)
        fun ofOptional(@Suppress("UNUSED_PARAMETER") description: Double.Companion, name: String, allowsEmpty: Boolean) =
            ofOptional(BaseType.DoubleType, name, allowsEmpty)
        fun ofOptionalList(@Suppress("UNUSED_PARAMETER") description: Double.Companion, name: String, allowsEmpty: Boolean) =
            ofOptionalList(BaseType.DoubleType, name, allowsEmpty)

        /**
         * BooleanType accepts only real Boolean values; the string "true" fails.
         */
        fun of(@Suppress("UNUSED_PARAMETER") description: Boolean.Companion, name: String) = of(BaseType.BooleanType, name)
        fun ofList(@Suppress("UNUSED_PARAMETER") description: Boolean.Companion, name: String) = ofList(BaseType.BooleanType, name)
        fun ofOptional(@Suppress("UNUSED_PARAMETER") description: Boolean.Companion, name: String, allowsEmpty: Boolean) =
            ofOptional(BaseType.BooleanType, name, allowsEmpty)
        fun ofOptionalList(@Suppress("UNUSED_PARAMETER") description: Boolean.Companion, name: String, allowsEmpty: Boolean) =
            ofOptionalList(BaseType.BooleanType, name, allowsEmpty)
    }
}
