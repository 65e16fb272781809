/*
 * Stores and reads AllowedTypes rows through SugarRecord. Records are saved one at a time, read
 * back by id or as the whole table, and all removed together by one raw SQL delete.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.AllowedTypes
import com.orm.SugarRecord

/**
 * SugarRecord DAO for AllowedTypes.
 */
class AllowedTypesDao {

    fun insertAllowedTypes(allowedTypes: AllowedTypes) {
        allowedTypes.save()
    }

    fun getAllowedTypesById(id: Long?): AllowedTypes? {
        return SugarRecord.findById(AllowedTypes::class.java, id)
    }

    fun getAllowedTypes(): List<AllowedTypes> {
        return SugarRecord.findWithQuery(AllowedTypes::class.java, "SELECT * FROM ALLOWED_TYPES")
    }

    fun deleteAllAllowedTypes() {
        SugarRecord.executeQuery("DELETE FROM ALLOWED_TYPES")
    }
}
