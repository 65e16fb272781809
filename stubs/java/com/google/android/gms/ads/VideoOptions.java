// Stand-in for com.google.android.gms.ads.VideoOptions (Google Mobile Ads, not served by any Maven
// registry): how the video of a native ad is to be played. The stand-in's ads carry no video, so the
// options change nothing it serves.
package com.google.android.gms.ads;

public final class VideoOptions {
  private VideoOptions() {}

  public static final class Builder {
    public Builder setCustomControlsRequested(boolean requested) {
      return this;
    }

    public VideoOptions build() {
      return new VideoOptions();
    }
  }
}
