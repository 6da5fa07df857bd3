/*
 * Inflates the shared list-footer layout.
 */
package com.calnelin.roomclip.common.design;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.controllers.activities.BaseActivity;

public class AdditionalReadingFooter extends BaseActivity {
    public static View getFooter(Context context) {
        // Throws ClassCastException if the context is not an Activity.
        final Activity activity = (Activity) context;
        // With no parent, the layout params of the layout's root are not applied.
        final View view = activity.getLayoutInflater().inflate(R.layout.base_recycler_footer, null);

        return view;
    }
}
