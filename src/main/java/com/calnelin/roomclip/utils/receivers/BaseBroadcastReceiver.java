/*
 * Base receiver whose subclasses report the intent action they listen for.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.BroadcastReceiver;

@Deprecated
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    public abstract String getActionName();
}
