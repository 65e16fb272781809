/*
 * Plain holder for a list of Translation entries, empty unless one is passed in.
 */
package com.pelsarix.rallatro.utils.data.models

class Interests() {
    var interestsArray: List<Translation> = emptyList()

    constructor(interestsArray: List<Translation>) : this() {
        this.interestsArray = interestsArray
    }
}
