/*
 * Reads a notification filter's id, name and default flag from JSON, and can write the same three
 * fields back out.
 */
package app.channel

import com.google.gson.JsonObject
import json.getBoolean
import json.getLong
import json.getString

@Suppress("MemberVisibilityCanBePrivate")
class NotificationFilter(obj: JsonObject) {
    val id = getLong(obj, "id", 0)
    val name = getString(obj, "name", "")
    val isDefault = getBoolean(obj, "is_default", false)
    /**
     * The default filter maps to "*" and others to their id, e.g. id 42 gives "42"; the value is
     * computed on first access.
     */
    val customType by lazy { if (isDefault) "*" else "$id" }

    fun toJson() = JsonObject().apply {
        addProperty("id", id)
        addProperty("name", name)
        addProperty("is_default", isDefault)
    }

    override fun toString(): String {
        return "NotificationFilter(id='$id', name='$name', isDefault=$isDefault, customType=$customType)"
    }
}
