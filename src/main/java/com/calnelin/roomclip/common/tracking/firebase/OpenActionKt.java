/*
 * Builds explicit Intents whose extras combine caller arguments with an optional page location,
 * and reads that location from a Context that provides one; pageLocation's result fits intent's
 * source parameter.
 */
package com.calnelin.roomclip.common.tracking.firebase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class OpenActionKt {
    static final Intent intent(PageLocation source, Context context, Class<?> activityClass, Bundle args) {
        // args is copied, so the caller's Bundle is not modified here; location entries overwrite
        // same keys.
        Bundle bundle = new Bundle(args);
        PageLocation pageLocation = source;
        if (pageLocation != null) {
            bundle.putAll(pageLocation.getBundle());
        }
        Intent intent = new Intent(context, activityClass);
        intent.putExtras(bundle);
        return intent;
    }

    static final PageLocation pageLocation(Context context) {
        if (context instanceof PageLocation.Provider) {
            return ((PageLocation.Provider) context).getPageLocation();
        }
        return null;
    }
}
