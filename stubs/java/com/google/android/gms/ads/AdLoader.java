// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads, not served by any Maven
// registry): loads a native ad. A load answers through AdServerStandIn, with the plain ad or a
// failure, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
  private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
  private final AdListener adListener;

  private AdLoader(Builder builder) {
    nativeAdListener = builder.nativeAdListener;
    adListener = builder.adListener;
  }

  public void loadAd(AdManagerAdRequest request) {
    AdServerStandIn.answer(
        new AdServerStandIn.Answer() {
          @Override
          public void loaded() {
            NativeAd ad =
                new NativeAd(
                    AdServerStandIn.PLAIN_AD_HEADLINE, AdServerStandIn.PLAIN_AD_BODY, adListener);
            if (nativeAdListener != null) {
              nativeAdListener.onNativeAdLoaded(ad);
            }
            if (adListener != null) {
              adListener.onAdLoaded();
            }
          }

          @Override
          public void failed(LoadAdError error) {
            if (adListener != null) {
              adListener.onAdFailedToLoad(error);
            }
          }
        });
  }

  public static final class Builder {
    private NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private AdListener adListener;

    public Builder(Context context, String adUnitId) {}

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      nativeAdListener = listener;
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      adListener = listener;
      return this;
    }

    /** The stand-in's ads carry no video, so the options change nothing it serves. */
    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}
