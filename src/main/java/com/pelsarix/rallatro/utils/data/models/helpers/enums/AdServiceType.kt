/*
 * Lists the ad service categories as five plain constants.
 */
package com.pelsarix.rallatro.utils.data.models.helpers.enums

enum class AdServiceType {
    OPERATOR,
    RALLATRO,
    THIRD_PARTY,
    PROGRAMMATIC,
    IGNORE_SERVICE_TYPE
}
