/*
 * Receiver that decodes a user id and a following flag from a follow-updated intent and passes
 * both to the listener.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

import com.calnelin.roomclip.app.social.external.UserFollowUpdatedEvents;

import kotlin.Pair;

public class FollowToggledBroadcastReceiver extends BaseBroadcastReceiver {
    private OnFollowToggledListener listener;

    public interface OnFollowToggledListener {
        void onFollowToggled(int userId, boolean following);
    }

    public FollowToggledBroadcastReceiver(OnFollowToggledListener listener) {
        this.listener = listener;
    }

    public String getActionName() {
        return UserFollowUpdatedEvents.INSTANCE.getName();
    }

    public void onReceive(Context context, Intent result) {
        // The Integer and Boolean halves are auto-unboxed for the callback, so a null component
        // would throw NullPointerException.
        Pair<? extends Integer, ? extends Boolean> pair = UserFollowUpdatedEvents.INSTANCE.fromIntent(result);
        listener.onFollowToggled(pair.getFirst(), pair.getSecond());
    }
}
