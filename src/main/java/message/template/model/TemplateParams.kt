package message.template.model

import kotlinx.serialization.Serializable

/**
 * Template parameters with their version and body.
 */
@Serializable
internal data class TemplateParams(
    val version: Int,
    val body: Body
)
