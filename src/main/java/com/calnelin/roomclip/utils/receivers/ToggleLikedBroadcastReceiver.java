/*
 * Receiver that decodes a photo id and a liked flag from a like-updated intent and passes both to
 * the listener.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

import com.calnelin.roomclip.app.social.external.PhotoLikeUpdatedEvents;

import kotlin.Pair;

public class ToggleLikedBroadcastReceiver extends BaseBroadcastReceiver {
    /**
     * Package-private, unlike the listener fields of the other receivers, so code in this package
     * can read or replace it.
     */
    OnLikeToggleListener listener;

    public interface OnLikeToggleListener {
        void onLikeToggle(int photoId, boolean liked);
    }

    public ToggleLikedBroadcastReceiver(OnLikeToggleListener listener) {
        this.listener = listener;
    }

    public String getActionName() {
        return PhotoLikeUpdatedEvents.INSTANCE.getName();
    }

    public void onReceive(Context context, Intent result) {
        Pair<? extends Integer, ? extends Boolean> pair = PhotoLikeUpdatedEvents.INSTANCE.fromIntent(result);
        listener.onLikeToggle(pair.getFirst(), pair.getSecond());
    }
}
