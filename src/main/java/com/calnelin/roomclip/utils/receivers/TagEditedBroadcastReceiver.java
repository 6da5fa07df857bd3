/*
 * Receives "tag_edited", parses the "pid" string extra to an int and passes it to the listener
 * given at construction.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

public class TagEditedBroadcastReceiver extends BaseBroadcastReceiver {

    @Override
    public String getActionName() {
        return "tag_edited";
    }

    private OnTagEditedListener listener;

    public TagEditedBroadcastReceiver(final OnTagEditedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent){
        // Unlike the int extras read elsewhere, this has no default: a missing "pid" or
        // non-numeric text makes parseInt throw NumberFormatException.
        int pid = Integer.parseInt(intent.getStringExtra("pid"));
        listener.onTagEdited(pid);
    }

    public interface OnTagEditedListener{
        void onTagEdited(int pid);
    }
}
