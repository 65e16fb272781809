/*
 * Declares storage of the last run record for each named scheduler task, a suspending upload of
 * those records, and a mapper that builds a record from raw fields.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.LastSchedulerTasksRunRecord
import com.pelsarix.rallatro.utils.utilities.ApiResult
import java.util.Date

interface SchedulerTaskRecordRepository {
    fun saveTaskRecord(taskRecord: LastSchedulerTasksRunRecord)
    fun getTaskRecord(taskName: String): LastSchedulerTasksRunRecord?
    fun getAllTaskRecords(): List<LastSchedulerTasksRunRecord>?
    suspend fun sendLastSchedulerTasksRunRecordsToBackend(lastSchedulerTasksRunRecord: List<LastSchedulerTasksRunRecord>): ApiResult<Unit>?
    fun mapToTaskRecord(taskName: String, startDate: Date?, endDate: Date?, status: String?, message: String?): LastSchedulerTasksRunRecord
}
