/*
 * Receives "user_name_changed", as sent by BroadCastUtils.sendUserNameChangedBroadcast, and passes
 * the "user_name" string to the listener set at construction.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

public class UserNameChangedBroadcastReceiver extends BaseBroadcastReceiver {

    @Override
    public String getActionName() {
        return "user_name_changed";
    }

    private OnUserNameChangedListener listener;

    public UserNameChangedBroadcastReceiver(final OnUserNameChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent){
        // Null when the extra is absent, and the value goes to the listener without any check.
        String userName = intent.getStringExtra("user_name");
        listener.onUserNameChanged(userName);
    }

    public interface OnUserNameChangedListener {
        void onUserNameChanged(String userName);
    }
}
