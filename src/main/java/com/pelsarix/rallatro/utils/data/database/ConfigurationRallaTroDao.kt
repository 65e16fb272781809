/*
 * Persists a configuration record through SugarRecord as a single row. It is inserted with save(),
 * changed with update(), read back as the first row listAll returns (null when the table is
 * empty), and cleared by a raw SQL delete.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.orm.SugarRecord

/**
 * SugarRecord DAO for ConfigurationRallaTro.
 */
class ConfigurationRallaTroDao {

    fun insertRallaTroConfiguration(configurationRallaTro: ConfigurationRallaTro) {
        configurationRallaTro.save()
    }

    fun updateRallaTroConfiguration(configurationRallaTro: ConfigurationRallaTro) {
        configurationRallaTro.update()
    }

    fun getRallaTroConfiguration(): ConfigurationRallaTro? {
        val list = SugarRecord.listAll(ConfigurationRallaTro::class.java)
        return list.firstOrNull()
    }

    fun deleteAllConfigurationRallaTro() {
        SugarRecord.executeQuery("DELETE FROM CONFIGURATION_SMART_AD")
    }
}
