package message.template.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Style properties for cascade layout
 */
@Serializable
@SerialName("com.sendbird.message.template.model.CascadeStyle")
data class CascadeStyle(
    val spacing: Int = 10
)
