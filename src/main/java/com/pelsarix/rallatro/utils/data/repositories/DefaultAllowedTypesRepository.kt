/*
 * Reads and stores allowed-type records by delegating each call to a new AllowedTypesDao, with no
 * caching or remote access.
 */
package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.utils.data.database.AllowedTypesDao
import com.pelsarix.rallatro.utils.data.models.AllowedTypes
import app.data.repository.AllowedTypesRepository

class DefaultAllowedTypesRepository : AllowedTypesRepository {
    /**
     * A null id is handed to the DAO as is.
     */
    override fun getAllowedTypesById(id: Long?): AllowedTypes? {
        return AllowedTypesDao().getAllowedTypesById(id)
    }

    override fun insertAllowedTypes(allowedTypes: AllowedTypes) {
        AllowedTypesDao().insertAllowedTypes(allowedTypes)
    }
}
