// Stand-in for com.google.android.gms.ads.ResponseInfo (Google Mobile Ads, not served by any Maven
// registry): which response and which adapter served an ad.
package com.google.android.gms.ads;

import java.util.UUID;

public final class ResponseInfo {
  /** The stand-in serves its ads itself, as the AdMob adapter does for direct (non-mediated) ads. */
  private static final String ADAPTER = "com.google.ads.mediation.admob.AdMobAdapter";

  private final String responseId = UUID.randomUUID().toString();

  public String getResponseId() {
    return responseId;
  }

  public String getMediationAdapterClassName() {
    return ADAPTER;
  }
}
