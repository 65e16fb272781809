/*
 * Records one scheduler task run: its name, start and end dates, status and message, all nullable.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LastSchedulerTasksRunRecordDto(
    @Json(name = "taskName") var taskName: String?,
    @Json(name = "startDate") var startDate: Date?,
    @Json(name = "endDate") var endDate: Date?,
    @Json(name = "status") var status: String?,
    @Json(name = "message") var message: String?
)
