// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads, not served by any
// Maven registry): a native ad with a headline, a body and one still image. It has no icon, call to
// action, advertiser or AdChoices info. Its impression is reported when a NativeAdView takes it.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.ResponseInfo;

public final class NativeAd {
  private final String headline;
  private final String body;
  private final AdListener listener;
  private final ResponseInfo responseInfo = new ResponseInfo();
  private final Bundle extras = new Bundle();
  private MediaContent mediaContent = new MediaContent();

  public NativeAd(String headline, String body, AdListener listener) {
    this.headline = headline;
    this.body = body;
    this.listener = listener;
  }

  public String getHeadline() {
    return headline;
  }

  public String getBody() {
    return body;
  }

  public String getCallToAction() {
    return null;
  }

  public String getAdvertiser() {
    return null;
  }

  public Image getIcon() {
    return null;
  }

  public AdChoicesInfo getAdChoicesInfo() {
    return null;
  }

  /** Null once the ad is destroyed. */
  public MediaContent getMediaContent() {
    return mediaContent;
  }

  public ResponseInfo getResponseInfo() {
    return responseInfo;
  }

  public Bundle getExtras() {
    return extras;
  }

  /** Releases the media; the ad can't be shown after this. */
  public void destroy() {
    mediaContent = null;
  }

  void reportImpression() {
    if (listener != null) {
      listener.onAdImpression();
    }
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd ad);
  }

  public abstract static class Image {
    public abstract Drawable getDrawable();
  }

  public abstract static class AdChoicesInfo {}
}
