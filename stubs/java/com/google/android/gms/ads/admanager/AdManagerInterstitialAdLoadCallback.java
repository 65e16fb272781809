// Stand-in for com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback (Google
// Mobile Ads, not served by any Maven registry): the outcome of an interstitial load.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAdLoadCallback {
  public void onAdLoaded(AdManagerInterstitialAd ad) {}

  public void onAdFailedToLoad(LoadAdError error) {}
}
