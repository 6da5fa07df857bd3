/*
 * Key listener for the website edit screen: it shows no progress, and its process step hands off
 * to the hosting activity's editWebSite.
 */
package com.calnelin.roomclip.controllers.listeners;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.calnelin.roomclip.controllers.activities.ProfileWebsiteViewActivity;

public class ProfileWebsiteViewOnKeyListener extends AbstractOnKeyListener {

    public ProfileWebsiteViewOnKeyListener(Context context, InputMethodManager manager, EditText editText) {
        super(context, manager, editText);
    }

    @Override
    public void showProgress() {
        // do nothing
    }

    @Override
    public void process() {
        // The context must be a ProfileWebsiteViewActivity; any other context makes this cast
        // throw ClassCastException.
        ProfileWebsiteViewActivity activity = (ProfileWebsiteViewActivity) context;
        activity.editWebSite();
    }
}
