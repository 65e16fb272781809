package com.pelsarix.rallatro.utils.utilities

object InputValidator {
    /** A profile value is valid when it is set: not null and, for text, not blank. */
    fun isValid(value: Any?): Boolean = when (value) {
        null -> false
        is CharSequence -> value.isNotBlank()
        else -> true
    }
}
