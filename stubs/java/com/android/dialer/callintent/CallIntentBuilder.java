// Stand-in for the AOSP Dialer's com.android.dialer.callintent.CallIntentBuilder: no artifact serves
// the AOSP Dialer. Builds the intent that calls a number.
package com.android.dialer.callintent;

import android.content.Intent;
import android.net.Uri;

public final class CallIntentBuilder {
  private final String number;

  public CallIntentBuilder(String number) {
    this.number = number;
  }

  public Intent build() {
    return new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null));
  }
}
