package message.template.model

import android.util.TypedValue
import android.widget.TextView
import enums.FontWeight
import kotlinx.serialization.Serializable
import serializer.ColorSerializer
import utils.BackgroundUtils

/**
 * Consolidated text styling configuration.
 *
 * @property size Font size in SP.
 * @property color ARGB color as Int.
 * @property weight Font weight variant.
 */
@Serializable
internal data class TextStyle(
    val size: Int? = null,
    @Serializable(with = ColorSerializer::class)
    val color: Int? = null,
    val weight: FontWeight? = null
) {
    /**
     * Only non-null fields are applied, so null keeps the view's current size, color or weight.
     * Returns this so calls can be chained.
     */
    fun applyTo(view: TextView): TextStyle {
        // Size is applied in SP, so it scales with the user's font-size setting.
        size?.let { view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
        color?.let { view.setTextColor(it) }
        weight?.let { BackgroundUtils.setFontWeight(view, it.value) }
        return this
    }
}
