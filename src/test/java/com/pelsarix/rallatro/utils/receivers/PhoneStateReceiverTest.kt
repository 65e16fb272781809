/*
 * Robolectric tests that feed PhoneStateReceiver a sequence of phone-state broadcasts and check
 * which call callbacks it fires. Recorder overrides the five callbacks so that each one logs a
 * name, and receive sends one ACTION_PHONE_STATE_CHANGED intent per state, in order. The log
 * therefore shows what the receiver decided for each sequence of states.
 */
package com.pelsarix.rallatro.utils.receivers

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PhoneStateReceiverTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private class Recorder : PhoneStateReceiver() {
        val calls = mutableListOf<String>()
        override fun onRingingStarted(ctx: Context, start: Date) { calls += "ringing" }
        override fun onRingingEnded(ctx: Context, start: Date, isIncomingCall: Boolean) { calls += "missed" }
        override fun onIncomingCallEnded(ctx: Context, start: Date, end: Date) { calls += "incomingEnded" }
        override fun onOutgoingCallStarted(ctx: Context, start: Date) { calls += "outgoing" }
        override fun onOutgoingCallEnded(ctx: Context, start: Date, end: Date) { calls += "outgoingEnded" }
    }

    private fun Recorder.receive(vararg states: String) = states.forEach {
        onReceive(context, Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, it))
    }

    @Test
    fun answeredCallEndsAsIncomingAndUnansweredAsMissed() {
        val receiver = Recorder()
        // RINGING, then OFFHOOK, then IDLE is an answered call, logged as ringing and then
        // incomingEnded. The OFFHOOK step logs nothing.
        receiver.receive(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE)
        // The same receiver then gets RINGING followed straight by IDLE, which ends in
        // onRingingEnded, logged as missed.
        receiver.receive(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE)
        assertEquals(listOf("ringing", "incomingEnded", "ringing", "missed"), receiver.calls)
    }

    @Test
    fun offhookWithoutRingingIsAnOutgoingCall() {
        val receiver = Recorder()
        // The second OFFHOOK adds no second "outgoing", so only a change of state fires a
        // callback.
        receiver.receive(TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE)
        assertEquals(listOf("outgoing", "outgoingEnded"), receiver.calls)
    }
}
