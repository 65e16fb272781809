package com.pelsarix.rallatro.utils

/**
 * The kind of creative an ad measurement session covers.
 */
enum class AdCreativeType {
    HTML_DISPLAY,
    NATIVE_DISPLAY,
    VIDEO
}
