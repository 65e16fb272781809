// Stand-in for com.google.android.gms.analytics.HitBuilders (Google Analytics v4): the class lives in
// play-services-analytics-impl, which no Maven registry serves. Builds an event hit as the map of
// measurement-protocol parameters that Tracker.send takes.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {
  private HitBuilders() {}

  public static final class EventBuilder {
    private final Map<String, String> hit = new HashMap<>();

    public EventBuilder(String category, String action) {
      hit.put("&t", "event");
      hit.put("&ec", category);
      hit.put("&ea", action);
    }

    /** Dimension indexes start at 1. */
    public EventBuilder setCustomDimension(int index, String dimension) {
      hit.put("&cd" + index, dimension);
      return this;
    }

    public Map<String, String> build() {
      return new HashMap<>(hit);
    }
  }
}
