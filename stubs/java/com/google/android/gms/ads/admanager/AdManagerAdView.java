// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdView (Google Mobile Ads, not served by
// any Maven registry): a banner view. A successful load shows the plain ad's headline as text.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdServerStandIn;
import com.google.android.gms.ads.LoadAdError;

public class AdManagerAdView extends FrameLayout {
  private AdListener adListener;

  public AdManagerAdView(Context context) {
    super(context);
  }

  public AdManagerAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  /**
   * The request and its targeting are ignored here. Every load gets the same headline, or the
   * error a test set, unlike the Google Mobile Ads SDK, which fetches an ad for the request.
   */
  public void loadAd(AdManagerAdRequest request) {
    AdServerStandIn.answer(
        new AdServerStandIn.Answer() {
          @Override
          public void loaded() {
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText(AdServerStandIn.PLAIN_AD_HEADLINE);
            addView(text);
            if (adListener != null) {
              adListener.onAdLoaded();
              adListener.onAdImpression();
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
}
