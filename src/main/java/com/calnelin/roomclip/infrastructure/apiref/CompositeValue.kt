/*
 * Lets a Kotlin class act as an API object without holding an AttributeMap. Encoding calls
 * onEncode with the Encoder to list attribute-value pairs. Decoding goes through Description,
 * which wraps the AttributeReader in a Decoder and calls onDecode.
 */
package com.calnelin.roomclip.infrastructure.apiref

import java.io.Serializable
import kotlin.reflect.KClass

/**
 * An API object written as a Kotlin class: [onEncode] pairs each attribute with its property,
 * and the companion [Description] builds the object from the decoded attributes.
 */
interface CompositeValue : Encoder.MapLike, Serializable {
    /**
     * The pairs made by [Encoder.invoke], one per attribute. Generated classes declare the array
     * in several forms, so the pair type is left open here.
     */
    fun onEncode(encoder: Encoder): Array<out Pair<*, *>>

    val attributeMap: AttributeMap
        get() = AttributeMap(*onEncode(Encoder).map { (attribute, value) -> attribute as Attribute<*> to value }.toTypedArray())

    @Suppress("UNCHECKED_CAST")
    override fun toMap(): Map<String, Any> = attributeMap.toMap() as Map<String, Any>

    object Encoder {
        /**
         * Pairs the attribute with the property value in its attribute form (an optional one is
         * wrapped in [Optional]). The result's static type fits every array form of onEncode.
         */
        @Suppress("UNCHECKED_CAST")
        operator fun <A, T> invoke(attribute: Attribute.NullSupported<A, T>, value: T?): Pair<Nothing, Nothing> =
            (attribute.attribute to attribute.toAttributeValue(value)) as Pair<Nothing, Nothing>
    }

    class Decoder(private val reader: AttributeReader) {
        operator fun <T> invoke(attribute: Attribute.NullSupported<*, T>): T = reader.get(attribute)
    }

    /** An object without attributes: encodes as an empty object */
    interface NoAttribute : CompositeValue {
        override fun onEncode(encoder: Encoder): Array<out Pair<*, *>> = emptyArray()
    }

    abstract class Description<T>(type: KClass<*>) :
        AbstractDecodeInfo<T, AttributeReader>(type, BaseType.CustomType(AttributeReader::class)) {

        constructor(target: Class<*>) : this(target.kotlin)

        abstract fun onDecode(decoder: Decoder): T

        override fun decode(source: AttributeReader): T = onDecode(Decoder(source))
    }
}
