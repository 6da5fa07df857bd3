/*
 * Describes a carousel view in a message template: the view fields it overrides from ViewParams,
 * plus a list of child templates shown as cards and a CarouselStyle for their layout.
 */
package message.template.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "carouselView" labels this class in serialized form; items has no default, so it
 * is required, while width and height default to Flex with values 0 and 1.
 */
@Serializable
@SerialName("carouselView")
data class CarouselViewParams(
    override val type: ViewType,                // 组件类型
    override val action: Action? = null,        // 点击动作
    override val width: SizeSpec = SizeSpec(SizeMode.Flex, 0),   // 宽度
    override val height: SizeSpec = SizeSpec(SizeMode.Flex, 1),  // 高度
    override val viewStyle: ViewStyle = ViewStyle(),
    val items: List<TemplateParams>,
    val carouselStyle: CarouselStyle = CarouselStyle()       // 走马灯样式配置
) : ViewParams()
