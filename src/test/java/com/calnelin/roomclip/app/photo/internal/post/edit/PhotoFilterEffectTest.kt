/*
 * Checks the Cafe photo filter against the TYPE_RISE_EDIT tone curve tables of
 * ToneCurveParamManager. Each colour channel of the output pixel must equal that channel's table
 * entry at the input value, and alpha must stay 255. It runs under a plain Application, so only
 * the filter and the bitmap conversions are exercised.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.calnelin.roomclip.app.photo.internal.post.edit.filter.ToneCurveParamManager
import com.calnelin.roomclip.generated.api.PhotoFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The filter a photo is edited and posted with maps each channel of every row through its tone curve and keeps alpha. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoFilterEffectTest {
    @Test
    fun filterMapsEveryChannelThroughItsCurve() {
        // Only the second row is set, so a filter that handled just the first row would fail. Red
        // 10, green 128 and blue 250 put each channel at a different table index.
        val photo = Bitmap.createBitmap(1, 2, Bitmap.Config.ARGB_8888).apply { setPixel(0, 1, Color.argb(255, 10, 128, 250)) }
        val pixel = photo.asImageBitmap().effect(PhotoFilter.Cafe).asAndroidBitmap().getPixel(0, 1)

        // Cafe is expected to use the TYPE_RISE_EDIT curves; each channel is looked up in its own
        // table.
        val type = ToneCurveParamManager.TYPE_RISE_EDIT
        assertEquals(255, Color.alpha(pixel))
        assertEquals(ToneCurveParamManager.getFilterParamR(type)[10], Color.red(pixel))
        assertEquals(ToneCurveParamManager.getFilterParamG(type)[128], Color.green(pixel))
        assertEquals(ToneCurveParamManager.getFilterParamB(type)[250], Color.blue(pixel))
    }
}
