package message.template.model

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlin.LazyThreadSafetyMode

@Serializable
@JsonClassDiscriminator("type")
sealed class ViewParams {
    abstract val action: Action?
    abstract val width: SizeSpec
    abstract val height: SizeSpec

    /**
     * Applies view parameters such as size and weight to a layout params object.
     *
     * Width and height are resolved to pixel values based on their size mode:
     *  - [SizeMode.Fixed]: value is converted to pixels.
     *  - any other mode: value is used as-is.
     * Weight is applied to LinearLayout.LayoutParams based on the parent's orientation.
     *
     * @param context Context used to obtain resources
     * @param layoutParams The layout params to apply values to
     * @param orientation Parent layout orientation; used to resolve weight to the correct axis
     * @return The modified layout params
     */
    fun applyToLayoutParams(
        context: Context,
        layoutParams: ViewGroup.LayoutParams,
        orientation: Orientation,
    ): ViewGroup.LayoutParams {
        val resources = context.resources

        // Resolve width to pixels
        layoutParams.width = when (width.type) {
            // Only Fixed sizes go through toPixels; every other mode's value is written straight
            // to the params, so it must already be a value the layout params accept.
            SizeMode.Fixed -> DimensionUtils.toPixels(resources, width.resolvePixels())
            else -> width.resolvePixels() // used as-is
        }

        // Resolve height to pixels
        layoutParams.height = when (height.type) {
            SizeMode.Fixed -> DimensionUtils.toPixels(resources, height.resolvePixels())
            else -> height.resolvePixels() // used as-is
        }

        // Apply weight to the correct axis based on parent orientation
        if (layoutParams is LinearLayout.LayoutParams) {
            // Weight follows the main axis: a Row parent distributes width, a Column parent
            // distributes height. The other dimension's flexWeight is ignored.
            layoutParams.weight = when (orientation) {
                Orientation.Row -> width.flexWeight
                Orientation.Column -> height.flexWeight
            }
        }

        // The same object passed in is mutated and returned, not a copy.
        return layoutParams
    }

    companion object {
        /**
         * PUBLICATION mode lets concurrent first callers each build the serializer, but all
         * readers then see the single instance that was published first.
         */
        private val cachedSerializer: KSerializer<ViewParams> by lazy(LazyThreadSafetyMode.PUBLICATION) {
            // The subclass array and serializer array are paired by index, so both must list the
            // same classes in the same order. Adding a subclass without an entry in both arrays
            // leaves it unserializable.
            SealedClassSerializer(
                "com.sendbird.message.template.model.ViewParams",
                ViewParams::class,
                arrayOf(
                    BoxViewParams::class,
                    CachedMessagesResult::class,
                    CarouselViewParams::class,
                    CascadeViewParams::class,
                    ImageOverlayParams::class,
                    ImageParams::class,
                    TextParams::class,
                ),
                arrayOf(
                    BoxViewParams.serializer(),
                    CachedMessagesResult.serializer(),
                    CarouselViewParams.serializer(),
                    CascadeViewParams.serializer(),
                    ImageOverlayParams.serializer(),
                    ImageParams.serializer(),
                    TextParams.serializer(),
                ),
                arrayOf(JsonClassDiscriminator("type"))
            )
        }

        fun serializer(): KSerializer<ViewParams> = cachedSerializer

        /**
         * This method writes nothing for the base class.
         */
        @JvmStatic
        fun writeSelf(self: ViewParams, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        }
    }
}
