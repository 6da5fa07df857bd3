/*
 * Receiver that reads an int item id from an all-untagged intent and forwards it to the listener.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

import com.calnelin.roomclip.app.user.external.ItemAllUntaggedEvents;

public class ItemAllUntaggedBroadcastReceiver extends BaseBroadcastReceiver {
    private OnItemAllUntaggedListener listener;

    public interface OnItemAllUntaggedListener {
        void onItemAllUntagged(int itemId);
    }

    public ItemAllUntaggedBroadcastReceiver(OnItemAllUntaggedListener listener) {
        this.listener = listener;
    }

    public String getActionName() {
        return ItemAllUntaggedEvents.INSTANCE.getName();
    }

    public void onReceive(Context context, Intent intent) {
        // The event object does the decoding, and this receiver makes no check on the value before
        // calling the listener.
        int itemId = ItemAllUntaggedEvents.INSTANCE.fromIntent(intent);
        listener.onItemAllUntagged(itemId);
    }
}
