package mapping

import com.pelsarix.rallatro.utils.data.api.dto.CitiesDto
import com.pelsarix.rallatro.utils.data.api.dto.InterestsDto
import com.pelsarix.rallatro.utils.data.api.dto.TranslationDto
import com.pelsarix.rallatro.utils.data.models.Cities
import com.pelsarix.rallatro.utils.data.models.Interests
import com.pelsarix.rallatro.utils.data.models.Translation

/**
 * Each translation is mapped in order, so an empty citiesList gives empty Cities.
 */
fun CitiesDto.toCities(): Cities {
    return Cities(citiesList.toTranslationList())
}

fun InterestsDto.toInterests(): Interests {
    return Interests(interestsArrayValue.toTranslationList())
}

/**
 * Shared by the cities and interests mappers.
 */
fun List<TranslationDto>.toTranslationList(): List<Translation> {
    return map { it.toTranslation() }
}

fun TranslationDto.toTranslation(): Translation {
    return Translation(valueText, translationText)
}
