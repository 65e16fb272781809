package com.pelsarix.rallatro.utils.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the system broadcasts the app reacts to outside the call and unlock flows; the
 * subclass decides what a finished boot starts.
 */
abstract class BaseActionReceiver : BroadcastReceiver() {

    abstract fun onBoot()

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            onBoot()
        }
    }
}
