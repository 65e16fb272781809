/*
 * Holds a nullable option number paired with its string value; both stay mutable.
 */
package com.pelsarix.rallatro.utils.data.models.helpers

class SurveyOption(option: Int?, optionValue: String?) {
    var option: Int? = null
    var optionValue: String? = null

    init {
        this.option = option
        this.optionValue = optionValue
    }
}
