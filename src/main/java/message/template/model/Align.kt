/*
 * Serializable alignment pair that defaults to left and top.
 */
package message.template.model

import kotlinx.serialization.Serializable
import message.template.enums.HorizontalAlign
import message.template.enums.VerticalAlign

@Serializable
internal data class Align(
    val horizontal: HorizontalAlign = HorizontalAlign.Left,
    val vertical: VerticalAlign = VerticalAlign.Top,
) {
    /**
     * Combines the horizontal and vertical values by bitwise OR into one flags integer.
     */
    val flags: Int
        get() = horizontal.value or vertical.value

    companion object;
}
