/*
 * Type-dispatched wrapper over one private SharedPreferences file per subclass. get and set pick
 * the typed accessor from the runtime type of the value, supporting only String, Int and Boolean.
 * Subclasses list their valid keys in keyList, and cleanUp deletes every stored key outside that
 * list.
 */
package com.calnelin.roomclip.common.misc

import android.content.Context
import android.content.SharedPreferences

abstract class RcPreferences protected constructor(context: Context, fileName: String) {
    interface PreferencesKey {
        val key: String
    }

    private val pref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    abstract val keyList: List<String>

    fun cleanUp() {
        val keysToRemove = pref.all.keys
        keyList.forEach { key ->
            if (keysToRemove.contains(key)) {
                keysToRemove.remove(key)
            }
        }
        if (keysToRemove.isNotEmpty()) {
            val editor = pref.edit()
            keysToRemove.forEach { key ->
                editor.remove(key)
            }
            editor.apply()
        }
    }

    fun clear() {
        pref.edit().clear().apply()
    }

    /**
     * A default of any other type throws IllegalStateException. A stored value whose type differs
     * from the default's makes the SharedPreferences getter throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(preferencesKey: PreferencesKey, defaultValue: T): T {
        val key = preferencesKey.key
        return when (defaultValue) {
            is String -> (this.pref.getString(key, defaultValue) ?: defaultValue) as T
            is Int ->    this.pref.getInt(key, defaultValue) as T
            is Boolean -> this.pref.getBoolean(key, defaultValue) as T
            else -> throw IllegalStateException("未対応の型のため取得できません。")
        }
    }

    fun <T> set(preferencesKey: PreferencesKey, value: T) {
        val editor = pref.edit()
        val key = preferencesKey.key
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> throw IllegalStateException("未対応の型のため保存できません。")
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply()
    }
}
