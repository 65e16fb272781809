package com.pelsarix.rallatro.utils.data.utils

import java.util.Date

class CacheDates {
    companion object {
        /**
         * 14 × 86,400,000 ms = 1,209,600,000 ms; DAY_MS being Long keeps the product from
         * overflowing Int.
         */
        private const val CACHE_LIFETIME_DAYS = 14
        private const val DAY_MS = 86_400_000L

        /** Cutoff for cached data: [CACHE_LIFETIME_DAYS] days before now. */
        fun cacheCutoffDate(): Date =
            Date(System.currentTimeMillis() - CACHE_LIFETIME_DAYS * DAY_MS)
    }
}
