/*
 * Wraps the private "user_action" preferences file with typed getters and setters keyed by the Key
 * enum, so stored names come only from keyName. cleanUp deletes stored entries that match no
 * current Key, and clear erases everything. Writes use apply, so they are saved asynchronously.
 */
package com.calnelin.roomclip.app.system.external

import android.content.Context
import android.content.SharedPreferences

class UserActionSharedPreferences(context: Context) {
    private val pref: SharedPreferences = context.getSharedPreferences("user_action", Context.MODE_PRIVATE)

    fun cleanUp() {
        // 不要な key の削除。Key を入れ替えたときに不要になったやつを削除する
        val currentKeys = pref.all.keys
        Key.values().forEach {
            if (currentKeys.contains(it.keyName)) {
                currentKeys.remove(it.keyName)
            }
        }
        // An editor is opened only when a stale key exists, so a file with no stale keys causes no
        // write.
        if (!currentKeys.isEmpty()) {
            val editor = pref.edit()
            currentKeys.forEach {
                editor.remove(it)
            }
            editor.apply()
        }
    }

    fun clear() {
        pref.edit().clear().apply()
    }


    fun setIntValue(key: Key, value: Int) {
        pref.edit().run {
            putInt(key.keyName, value)
        }.apply()
    }

    fun setStringValue(key: Key, value: String) {
        pref.edit().run {
            putString(key.keyName, value)
        }.apply()
    }

    fun setBooleanValue(key: Key, value: Boolean) {
        pref.edit().run {
            putBoolean(key.keyName, value)
        }.apply()
    }

    fun getIntValue(key: Key, defaultValue: Int): Int = pref.getInt(key.keyName, defaultValue)
    /**
     * A null from getString is mapped to the default value.
     */
    fun getStringValue(key: Key, defaultValue: String): String = pref.getString(key.keyName, defaultValue) ?: defaultValue
    fun getBooleanValue(key: Key, defaultValue: Boolean): Boolean = pref.getBoolean(key.keyName, defaultValue)


    /**
     * Renaming a keyName orphans the old stored value, which cleanUp later deletes.
     */
    enum class Key(val keyName: String) {
        APP_LAUNCH_COUNT("launch_count"),
        PHOTO_POST_COUNT("photo_post_count"),
        APP_REVIEW_STATUS("app_review_status"),
        QUESTION_GUIDANCE_IMPRESSION("question_guidance_impression"),
        QUESTION_GUIDANCE_SHOULD_SHOW("question_guidance_should_show"),
        QUESTION_GUIDANCE_SHOULD_SHOW_THIS_SESSION("question_guidance_should_show_this_session")
    }
}
