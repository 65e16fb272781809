/*
 * Caps a string at its first 200 characters and returns shorter strings unchanged.
 */
package com.pelsarix.rallatro.utils.data.utils

class LastSchedulerTasksRunRecordUtils {
    companion object {

        fun truncate(value: String): String {
            return if (value.length > 200) value.substring(0,200) else value
        }

    }
}
