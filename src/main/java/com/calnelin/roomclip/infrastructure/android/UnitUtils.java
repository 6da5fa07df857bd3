/*
 * Converts dp and sp lengths to pixels using the context's display metrics.
 */
package com.calnelin.roomclip.infrastructure.android;

import android.content.Context;
import android.util.TypedValue;

public abstract class UnitUtils {

    public static float convertDpToPx(float dp, Context context) {
        // Rounds to the nearest whole pixel: 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75,
        // which is truncated to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float convertSpToPx(float sp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
