/*
 * Holds a success message and a numeric code that starts at 0.
 */
package com.pelsarix.rallatro.utils.data.models.helpers

class NetworkSuccess {
    var message: String? = null
    var code: Int? = 0
}
