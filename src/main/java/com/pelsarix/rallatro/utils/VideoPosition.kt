package com.pelsarix.rallatro.utils

/**
 * Where a video ad plays relative to other content. Ads on unlock and after calls play on their
 * own, which measurement reports as mid-roll.
 */
enum class VideoPosition {
    MIDROLL
}
