/*
 * Receives the "disable_comment_state_changed" broadcast. It reads the photo id and the disabled
 * flag that BroadCastUtils.sendDisableCommentStateChanged puts under "disabled_id" and
 * "is_disabled", and passes both to the listener set at construction.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

public class DisableCommentStateChangedBroadcastReceiver extends BaseBroadcastReceiver {

    @Override
    public String getActionName() {
        return "disable_comment_state_changed";
    }

    private OnDisableCommentStateChangedBroadcastListener listener;

    public DisableCommentStateChangedBroadcastReceiver(final OnDisableCommentStateChangedBroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // Missing extras arrive as id -1 and not disabled, and the listener still gets the call.
        int photoId  = intent.getIntExtra("disabled_id", -1);
        boolean disableComment = intent.getBooleanExtra("is_disabled", false);
        listener.onDisableCommentStateChangedBroadcast(photoId, disableComment);

    }

    public interface OnDisableCommentStateChangedBroadcastListener {
        void onDisableCommentStateChangedBroadcast(int photoId, boolean disableComment);
    }
}
