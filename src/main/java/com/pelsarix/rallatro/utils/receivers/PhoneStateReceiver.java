/*
 * Converts telephony state broadcasts into call events. onReceive() maps the EXTRA_STATE string to
 * a TelephonyManager call state, and onStateChanged() compares that state with the last one to
 * pick one of five no-op hooks for subclasses to override. The last state, the call direction and
 * the start time are static, so they carry over between receiver instances and are shared by every
 * subclass.
 */
package com.pelsarix.rallatro.utils.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Date;

  public abstract class PhoneStateReceiver extends BroadcastReceiver {
    /**
     * The field is kept static so that state survives between broadcasts even when each broadcast
     * is handled by a new receiver instance.
     */
    private static boolean incomingCall;
    private static int lastState;
    private static Date lastEventTime;

    // Turns telephony state transitions into call lifecycle callbacks
    public void onStateChanged(Context context, int state){
        // Repeated broadcasts of the same state are ignored. lastState starts at 0, which equals
        // CALL_STATE_IDLE, so an idle broadcast right after the process starts fires nothing.
        if (PhoneStateReceiver.lastState == state) {
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                PhoneStateReceiver.incomingCall = true;
                PhoneStateReceiver.lastEventTime = new Date();
                onRingingStarted(context, PhoneStateReceiver.lastEventTime);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // Trace: RINGING then OFFHOOK is an answered call, so incomingCall stays true. The
                // later IDLE then reports onIncomingCallEnded with the ring time as its start.
                if (PhoneStateReceiver.lastState == TelephonyManager.CALL_STATE_RINGING) {
                    // ringing call answered: nothing to report

                } else {
                    PhoneStateReceiver.incomingCall = false;
                    PhoneStateReceiver.lastEventTime = new Date();
                    onOutgoingCallStarted(context, PhoneStateReceiver.lastEventTime);
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                if (PhoneStateReceiver.lastState == TelephonyManager.CALL_STATE_RINGING) {
                    // RINGING going straight to IDLE is a call that was never picked up.
                    // incomingCall is true here because the RINGING case set it.
                    onRingingEnded(context, PhoneStateReceiver.lastEventTime, PhoneStateReceiver.incomingCall);
                } else if (PhoneStateReceiver.incomingCall) {
                    onIncomingCallEnded(context, lastEventTime, new Date());
                } else {
                    onOutgoingCallEnded(context, PhoneStateReceiver.lastEventTime, new Date());
                }
                break;
        }
        PhoneStateReceiver.lastState = state;
    }

    protected void onIncomingCallEnded(Context ctx, Date start, Date end){}

    protected void onRingingStarted(Context ctx, Date start){}

    protected void onRingingEnded(Context ctx, Date start, Boolean isIncomingCall){}

    protected void onOutgoingCallEnded(Context ctx, Date start, Date end){}

    protected void onOutgoingCallStarted(Context ctx, Date start){}

    @Override
    public void onReceive(Context context, Intent intent) {
        // If, the line mode is changed, execute the state changed code
        String stateStr = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
        String number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
        // 0 is CALL_STATE_IDLE, so an unrecognised state string is handled as idle.
        int state = 0;
        if(stateStr.equals(TelephonyManager.EXTRA_STATE_IDLE)){
            state = TelephonyManager.CALL_STATE_IDLE;
        }
        else if(stateStr.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)){
            state = TelephonyManager.CALL_STATE_OFFHOOK;
        }
        else if(stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING)){
            state = TelephonyManager.CALL_STATE_RINGING;
        }
        onStateChanged(context, state);
    }
}
