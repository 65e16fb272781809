// Stand-in for the AOSP Dialer's com.android.dialer.util.TransactionSafeActivity: no artifact serves
// the AOSP Dialer. The dialer's main activity builds on it; its subclasses use only the
// AppCompatActivity API.
package com.android.dialer.util;

import androidx.appcompat.app.AppCompatActivity;

public abstract class TransactionSafeActivity extends AppCompatActivity {}
