/*
 * Plain holder for a list of Translation entries, empty by default.
 */
package com.pelsarix.rallatro.utils.data.models

class Cities() {
    var citiesArray: List<Translation> = emptyList()

    constructor(citiesArray: List<Translation>) : this() {
        this.citiesArray = citiesArray
    }
}
