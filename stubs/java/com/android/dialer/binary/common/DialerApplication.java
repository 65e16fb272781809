// Stand-in for the AOSP Dialer's com.android.dialer.binary.common.DialerApplication: no artifact
// serves the AOSP Dialer. The app's Application builds on it; the app itself does its set-up.
package com.android.dialer.binary.common;

import android.app.Application;

public abstract class DialerApplication extends Application {}
