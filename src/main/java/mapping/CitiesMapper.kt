/*
 * Maps the city and interest list DTOs into models built from Translation pairs. Both wrappers
 * share toTranslationList, which converts each value and translation pair in list order.
 */
package mapping

import com.pelsarix.rallatro.utils.data.api.dto.CitiesDto
import com.pelsarix.rallatro.utils.data.api.dto.InterestsDto
import com.pelsarix.rallatro.utils.data.api.dto.TranslationDto
import com.pelsarix.rallatro.utils.data.models.Cities
import com.pelsarix.rallatro.utils.data.models.Interests
import com.pelsarix.rallatro.utils.data.models.Translation

/**
 * Each translation is mapped in order, so an empty citiesArray gives empty Cities.
 */
fun CitiesDto.toCities(): Cities {
    return Cities(citiesArray.toTranslationList())
}

fun InterestsDto.toInterests(): Interests {
    return Interests(interestsArray.toTranslationList())
}

fun List<TranslationDto>.toTranslationList(): List<Translation> {
    return map { it.toTranslation() }
}

/**
 * Keeps value and translation in their own positions, with no change to either.
 */
fun TranslationDto.toTranslation(): Translation {
    return Translation(value, translation)
}
