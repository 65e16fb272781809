/*
 * Handles the Play services SMS Retriever broadcast and reports the outcome to an attached
 * OtpListener. On a success status it reads the message text and passes its first six-digit run to
 * onOtpReceived; on a timeout status it calls onTimeout. setOtpListener must be called before the
 * broadcast arrives, or the result is dropped.
 */
package com.pelsarix.rallatro.utils.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.TypeCastException

class SmsReceiver : BroadcastReceiver() {
    /**
     * Stays null until setOtpListener is called, and every callback below is skipped while it is
     * null.
     */
    private var listener: OtpListener? = null

    fun setOtpListener(receiver: OtpListener?) {
        listener = receiver
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            var status: Status? = null
            try {
                status =
                    extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
            } catch (e: TypeCastException) {
                e.printStackTrace()
            }
            // A missing or uncastable status leaves this null, so no branch runs, and status codes
            // other than these two are ignored.
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    var message: String? = null
                    try {
                        message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    } catch (e: TypeCastException) {
                        e.printStackTrace()
                    }
                    if (message != null) {
                        // Matches six consecutive digits even inside a longer number, so "code
                        // 12345678" yields "123456".
                        val pattern = Pattern.compile("\\d{6}")
                        val matcher: Matcher = pattern.matcher(message)
                        if (matcher.find()) {
                            listener?.onOtpReceived(matcher.group(0))
                        }
                    }
                }
                CommonStatusCodes.TIMEOUT ->
                    listener?.onTimeout()
            }
        }
    }

    interface OtpListener {
        fun onOtpReceived(otp: String)
        fun onTimeout()
    }
}
