/*
 * Stores attribute values keyed by Attribute identity, in insertion order, and reads them back in
 * typed form. Builder collects entries and snapshots them into a new map.
 */
package com.calnelin.roomclip.infrastructure.apiref

/**
 * Attribute values of one API object, in insertion order. A missing optional attribute reads as
 * [Optional.empty], a missing required one as null.
 */
class AttributeMap private constructor(private val values: Map<Attribute<*>, Any?>) :
    Iterable<Map.Entry<Attribute<*>, Any?>> {

    /**
     * A repeated attribute keeps its first position but takes the last value, as LinkedHashMap
     * does.
     */
    constructor(vararg entries: Pair<Attribute<*>, Any?>) : this(linkedMapOf(*entries))

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(attribute: Attribute<T>): T =
        (if (attribute !in values && attribute.isOptional) Optional.empty<Any>() else values[attribute]) as T

    operator fun <T> get(attribute: Attribute.NullSupported<*, T>): T =
        attribute.castFromAttributeValue(get(attribute.attribute))

    /** Wire key to attribute value, for encoding */
    fun toMap(): Map<String, Any?> = values.entries.associate { it.key.name to it.value }

    override fun iterator(): Iterator<Map.Entry<Attribute<*>, Any?>> = values.entries.iterator()

    override fun toString(): String = toMap().toString()

    class Builder {
        private val values = LinkedHashMap<Attribute<*>, Any?>()

        fun <T> put(key: Attribute<T>, value: T): Builder {
            values[key] = value
            return this
        }

        // Copies the entries, so later put calls on the builder leave maps already built
        // unchanged.
        fun build(): AttributeMap = AttributeMap(LinkedHashMap(values))
    }
}
