/*
 * Serializable pair of a method name and an optional action payload that defaults to null.
 */
package message.template.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.sendbird.message.template.model.InternalData")
internal data class InternalData(
    val method: String,
    val payload: ActionPayload? = null,
)
