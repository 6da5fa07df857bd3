/*
 * Holds optional image display settings decoded by kotlinx serialization, and applies each one
 * that is set to an ImageView, leaving unset properties of the view unchanged.
 */
package message.template.model

import android.graphics.PorterDuff
import android.widget.ImageView
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import message.template.serializer.ColorSerializer

@Serializable
@SerialName("com.sendbird.message.template.model.ImageStyle")
data class ImageStyle(
    val contentMode: ContentMode? = null,
    @Serializable(with = ColorSerializer::class)
    val tintColor: Int? = null,
) {
    fun applyStyle(view: ImageView): ImageStyle {
        contentMode?.let { view.scaleType = it.getScaleType() }
        // SRC_ATOP paints the tint only over the image's existing pixels, so transparent areas
        // stay transparent.
        tintColor?.let { view.setColorFilter(it, PorterDuff.Mode.SRC_ATOP) }

        return this
    }
}
