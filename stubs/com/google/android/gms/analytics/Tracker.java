// Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics v4, play-services-analytics,
// not on Maven Central). Analytics are not rebuilt: hits are kept in memory only.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();
    private final List<Map<String, String>> sent = new ArrayList<>();

    public void setScreenName(String screenName) {
        fields.put("&cd", screenName);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        // Hits only pile up here; Tracker would dispatch them to Google Analytics.
        sent.add(hit);
    }
}
