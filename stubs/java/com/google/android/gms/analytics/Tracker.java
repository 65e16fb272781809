// Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics v4): the class lives in
// play-services-analytics-impl, which no Maven registry serves. There is no analytics service here,
// so a sent hit is written to the log.
package com.google.android.gms.analytics;

import android.util.Log;
import java.util.Map;

public class Tracker {
  public void send(Map<String, String> hit) {
    Log.i("Tracker", "hit " + hit);
  }
}
