/*
 * Receiver that decodes two flags from a user-photo-updated intent, the public state and whether
 * the photo is new, and forwards them to the listener.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

import com.calnelin.roomclip.app.user.external.UserPhotoUpdatedEvents;

import kotlin.Pair;

public class UserPhotoChangedBroadcastReceiver extends BaseBroadcastReceiver {
    private OnUserPhotoChangedListener listener;

    public interface OnUserPhotoChangedListener {
        void onUserPhotoChanged(boolean isPublic, boolean newPhoto);
    }

    public UserPhotoChangedBroadcastReceiver(OnUserPhotoChangedListener listener) {
        this.listener = listener;
    }

    public String getActionName() {
        return UserPhotoUpdatedEvents.INSTANCE.getName();
    }

    public void onReceive(Context context, Intent result) {
        Pair<? extends Boolean, ? extends Boolean> pair = UserPhotoUpdatedEvents.INSTANCE.fromIntent(result);
        // booleanValue unboxes explicitly. The pair order must match the listener's parameters:
        // isPublic first, newPhoto second.
        listener.onUserPhotoChanged(pair.getFirst().booleanValue(), pair.getSecond().booleanValue());
    }
}
