/*
 * Carries an error code and message; the code starts at NetworkCodes.NETWORK_ERROR's value, and
 * each constructor overwrites it.
 */
package com.pelsarix.rallatro.utils.data.models.helpers

import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes

class NetworkError {
    var errorCode: Int? = NetworkCodes.NETWORK_ERROR.code
    var errorMessage: String? = null

    constructor(errorCode: String, errorMessage: String) {
        // toInt throws NumberFormatException if the text is not a valid integer.
        this.errorCode = errorCode.toInt()
        this.errorMessage = errorMessage
    }

    constructor(errorCode: Int, errorMessage: String) {
        this.errorCode = errorCode
        this.errorMessage = errorMessage
    }
}
