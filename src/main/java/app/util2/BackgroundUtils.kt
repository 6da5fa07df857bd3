package app.util2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Creates a RippleDrawable with the theme's highlight color and a specified background drawable,
 * and applies it to the view.
 *
 * @param backgroundDrawable The drawable to be used as the background.
 */
internal fun View.setRippleBackground(backgroundDrawable: Drawable?) {
  val typedValue = TypedValue()
  // The ripple color comes from the theme's colorControlHighlight and is read through its resource
  // id.
  context.theme.resolveAttribute(android.R.attr.colorControlHighlight, typedValue, true)
  background =
    createRippleDrawable(ContextCompat.getColor(context, typedValue.resourceId), backgroundDrawable)
}

/**
 * Sets the text alignment of a TextView based on the given gravity.
 */
internal fun TextView.setTextAlignmentGravity(gravity: Int) {
  // Handles Text Alignment
  if (gravity and Gravity.START == Gravity.START) {
    // START is tested first, so it wins when both are set. If neither flag's bits are fully
    // present, textAlignment is left unchanged.
    textAlignment = TextView.TEXT_ALIGNMENT_VIEW_START
  } else if (gravity and Gravity.END == Gravity.END) {
    textAlignment = TextView.TEXT_ALIGNMENT_VIEW_END
  }
}

/**
 * Creates a RippleDrawable with the given ripple color and a specified background drawable.
 * @param rippleColor The color to use for the ripple effect.
 * @param backgroundDrawable The drawable to be used as the background (bounded mode).
 * @return The RippleDrawable with the given ripple color and the specified background
 */
private fun createRippleDrawable(rippleColor: Int, backgroundDrawable: Drawable?): RippleDrawable {
  // A null mask bounds the ripple by the background drawable. With no background, the ripple is
  // unbounded.
  return RippleDrawable(createColorStateList(rippleColor), backgroundDrawable, null)
}

/**
 * Creates a ColorStateList containing a single color.
 *
 * @param color The color to include in the ColorStateList.
 * @return A ColorStateList with the specified color for default states.
 */
private fun createColorStateList(color: Int): ColorStateList {
  // A single empty state set matches every state, so this one color applies in all states.
  return ColorStateList(arrayOf(IntArray(0)), intArrayOf(color))
}

/**
 * Loads an image using Glide and sets it as the view's background, with optional corner radius
 * and ripple effect.
 *
 * @param url The URL of the image to load.
 * @param radius The corner radius in dp. If greater than 0, rounded corners are applied.
 * @param isClickable If true, applies a ripple effect to the view background.
 */
internal fun View.loadImage(url: String, radius: Int, isClickable: Boolean) {
  // DiskCacheStrategy.ALL caches both the source data and the decoded result.
  val builder: RequestBuilder<Drawable> = Glide.with(this)
    .asDrawable()
    .load(url)
    .diskCacheStrategy(DiskCacheStrategy.ALL)

  val transformedRequestOptions = if (radius > 0) {
    // radius is given in dp and converted to pixels, because RoundedCorners works in pixels.
    builder.apply(
      RequestOptions().transform(RoundedCorners(context.resources.intToDp(radius)))
    )
  } else {
    builder
  }

  // A CustomViewTarget is used because the result becomes the view's background rather than an
  // ImageView's image.
  transformedRequestOptions.into(object : CustomViewTarget<View, Drawable>(this) {
    override fun onResourceReady(
      resource: Drawable,
      transition: Transition<in Drawable>?
    ) {
      if (isClickable) {
        this@loadImage.setRippleBackground(resource)
      } else {
        this@loadImage.background = resource
      }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    override fun onResourceCleared(placeholder: Drawable?) {
      this@loadImage.background = null
    }
  })
}

/**
 * Sets the text appearance for a TextView using a style resource.
 *
 * @param context The context passed by the caller.
 * @param resId The resource ID of the style to apply.
 */
internal fun TextView.setTextAppearanceRes(context: Context, resId: Int) {
  setTextAppearance(resId)
}

/**
 * Modifies the typeface style of a TextView.
 *
 * @param style The typeface style constant from Typeface (e.g., [Typeface.BOLD], [Typeface.ITALIC]).
 */
internal fun TextView.setTypefaceStyle(style: Int) {
  // The style is derived from the current typeface, so the family is kept and only the style
  // changes.
  typeface = Typeface.create(typeface, style)
}
