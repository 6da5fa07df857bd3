package message.template.model

import android.view.View
import kotlinx.serialization.Serializable
import utils.DimensionUtils

/**
 * Multi-direction padding configuration.
 *
 * @property top Top padding.
 * @property bottom Bottom padding.
 * @property left Left padding.
 * @property right Right padding.
 */
@Serializable
internal data class Padding(
    val top: Int = 0,
    val bottom: Int = 0,
    val left: Int = 0,
    val right: Int = 0
) {
    /**
     * Each side is converted from its stored dimension to pixels with the view's own resources, so
     * the result follows that device's density.
     */
    fun applyTo(view: View) {
        val resources = view.context.resources
        // setPaddingRelative takes start, top, end, bottom, so left becomes start and right
        // becomes end, and they swap sides in right-to-left layouts.
        view.setPaddingRelative(
            DimensionUtils.dimensionToPixels(resources, left),
            DimensionUtils.dimensionToPixels(resources, top),
            DimensionUtils.dimensionToPixels(resources, right),
            DimensionUtils.dimensionToPixels(resources, bottom)
        )
    }
}
