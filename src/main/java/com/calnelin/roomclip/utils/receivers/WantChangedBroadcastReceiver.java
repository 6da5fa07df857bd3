/*
 * Receiver that decodes an item id and a wanted flag from an item-want-updated intent and forwards
 * them to the listener.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

import com.calnelin.roomclip.app.item.external.ItemWantUpdatedEvents;
import com.calnelin.roomclip.generated.api.ItemId;

import kotlin.Pair;

public class WantChangedBroadcastReceiver extends BaseBroadcastReceiver {
    private OnWantChangedListener listener;

    public interface OnWantChangedListener {
        void onWantChanged(ItemId itemId, boolean isWanted);
    }

    public WantChangedBroadcastReceiver(OnWantChangedListener listener) {
        this.listener = listener;
    }

    public String getActionName() {
        return ItemWantUpdatedEvents.INSTANCE.getName();
    }

    public void onReceive(Context context, Intent result) {
        Pair<? extends ItemId, ? extends Boolean> pair = ItemWantUpdatedEvents.INSTANCE.fromIntent(result);
        // Unlike most of the other receivers, the id stays an ItemId object rather than an int, so
        // it reaches the listener without unboxing; only the flag is unboxed.
        listener.onWantChanged(pair.getFirst(), pair.getSecond());
    }
}
