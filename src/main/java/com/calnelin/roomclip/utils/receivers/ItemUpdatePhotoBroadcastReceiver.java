/*
 * Turns the "item_update_photo" broadcast into a no-argument callback on the listener passed to
 * the constructor. Nothing in the intent is read, so each delivery is only a signal.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

public class ItemUpdatePhotoBroadcastReceiver extends BaseBroadcastReceiver {
    @Override
    public String getActionName() {
        return "item_update_photo";
    }

    private OnItemUpdatePhotoListener listener;

    public ItemUpdatePhotoBroadcastReceiver(final OnItemUpdatePhotoListener listener){
        this.listener = listener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent){
        listener.onItemUpdatePhoto();
    }

    public interface OnItemUpdatePhotoListener {
        void onItemUpdatePhoto();
    }
}
