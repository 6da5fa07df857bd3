/*
 * Reflection helpers and the JSON entry point for decoding, exposed to Java as DecodableKt.
 * attributes collects the Attribute instances held in a class's static fields, and findDecodeInfo
 * returns the first static AbstractDecodeInfo field. decodeJson converts a kotlinx JsonElement
 * into plain Kotlin values and passes them to Decodable.decode with string-to-number conversion
 * off; a top-level JSON null becomes an empty map.
 */
@file:JvmName("DecodableKt")

package com.calnelin.roomclip.infrastructure.apiref

import java.lang.reflect.Modifier
import kotlin.reflect.KClass

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull

// KClassからAttributeのリストを取得
internal fun KClass<*>.attributes(): List<Attribute<*>> =
    this.java.declaredFields.mapNotNull { field ->
        if (Modifier.isStatic(field.modifiers) && Attribute::class.java.isAssignableFrom(field.type)) {
            try {
                // This allows private static fields to be read. get(null) is valid only because
                // the field is static.
                field.isAccessible = true
                field.get(null) as Attribute<*>
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                // An inaccessible field is printed and skipped, so that attribute is silently left
                // out of the list.
                null
            }
        } else {
            null
        }
    }

// デコード
fun <T, S> AbstractDecodeInfo<T, S>.decodeJson(value: JsonElement): T =
    Decodable.decode(this, value.toNativeValue() ?: emptyMap<Any, Any>())

// KClassからAbstractDecodeInfoを取得
internal fun <T> KClass<*>.findDecodeInfo(): AbstractDecodeInfo<T, Any>? {
    // getDeclaredFields returns fields in no particular order, so with several matching fields the
    // one picked is not fixed.
    return java.declaredFields.find { field ->
        Modifier.isStatic(field.modifiers) && AbstractDecodeInfo::class.java.isAssignableFrom(field.type)
    }?.let { field ->
        try {
            field.isAccessible = true
            field.get(null) as AbstractDecodeInfo<T, Any>
        } catch (e: IllegalAccessException) {
            // Unlike attributes, an access failure here is fatal.
            throw IllegalStateException(e)
        }
    }
}

// JsonElement -> Kotlin の値
private fun JsonElement.toNativeValue(): Any? = when (this) {
    JsonNull -> null
    is JsonArray -> this.map { it.toNativeValue() }
    is JsonObject -> this.mapValues { e -> e.value.toNativeValue() }
    is JsonPrimitive -> {
        // JSON strings stay strings even when numeric. Other primitives try Boolean, then Int,
        // then Double: 42 gives Int 42, while 3000000000 overflows Int and becomes the Double
        // 3.0E9.
        if (isString) content
        else booleanOrNull ?: intOrNull ?: doubleOrNull ?: contentOrNull
    }
}
