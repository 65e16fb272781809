/*
 * Helpers for a countdown shown in a TextView: start2 builds and starts a timer that writes
 * two-digit seconds on each tick and hides the view at the end, and cancel stops it.
 */
package com.pelsarix.rallatro.utils.utilities

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import kotlin.jvm.JvmStatic

class CountdownUtils {
    companion object Companion{
        @JvmStatic
        fun start2(millisToEnd: Long, timerInterval: Long, countDownText: TextView?): CountDownTimer {
            return object: CountDownTimer(millisToEnd, timerInterval) {
                /**
                 * Seconds shown next, counted on its own rather than from the tick's remaining
                 * millis; e.g. millisToEnd 30000 shows 30 on the first tick, then 29.
                 */
                var remaining_ = ((millisToEnd / 1000)).toInt()
                override fun onTick(noticeSeconds: Long) {
                    "" + countDownText

                    countDownText?.text = "${
                        formatTime(remaining_)
                    }"
                    remaining_--
                    "" + noticeSeconds
                }
                override fun onFinish() {
                    countDownText?.visibility = View.GONE

                }
            }.start()
        }

        @JvmStatic
        fun formatTime(time: Int): String? {
            var formatted = time.toString()
            if (time <= 9) formatted = "0$time"
            return formatted
        }


        @JvmStatic
        fun cancel(countDownTimer: CountDownTimer?){
            if (null != countDownTimer) {
                countDownTimer!!.cancel()
            }
        }

    }
}
