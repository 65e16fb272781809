/*
 * Builds a call Intent by passing the CallIntentBuilder to the PreCall obtained from the context's
 * PreCallComponent. placeCall builds that Intent and hands it to
 * DialerUtils.startActivityWithErrorToast.
 */
package app.dialer.calls;

import android.content.Context;
import android.content.Intent;

import com.android.dialer.callintent.CallIntentBuilder;
import com.android.dialer.precall.PreCallComponent;
import com.android.dialer.util.DialerUtils;

public final class CallLauncher {
    public static Intent buildCallIntent(Context context, CallIntentBuilder builder) {
        return PreCallComponent.get(context).getPreCall().buildIntent(context, builder);
    }

    public static void placeCall(Context context, CallIntentBuilder builder) {
        DialerUtils.startActivityWithErrorToast(context, buildCallIntent(context, builder));
    }
}
