// Stand-in for the AOSP Dialer's com.android.dialer.precall.PreCall: no artifact serves the AOSP
// Dialer. The steps before a call; here there are none, so the call intent is the builder's.
package com.android.dialer.precall;

import android.content.Context;
import android.content.Intent;
import com.android.dialer.callintent.CallIntentBuilder;

public final class PreCall {
  public Intent buildIntent(Context context, CallIntentBuilder builder) {
    return builder.build();
  }
}
