package com.calnelin.roomclip.utils.img_filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A photo filter maps each channel through its tone curve and keeps alpha. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EffectUtilTest {

    @Test
    public void filterMapsEveryChannelThroughItsCurve() {
        int type = ToneCurveParamManager.TYPE_VALENCIA;
        Bitmap from = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        from.setPixel(0, 0, Color.argb(255, 10, 128, 250));
        from.setPixel(1, 0, Color.argb(255, 0, 0, 0));
        Bitmap target = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);

        EffectUtil.applyEffectTo(from, target, type);

        int pixel = target.getPixel(0, 0);
        assertEquals(255, Color.alpha(pixel));
        assertEquals(ToneCurveParamManager.getFilterParamR(type)[10], Color.red(pixel));
        assertEquals(ToneCurveParamManager.getFilterParamG(type)[128], Color.green(pixel));
        assertEquals(ToneCurveParamManager.getFilterParamB(type)[250], Color.blue(pixel));
        // Valencia lifts the blacks.
        assertNotEquals(Color.BLACK, target.getPixel(1, 0));
        assertEquals(ToneCurveParamManager.getFilterParamR(type)[0], Color.red(target.getPixel(1, 0)));
    }
}
