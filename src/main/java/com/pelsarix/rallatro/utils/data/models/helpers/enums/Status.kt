package com.pelsarix.rallatro.utils.data.models.helpers.enums

/**
 * status is a var on a shared enum constant, so reassigning it affects every use of that constant.
 */
enum class Status(
        var status: String
) {
    /**
     * Indicates that operation finished successfully
     */
    SUCCESS("SUCCESS"),

    /**
     * Indicates that operation was not successful
     */
    FAILED("FAILED")
}
