/*
 * Receives the "changed_item_location_marker_visibility" broadcast and passes its show_marker flag
 * to the listener given at construction. BroadCastUtils.sendItemLocationMarkerVisibilityChanged
 * sends this action with the same extra key.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

public class ChangedItemLocationMarkerVisibilityBroadcastReceiver extends BaseBroadcastReceiver {

    @Override
    public String getActionName() {
        return "changed_item_location_marker_visibility";
    }

    private OnChangedItemLocationMarkerVisibilityListener listener;

    public ChangedItemLocationMarkerVisibilityBroadcastReceiver(final OnChangedItemLocationMarkerVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Defaults to true, so an intent that lacks the extra shows the marker.
        boolean showMarker = intent.getBooleanExtra("show_marker", true);
        listener.onChangedMarkerVisibility(showMarker);
    }


    public interface OnChangedItemLocationMarkerVisibilityListener {
        void onChangedMarkerVisibility(boolean showMarker);
    }
}
