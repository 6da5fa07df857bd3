/*
 * Defines a navigation argument type for StringValue subclasses: values go into a Bundle as
 * Serializable, are read back by casting to the reified class, and are parsed from route text by
 * the given constructor.
 */
package com.calnelin.roomclip.common.navigation

import android.os.Bundle
import androidx.navigation.NavType
import com.calnelin.roomclip.infrastructure.apiref.StringValue

inline fun <reified T : StringValue> NavType.Companion.stringValueType(crossinline constructor: (String) -> T): RcNavType<T> = object : RcNavType<T>(T::class.java) {
    override fun put(bundle: Bundle, key: String, value: T) {
        bundle.putSerializable(key, value)
    }

    override fun get(bundle: Bundle, key: String): T {
        // The cast throws if the key holds a different type.
        return T::class.java.cast(bundle.get(key))
    }

    override fun parseValue(value: String): T {
        return constructor(value)
    }
}
