// Stand-in for the AOSP Dialer's com.android.dialer.precall.PreCallComponent: no artifact serves the
// AOSP Dialer. Gives the PreCall for a context.
package com.android.dialer.precall;

import android.content.Context;

public final class PreCallComponent {
  private static final PreCallComponent INSTANCE = new PreCallComponent();
  private final PreCall preCall = new PreCall();

  private PreCallComponent() {}

  public static PreCallComponent get(Context context) {
    return INSTANCE;
  }

  public PreCall getPreCall() {
    return preCall;
  }
}
