// Stand-in for com.google.android.gms.ads.admanager.AdManagerInterstitialAd (Google Mobile Ads, not
// served by any Maven registry). A load answers through AdServerStandIn; show() opens nothing and
// reports the ad as shown and then dismissed, on the main thread.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdServerStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

public final class AdManagerInterstitialAd {
  private final ResponseInfo responseInfo = new ResponseInfo();
  private FullScreenContentCallback fullScreenContentCallback;

  private AdManagerInterstitialAd() {}

  public static void load(
      Context context,
      String adUnitId,
      AdManagerAdRequest request,
      AdManagerInterstitialAdLoadCallback callback) {
    AdServerStandIn.answer(
        new AdServerStandIn.Answer() {
          @Override
          public void loaded() {
            callback.onAdLoaded(new AdManagerInterstitialAd());
          }

          @Override
          public void failed(LoadAdError error) {
            callback.onAdFailedToLoad(error);
          }
        });
  }

  public ResponseInfo getResponseInfo() {
    return responseInfo;
  }

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    fullScreenContentCallback = callback;
  }

  public void show(Activity activity) {
    // The callback set when show() is called gets both events, in the order a real ad gives them.
    FullScreenContentCallback callback = fullScreenContentCallback;
    if (callback == null) {
      return;
    }
    AdServerStandIn.runOnMain(
        () -> {
          callback.onAdShowedFullScreenContent();
          callback.onAdDismissedFullScreenContent();
        });
  }
}
