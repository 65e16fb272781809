// Stand-in for com.google.android.gms.ads.nativead.NativeAdView (Google Mobile Ads, not served by
// any Maven registry): the frame of a native ad, holding its asset views. Setting the ad reports its
// impression, on the main thread.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdServerStandIn;

public class NativeAdView extends FrameLayout {
  private MediaView mediaView;
  private View headlineView;
  private View callToActionView;
  private View bodyView;
  private View iconView;
  private View advertiserView;
  private AdChoicesView adChoicesView;
  private NativeAd nativeAd;

  public NativeAdView(Context context) {
    super(context);
  }

  public NativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MediaView getMediaView() {
    return mediaView;
  }

  public void setMediaView(MediaView view) {
    mediaView = view;
  }

  public View getHeadlineView() {
    return headlineView;
  }

  public void setHeadlineView(View view) {
    headlineView = view;
  }

  public View getCallToActionView() {
    return callToActionView;
  }

  public void setCallToActionView(View view) {
    callToActionView = view;
  }

  public View getBodyView() {
    return bodyView;
  }

  public void setBodyView(View view) {
    bodyView = view;
  }

  public View getIconView() {
    return iconView;
  }

  public void setIconView(View view) {
    iconView = view;
  }

  public View getAdvertiserView() {
    return advertiserView;
  }

  public void setAdvertiserView(View view) {
    advertiserView = view;
  }

  public AdChoicesView getAdChoicesView() {
    return adChoicesView;
  }

  public void setAdChoicesView(AdChoicesView view) {
    adChoicesView = view;
  }

  public NativeAd getNativeAd() {
    return nativeAd;
  }

  public void setNativeAd(NativeAd ad) {
    nativeAd = ad;
    if (ad != null) {
      // The impression is reported as soon as an ad is set, even if the view is never shown. The
      // real SDK reports it only once the ad appears on screen.
      AdServerStandIn.runOnMain(ad::reportImpression);
    }
  }

  /** Lets go of the ad. */
  public void destroy() {
    nativeAd = null;
  }
}
