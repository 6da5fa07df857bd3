/*
 * Receives "mute_state_changed", as sent by BroadCastUtils.sendMuteStateChangedBroadcast, and
 * hands the mutee id and the muted flag to the listener given at construction.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

public class MuteStateChangedBroadcastReceiver extends BaseBroadcastReceiver {

    private OnMuteStateChangedListener listener;

    public MuteStateChangedBroadcastReceiver(final OnMuteStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public String getActionName() {
        return "mute_state_changed";
    }

    @Override
    public void onReceive(final Context context, final Intent intent){
        // Falls back to -1 for the id and to false for the flag when an extra is missing.
        int userId = intent.getIntExtra("mutee_id", -1);
        boolean hasMuted = intent.getBooleanExtra("has_muted", false);
        listener.onMuteStateChanged(userId, hasMuted);
    }

    public interface OnMuteStateChangedListener {
        void onMuteStateChanged(int userId, boolean hasMuted);
    }
}
