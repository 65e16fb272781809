/*
 * Declares one query that returns DisplayAlgorithmTable rows for a mode. The rows can be limited
 * to clickable ads, and the query takes a configuration that may be null.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.helpers.DisplayAlgorithmTable

interface DisplayAlgorithmRepository {
    fun getAdsWithDisplayAlgorithm(
        mode: String,
        clickableOnly: Boolean,
        configurationRallaTro: ConfigurationRallaTro?)
    : List<DisplayAlgorithmTable>
}
