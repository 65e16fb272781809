// Stand-in for the AOSP Dialer's com.android.incallui.InCallActivity: no artifact serves the AOSP
// Dialer. The in-call screen; it has no injected members and nothing in the app starts it.
package com.android.incallui;

import androidx.appcompat.app.AppCompatActivity;

public class InCallActivity extends AppCompatActivity {}
