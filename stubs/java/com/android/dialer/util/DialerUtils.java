// Stand-in for the AOSP Dialer's com.android.dialer.util.DialerUtils: no artifact serves the AOSP
// Dialer. Starts an activity and tells the user with a Toast when it can't be started.
package com.android.dialer.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public final class DialerUtils {
  private static final String CANNOT_PLACE_CALL = "Can't place the call";

  private DialerUtils() {}

  public static void startActivityWithErrorToast(Context context, Intent intent) {
    // Outside an activity there is no task to start the new activity in.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException | SecurityException e) {
      Toast.makeText(context, CANNOT_PLACE_CALL, Toast.LENGTH_SHORT).show();
    }
  }
}
