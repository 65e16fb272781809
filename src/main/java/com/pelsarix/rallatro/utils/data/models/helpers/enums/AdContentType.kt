package com.pelsarix.rallatro.utils.data.models.helpers.enums

/**
 * Value to define what kind of Ad will be shown on a given AdView
 */
enum class AdContentType {
    /**
     * Indicates that Ad should contain Ad shown by RallaTro
     */
    SMARTADD,

    /**
     * Indicates that Ad should contain Ad shown by Google Banner
     */
    GOOGLE_BANNER,

    /**
     * Indicates that Ad should contain Ad shown by Google Non Banner
     */
    GOOGLE_NON_BANNER
}
