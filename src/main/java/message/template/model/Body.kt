/*
 * Serializable holder for a template body's ordered list of polymorphic view parameters.
 */
package message.template.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.sendbird.message.template.model.Body")
data class Body(
    val items: List<ViewParams>,
)
