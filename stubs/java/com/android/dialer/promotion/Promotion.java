// Stand-in for the AOSP Dialer's com.android.dialer.promotion.Promotion: no artifact serves the AOSP
// Dialer. A promotion the dialer may show; the app takes none.
package com.android.dialer.promotion;

public interface Promotion {}
