/*
 * Base for dialog item click handlers: it keeps the Context and the item labels so that subclasses
 * can look up the tapped entry as items[which].
 */
package com.calnelin.roomclip.controllers.listeners;

import android.content.Context;
import android.content.DialogInterface;

public abstract class AbstractDialogItemsOnClickListener implements DialogInterface.OnClickListener {

    protected Context context;
    protected CharSequence[] items;

    public AbstractDialogItemsOnClickListener(Context context, CharSequence[] items) {
        this.context = context;
        this.items = items;
    }

    public abstract void onClick(DialogInterface dialog, int which);
}
