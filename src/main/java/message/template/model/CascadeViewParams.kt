package message.template.model

import message.template.consts.SizeMode
import message.template.consts.ViewType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parameters of a cascade view, serialized under the name "cascadeView".
 */
@Serializable
@SerialName("cascadeView")
data class CascadeViewParams(
    val type: ViewType,
    override val action: Action? = null,
    override val width: SizeSpec = SizeSpec(SizeMode.Flex, 0),
    override val height: SizeSpec = SizeSpec(SizeMode.Flex, 1),
    val viewStyle: ViewStyle = ViewStyle(),
    val items: List<TemplateParams>,
    val cascadeStyle: CascadeStyle = CascadeStyle()
) : ViewParams()
