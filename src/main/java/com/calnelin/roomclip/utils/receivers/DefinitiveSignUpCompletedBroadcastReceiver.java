/*
 * Receiver that calls a no-argument listener callback whenever an intent with the
 * sign-up-completed event's action arrives.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

import com.calnelin.roomclip.app.user.external.DefinitiveSignUpCompletedEvents;

public class DefinitiveSignUpCompletedBroadcastReceiver extends BaseBroadcastReceiver {
    private OnDefinitiveSignUpCompletedListener listener;

    public interface OnDefinitiveSignUpCompletedListener {
        void onDefinitiveSignUpCompleted();
    }

    public DefinitiveSignUpCompletedBroadcastReceiver(OnDefinitiveSignUpCompletedListener listener) {
        this.listener = listener;
    }

    public String getActionName() {
        return DefinitiveSignUpCompletedEvents.INSTANCE.getName();
    }

    /**
     * The intent's extras are not read; a matching action is enough to trigger the callback.
     */
    public void onReceive(Context context, Intent intent) {
        listener.onDefinitiveSignUpCompleted();
    }
}
