/*
 * Serializable parameters for a box view, a container whose child items are arranged along its
 * orientation, which defaults to a row, with its own alignment and optional nested items.
 */
package message.template.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "box" is the polymorphic type name for this subclass, and orientation is read from and written
 * to the JSON key "layout".
 */
@Serializable
@SerialName("box")
data class BoxViewParams(
    override val type: ViewType,
    override val action: Action? = null,
    override val width: SizeSpec = SizeSpec(SizeMode.Flex, 0),
    override val height: SizeSpec = SizeSpec(SizeMode.Flex, 1),
    override val viewStyle: ViewStyle = ViewStyle(),
    val align: Align = Align(),
    @SerialName("layout")
    val orientation: Orientation = Orientation.Row,
    val items: List<ViewParams>? = null
) : ViewParams()
