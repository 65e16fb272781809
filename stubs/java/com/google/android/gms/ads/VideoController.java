// Stand-in for com.google.android.gms.ads.VideoController (Google Mobile Ads, not served by any
// Maven registry). The stand-in's ads carry no video, so there is nothing to play, pause or mute and
// no video event is ever reported.
package com.google.android.gms.ads;

public final class VideoController {
  public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {}

  public void play() {}

  public void pause() {}

  public void mute(boolean muted) {}

  public abstract static class VideoLifecycleCallbacks {
    public void onVideoStart() {}

    public void onVideoPlay() {}

    public void onVideoPause() {}

    public void onVideoEnd() {}

    public void onVideoMute(boolean muted) {}
  }
}
