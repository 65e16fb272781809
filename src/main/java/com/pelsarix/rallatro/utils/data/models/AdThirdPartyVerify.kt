/*
 * Plain holder, not a Sugar ORM record, for one vendor's verification settings: key, URL,
 * parameters and enabled flag.
 */
package com.pelsarix.rallatro.utils.data.models

class AdThirdPartyVerify {
    var vendorKey: String? = null
    var verificationURL: String? = null
    var verificationParameters: String? = null
    /**
     * Nullable, so null means the flag was never given.
     */
    var enabled: Boolean? = null

    constructor() {}

    constructor(
        vendorKey: String?,
        verificationURL: String?,
        verificationParameters: String?,
        enabled: Boolean?
    ) {
        this.vendorKey = vendorKey
        this.verificationURL = verificationURL
        this.verificationParameters = verificationParameters
        this.enabled = enabled
    }

}
