// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads, not served
// by any Maven registry): the events of a full-screen ad being shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public void onAdShowedFullScreenContent() {}

  public void onAdDismissedFullScreenContent() {}
}
