/*
 * Pairs a nullable ad view result with its nullable detail text.
 */
package com.pelsarix.rallatro.utils.data.models.helpers

data class AdViewResult(
        var adViewResult: String?,
        var adViewResultInfo: String?
)
