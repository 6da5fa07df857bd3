/*
 * Passes the "caused_out_of_memory_error" broadcast to the listener's single callback.
 * BroadCastUtils.sendCauseOutOfMemoryErrorBroadcasr sends this broadcast without extras, and the
 * intent's content is ignored.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

public class OnOutOfMemoryErrorCausedReceiver extends BaseBroadcastReceiver {
    @Override
    public String getActionName() {
        return "caused_out_of_memory_error";
    }

    private OnOutOfMemoryErrorCausedListener listener;

    /**
     * The listener is kept for the receiver's lifetime and is called on every delivery.
     */
    public OnOutOfMemoryErrorCausedReceiver(final OnOutOfMemoryErrorCausedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        listener.onOutOfMemoryErrorCaused();
    }

    public interface OnOutOfMemoryErrorCausedListener {
        void onOutOfMemoryErrorCaused();
    }
}
