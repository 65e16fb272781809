// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest (Google Mobile Ads, not
// served by any Maven registry): an ad request with its custom targeting. The stand-in answers every
// request with the same plain ad, whatever it targets.
package com.google.android.gms.ads.admanager;

import android.text.TextUtils;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AdManagerAdRequest {
  private final Map<String, String> customTargeting;

  private AdManagerAdRequest(Builder builder) {
    customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(builder.customTargeting));
  }

  /** Targeting key to value; a list value is kept comma-separated. */
  public Map<String, String> getCustomTargeting() {
    return customTargeting;
  }

  public static final class Builder {
    private final Map<String, String> customTargeting = new LinkedHashMap<>();

    public Builder addCustomTargeting(String key, String value) {
      customTargeting.put(key, value);
      return this;
    }

    public Builder addCustomTargeting(String key, List<String> values) {
      customTargeting.put(key, TextUtils.join(",", values));
      return this;
    }

    public AdManagerAdRequest build() {
      return new AdManagerAdRequest(this);
    }
  }
}
