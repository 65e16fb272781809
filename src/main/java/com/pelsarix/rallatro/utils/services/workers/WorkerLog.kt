package com.pelsarix.rallatro.utils.services.workers

import android.util.Log

/**
 * Writes this text to the debug log, under the workers' tag.
 */
fun String.log() {
    Log.d("RallatroWorkers", this)
}
