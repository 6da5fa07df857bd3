/*
 * Serializable payload whose only field is an optional message, null when absent.
 */
package message.template.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ActionPayload(
    val message: String? = null,
) {
    companion object;
}
