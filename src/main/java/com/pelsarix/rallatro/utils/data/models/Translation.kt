/*
 * Pairs a source value with its translation; both are nullable and start null.
 */
package com.pelsarix.rallatro.utils.data.models

class Translation {
    var value: String? = null
    var translation: String? = null

    constructor()

    constructor(value: String?, translation: String?) {
        this.value = value
        this.translation = translation
    }
}
