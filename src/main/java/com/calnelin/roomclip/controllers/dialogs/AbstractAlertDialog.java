/*
 * Holds the context, title and message that a subclass's showAlertDialog uses to build and show
 * its dialog; the constructor only stores them and shows nothing.
 */
package com.calnelin.roomclip.controllers.dialogs;

import android.content.Context;

/**
 * Base for the legacy alert dialogs: each subclass builds and shows its dialog from the title and
 * message given here.
 */
public abstract class AbstractAlertDialog {
    protected Context context;
    protected String title;
    protected String message;

    public AbstractAlertDialog(Context context, String title, String message) {
        this.context = context;
        this.title = title;
        this.message = message;
    }

    public abstract void showAlertDialog();
}
