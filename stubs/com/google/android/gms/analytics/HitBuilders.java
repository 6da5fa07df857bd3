// Stand-in for com.google.android.gms.analytics.HitBuilders (Google Analytics v4, play-services-analytics,
// not on Maven Central). Builds the hit's parameter map as the real builders do.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects each hit as a map of parameter keys to text, starting with the hit type under &t; build
 * returns a copy.
 */
public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder<T>> {
        protected final Map<String, String> map = new HashMap<>();

        protected HitBuilder(String hitType) {
            map.put("&t", hitType);
        }

        @SuppressWarnings("unchecked")
        public T setCustomDimension(int index, String dimension) {
            map.put("&cd" + index, dimension);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(map);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            super("event");
        }

        public EventBuilder setCategory(String category) {
            map.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            map.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            map.put("&el", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            map.put("&ev", Long.toString(value));
            return this;
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            super("screenview");
        }
    }
}
