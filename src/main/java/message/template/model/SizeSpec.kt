/*
 * Maps a serialized size mode and value to Android layout values: resolvePixels gives a width or
 * height for layout params, and getFlexWeight gives a weight for the same spec.
 */
package message.template.model

import android.view.ViewGroup
import enums.SizeMode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Size specification.
 * - [SizeMode.Fixed]: explicit value
 * - [SizeMode.Flex]: MATCH_PARENT (value=0) or WRAP_CONTENT (value=1)
 */
@Serializable
internal data class SizeSpec(
    val type: SizeMode,
    @SerialName("value") private val _value: Int
) {
    fun resolvePixels(): Int = when (type) {
        SizeMode.Fixed -> _value
        // Flex values other than 0 and 1 fall through and are returned unchanged.
        SizeMode.Flex -> when (_value) {
            0 -> ViewGroup.LayoutParams.MATCH_PARENT
            1 -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> _value
        }
    }

    /**
     * Only Flex with value 0 gets weight 1; Flex 1 (wrap) and every Fixed spec get 0.
     */
    fun getFlexWeight(): Float = when (type) {
        SizeMode.Fixed -> 0f
        SizeMode.Flex -> when (_value) {
            0 -> 1f  // MATCH_PARENT
            else -> 0f
        }
    }
}
