/*
 * Gives one shared Gson instance that serializes every field but skips values of type
 * SessionContext, so objects that hold a session context turn into JSON without it.
 */
package app.auth

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object GsonProvider {
    val gson: Gson = GsonBuilder()
        .setExclusionStrategies(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes): Boolean {
                return false
            }

            override fun shouldSkipClass(clazz: Class<*>): Boolean {
                return clazz == SessionContext::class.java
            }
        })
        .create()
}
