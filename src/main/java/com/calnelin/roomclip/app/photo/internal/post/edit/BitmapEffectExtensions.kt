/*
 * Applies a photo filter to a Compose image. The public ImageBitmap extension converts the image
 * to an Android Bitmap and hands it to the private Bitmap extension. That extension maps the
 * filter to a ToneCurveParamManager type, allocates an output bitmap of the same size, and has
 * EffectUtil draw the filtered result into it.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.calnelin.roomclip.app.photo.internal.post.edit.filter.EffectUtil
import com.calnelin.roomclip.app.photo.internal.post.edit.filter.ToneCurveParamManager
import com.calnelin.roomclip.generated.api.PhotoFilter

fun ImageBitmap.effect(effectMode: PhotoFilter): ImageBitmap =
    asAndroidBitmap()
        .effect(effectMode)
        .asImageBitmap()

private fun Bitmap.effect(filter: PhotoFilter): Bitmap {
    return when (filter) {
        // The inner return exits the whole function and skips the let block, so Normal hands back
        // the same bitmap with no new allocation.
        PhotoFilter.Normal -> return this

        // Each of these filters maps to one tone-curve constant, which flows into the let block
        // below as it.
        PhotoFilter.Cafe -> ToneCurveParamManager.TYPE_RISE_EDIT
        PhotoFilter.Factory -> ToneCurveParamManager.TYPE_HUDSON_EDIT
        PhotoFilter.Library -> ToneCurveParamManager.TYPE_VALENCIA_EDIT
        PhotoFilter.Museum -> ToneCurveParamManager.TYPE_HEFE_EDIT
        PhotoFilter.Theater -> ToneCurveParamManager.TYPE_LOFI
        PhotoFilter.Bakery -> ToneCurveParamManager.TYPE_DELICIOUS
        PhotoFilter.Airport -> ToneCurveParamManager.TYPE_TOKYO
        PhotoFilter.Salon -> ToneCurveParamManager.TYPE_COME3

        // These four filters have no tone-curve mapping, so error() throws IllegalStateException
        // and callers must not pass them here.
        PhotoFilter.Contrast,
        PhotoFilter.Bright,
        PhotoFilter.Reddish,
        PhotoFilter.Bluish
        -> error("サポートしていない filterType です: $filter")
    }.let {
        // Bitmap.config can be null, so the output falls back to ARGB_8888 in that case.
        val effectBitmap =
            Bitmap.createBitmap(
                width,
                height,
                config ?: Bitmap.Config.ARGB_8888
            )
        EffectUtil.applyEffectTo(this, effectBitmap, it)

        effectBitmap
    }
}
