/*
 * Reads a notification's label, template key, template variables and tags from a JSON object once
 * at construction, substituting empty values for missing fields.
 */
package app.channel

import com.google.gson.JsonObject
import json.getJsonObject
import json.getList
import json.getString
import json.toMap

@Suppress("MemberVisibilityCanBePrivate")
class NotificationData(obj:JsonObject) {
    val label = getString(obj, "label", "")
    val templateKey = getString(obj, "template_key","")
    /**
     * A missing template_variables object is read as an empty JsonObject.
     */
    val templateVariables: Map<String, Any?> = getJsonObject(obj, "template_variables",JsonObject()).toMap()
    val tags = getList(obj, "tags") ?: emptyList()

    override fun toString(): String {
        return "NotificationData(label='$label', templateKey='$templateKey', templateVariables=$templateVariables, tags=$tags)"
    }
}
