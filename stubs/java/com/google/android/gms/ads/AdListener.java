// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads, not served by any Maven
// registry): the events of an ad load; every method does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdClicked() {}

  public void onAdClosed() {}

  public void onAdFailedToLoad(LoadAdError error) {}

  public void onAdImpression() {}

  public void onAdLoaded() {}

  public void onAdOpened() {}
}
