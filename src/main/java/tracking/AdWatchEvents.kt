package tracking

import android.util.Log

object AdWatchEvents {
    private const val TAG = "AdWatchEvents"

    /** Called as an ad watch starts being saved to the history. */
    fun onAdWatchSaving() {
        Log.d(TAG, "saving ad watch")
    }
}
