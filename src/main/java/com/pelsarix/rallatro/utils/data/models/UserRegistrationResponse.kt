/*
 * Carries a registration result: a token string and a whitelist flag, either of which may be null.
 */
package com.pelsarix.rallatro.utils.data.models

class UserRegistrationResponse {
    var token: String? = null
    var isUserInWhiteList: Boolean? = null

    constructor() : super()

    constructor(token: String?, isUserInWhiteList: Boolean?) : super() {
        this.token = token
        this.isUserInWhiteList = isUserInWhiteList
    }
}
