/*
 * Wraps the login response JSON and builds typed values from it once, at construction: user store,
 * keys, push config, app settings, services and log publishing config. Equality, hashing and
 * toString use only the context and the raw JSON, not the derived fields.
 */
package app.auth

import app.push.PushConfig
import app.service.ServiceType
import app.user.UserStore
import app.utils.getJsonObjectOrNull
import app.utils.getListOrDefault
import app.utils.getLongOrDefault
import app.utils.getStringOrNull
import app.utils.toJsonObjectOrDefault
import com.google.gson.JsonObject
import com.sendbird.android.auth.stat.v_2

internal class LoginInfo(
    private val context: SessionContext,
    val json: JsonObject
) {
    val userStore: UserStore = UserStore(context, json)
    val key: String? = json.getStringOrNull("key")
    val encryptionKey: String? = json.getStringOrNull("ekey")
    val newKey: String? = json.getStringOrNull("new_key")
    val pushConfig: PushConfig = PushConfig(json)
    val appInfo: AuthAppInfo = AuthAppInfo(json)
    /**
     * Falls back to 0 when the key is absent.
     */
    val deviceTokenLastDeletedAt: Long = json.getLongOrDefault("device_token_last_deleted_at", 0L)
    val services: List<ServiceType> = json.getListOrDefault(
        "services",
        emptyList<String>()
    ).mapNotNull { ServiceType.from(it) }
    /**
     * A missing object gives an empty map, and each entry's value is first converted to a
     * JsonObject, or an empty one if it cannot be converted.
     */
    val logPublishConfig: Map<String, v_2> = json.getJsonObjectOrNull("log_publish_config")?.entrySet()?.associate {
        it.key to v_2(it.value.toJsonObjectOrDefault(JsonObject()))
    } ?: emptyMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginInfo) return false
        if (context != other.context) return false
        if (json != other.json) return false
        return true
    }

    override fun hashCode(): Int {
        return context.hashCode() * 31 + json.hashCode()
    }

    override fun toString(): String {
        return "LoginInfo(context=" + context + ", json=" + json + ')'
    }
}
