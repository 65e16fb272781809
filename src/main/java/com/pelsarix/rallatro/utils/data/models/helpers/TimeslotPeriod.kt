package com.pelsarix.rallatro.utils.data.models.helpers

/* One display slot of the hour, from minute start (inclusive) to minute end (exclusive) */

data class TimeslotPeriod(
        val start: Long,
        val end: Long
)
