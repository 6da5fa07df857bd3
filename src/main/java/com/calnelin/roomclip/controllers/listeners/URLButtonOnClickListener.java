/*
 * Opens the given URL in a web browser when the view is clicked, by running
 * EventUtils.openWebBrowser against the Activity.
 */
package com.calnelin.roomclip.controllers.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.calnelin.roomclip.utils.EventUtils;

/**
 * Opens the given URL in the browser.
 */
public class URLButtonOnClickListener implements View.OnClickListener {
    private final Context context;
    private final String url;

    public URLButtonOnClickListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The call needs an Activity, so with any other context the click does nothing.
        if (context instanceof Activity) {
            EventUtils.openWebBrowser(url).execute((Activity) context);
        }
    }
}
