// Stand-in for the Google Mobile Ads service (play-services-ads): no Maven registry serves the SDK's
// API classes. Every load is answered here, on the main thread as the real SDK does, with a plain ad
// or with a failure. No real ad is ever requested.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdServerStandIn {
  /** Set by tests only: when non-null, every load fails with this error; when null, loads succeed. */
  public static volatile LoadAdError loadError;

  /** Headline and body of the plain ad that a successful load answers with. */
  public static final String PLAIN_AD_HEADLINE = "Test ad";
  public static final String PLAIN_AD_BODY = "A plain ad served by the ads stand-in.";

  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private AdServerStandIn() {}

  /** What a load does with the answer. */
  public interface Answer {
    void loaded();

    void failed(LoadAdError error);
  }

  /** Answers a load later on the main thread; the setting is read when the answer is given. */
  public static void answer(Answer answer) {
    runOnMain(() -> {
      LoadAdError error = loadError;
      if (error != null) {
        answer.failed(error);
      } else {
        answer.loaded();
      }
    });
  }

  public static void runOnMain(Runnable task) {
    MAIN.post(task);
  }
}
