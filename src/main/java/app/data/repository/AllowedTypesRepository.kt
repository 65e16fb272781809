/*
 * Declares storing AllowedTypes records and reading one back by a nullable numeric id.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.AllowedTypes

interface AllowedTypesRepository {
    fun insertAllowedTypes(allowedTypes: AllowedTypes)
    fun getAllowedTypesById(id: Long?): AllowedTypes?
}
