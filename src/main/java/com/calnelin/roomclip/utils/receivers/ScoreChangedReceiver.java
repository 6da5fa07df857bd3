/*
 * Receives "score_changed" and passes the "photo_id" int extra to the listener set at
 * construction.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

public class ScoreChangedReceiver extends BaseBroadcastReceiver {

    @Override
    public String getActionName() {
        return "score_changed";
    }

    private OnScoreChangedListener listener;

    public ScoreChangedReceiver(final OnScoreChangedListener listener) {

        this.listener = listener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        
        // Yields -1 when the extra is absent or was not stored as an int, and the listener
        // receives that -1 as it is.
        int photoId = intent.getIntExtra("photo_id", -1);
        listener.onScoreChanged(photoId);
    }

    public interface OnScoreChangedListener {
        void onScoreChanged(int photoId);
    }
}
