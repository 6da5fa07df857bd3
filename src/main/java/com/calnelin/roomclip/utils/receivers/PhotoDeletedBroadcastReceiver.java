/*
 * Receiver that reads an int photo id from a photo-deleted intent and hands it to the listener.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

import com.calnelin.roomclip.app.photo.external.PhotoDeletedEvents;

public class PhotoDeletedBroadcastReceiver extends BaseBroadcastReceiver {
    private OnPhotoDeleteListener listener;

    public interface OnPhotoDeleteListener {
        void onPhotoDelete(int photoId);
    }

    public PhotoDeletedBroadcastReceiver(OnPhotoDeleteListener listener) {
        this.listener = listener;
    }

    public String getActionName() {
        return PhotoDeletedEvents.INSTANCE.getName();
    }

    public void onReceive(Context context, Intent result) {
        // Decoding is left to the event object, and the id reaches the listener unchanged.
        int photoId = PhotoDeletedEvents.INSTANCE.fromIntent(result);
        listener.onPhotoDelete(photoId);
    }
}
