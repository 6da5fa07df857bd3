/*
 * Supplies empty showProgress and process hooks to AbstractOnKeyListener for a profile description
 * EditText, so this listener adds no progress display or processing of its own.
 */
package com.calnelin.roomclip.controllers.listeners;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ProfileDescriptionViewOnKeyListener extends AbstractOnKeyListener {
    public ProfileDescriptionViewOnKeyListener(Context context, InputMethodManager inputMethodManager, EditText editText) {
        super(context, inputMethodManager, editText);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void process() {

    }
}
