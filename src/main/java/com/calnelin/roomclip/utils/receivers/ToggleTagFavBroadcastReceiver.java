/*
 * Receiver that decodes a tag id and a favourite flag from a favourite-tag-updated intent and
 * forwards both to the listener.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

import com.calnelin.roomclip.app.photo.external.FavoriteTagUpdatedEvents;

import kotlin.Pair;

public class ToggleTagFavBroadcastReceiver extends BaseBroadcastReceiver {
    private OnTagFavToggledListener onTagFavToggledListener;

    public interface OnTagFavToggledListener {
        void onTagFavToggled(int tagId, boolean isFav);
    }

    public ToggleTagFavBroadcastReceiver(OnTagFavToggledListener onTagFavToggledListener) {
        this.onTagFavToggledListener = onTagFavToggledListener;
    }

    public String getActionName() {
        return FavoriteTagUpdatedEvents.INSTANCE.getName();
    }

    public void onReceive(Context context, Intent result) {
        // The first pair element is the tag id and the second is the favourite state. Both are
        // unboxed for the call, so a null part throws NullPointerException.
        Pair<? extends Integer, ? extends Boolean> pair = FavoriteTagUpdatedEvents.INSTANCE.fromIntent(result);
        onTagFavToggledListener.onTagFavToggled(pair.getFirst(), pair.getSecond());
    }
}
