/*
 * Passes the "place_photo_covered_change" broadcast to the listener given at construction as a
 * no-argument callback. BroadCastUtils.sendPlacePhotoCoveredChangedBroadcast sends this broadcast
 * without extras.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

public class PlacePhotoCoveredChangeBroadcastReceiver extends BaseBroadcastReceiver{

    @Override
    public String getActionName() {
        return "place_photo_covered_change";
    }

    private OnPlacePhotoCoveredChangeListener listener;

    public PlacePhotoCoveredChangeBroadcastReceiver(final OnPlacePhotoCoveredChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Nothing is read from the intent, and each delivery triggers exactly one callback.
        listener.onPlacePhotoCoveredChange();
    }

    public interface OnPlacePhotoCoveredChangeListener {
        void onPlacePhotoCoveredChange();
    }
}
