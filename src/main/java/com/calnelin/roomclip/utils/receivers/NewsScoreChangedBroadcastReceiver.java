/*
 * Receiver that reads an int from a news-score-updated intent and forwards it to the listener.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

import com.calnelin.roomclip.app.social.external.NewsScoreUpdatedEvents;

public class NewsScoreChangedBroadcastReceiver extends BaseBroadcastReceiver {
    private OnNewsScoreChangedListener listener;

    public interface OnNewsScoreChangedListener {
        void onNewsScoreChanged(int userId);
    }

    public NewsScoreChangedBroadcastReceiver(OnNewsScoreChangedListener listener) {
        this.listener = listener;
    }

    public String getActionName() {
        return NewsScoreUpdatedEvents.INSTANCE.getName();
    }

    public void onReceive(Context context, Intent result) {
        // The decoded int is passed unchanged as the callback's only argument, and the receiver
        // keeps no copy of it.
        int score = NewsScoreUpdatedEvents.INSTANCE.fromIntent(result);
        listener.onNewsScoreChanged(score);
    }
}
