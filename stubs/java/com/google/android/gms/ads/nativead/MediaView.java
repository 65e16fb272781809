// Stand-in for com.google.android.gms.ads.nativead.MediaView (Google Mobile Ads, not served by any
// Maven registry): shows a native ad's media. Setting the content adds an ImageView with its main
// image as the view's one child.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
  public MediaView(Context context) {
    super(context);
  }

  public MediaView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setMediaContent(MediaContent mediaContent) {
    removeAllViews();
    ImageView image = new ImageView(getContext());
    image.setImageDrawable(mediaContent.getMainImage());
    addView(image);
  }
}
