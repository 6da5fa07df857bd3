/*
 * Receiver that decodes a photo id from a comments-updated intent and hands its integer form to a
 * listener. The static sendBroadcast builds and posts the same kind of intent, so sender and
 * receiver share one action name and one encoding.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calnelin.roomclip.app.photo.external.PhotoCommentsUpdatedEvents;
import com.calnelin.roomclip.generated.api.PhotoId;

public class CommentsChangedBroadcastReceiver extends BaseBroadcastReceiver {
    private OnCommentsChangedListener listener;

    public interface OnCommentsChangedListener {
        void onCommentsChanged(int itemId);
    }

    public CommentsChangedBroadcastReceiver(OnCommentsChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Goes through the app-wide LocalBroadcastManager, so only receivers registered with it in
     * this process see the intent.
     */
    public static void sendBroadcast(Context context, PhotoId photoId) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(PhotoCommentsUpdatedEvents.INSTANCE.toIntent(photoId));
    }

    public String getActionName() {
        return PhotoCommentsUpdatedEvents.INSTANCE.getName();
    }

    public void onReceive(Context context, Intent result) {
        int itemId = PhotoCommentsUpdatedEvents.INSTANCE.fromIntent(result).convertToIntegerValue();
        listener.onCommentsChanged(itemId);
    }
}
