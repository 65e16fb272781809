// Stand-in for com.google.android.gms.ads.MediaContent (Google Mobile Ads, not served by any Maven
// registry): the media of a native ad. The stand-in's media is one still image, never a video.
package com.google.android.gms.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class MediaContent {
  private final Drawable mainImage = new ColorDrawable(Color.LTGRAY);
  private final VideoController videoController = new VideoController();

  /** Width divided by height of the image. */
  public float getAspectRatio() {
    return 16f / 9f;
  }

  public boolean hasVideoContent() {
    return false;
  }

  /** Length of the video in seconds; 0 with no video. */
  public float getDuration() {
    return 0f;
  }

  public VideoController getVideoController() {
    return videoController;
  }

  public Drawable getMainImage() {
    return mainImage;
  }
}
