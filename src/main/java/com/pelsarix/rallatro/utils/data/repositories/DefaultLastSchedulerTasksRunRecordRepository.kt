/*
 * Keeps records of scheduler task runs through LastSchedulerTasksRunRecordDao and sends lists of
 * them to the backend. mapToTaskRecord only builds a record, saveTaskRecord persists one, and the
 * read methods return what the DAO holds. Sending converts the records to DTOs and reports the
 * outcome as an ApiResult instead of throwing.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.SchedulerTaskRecordRepository
import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.database.LastSchedulerTasksRunRecordDao
import com.pelsarix.rallatro.utils.data.models.LastSchedulerTasksRunRecord
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.Lazy
import java.util.Date
import javax.inject.Inject
import mapping.toLastSchedulerTasksRunRecordDtoList

class DefaultLastSchedulerTasksRunRecordRepository @Inject constructor(
    private val api: SmartAddApi,
    private val apiUtils: Lazy<ApiRequestHelper>
): SchedulerTaskRecordRepository {
    /**
     * Passes the DAO result through unchanged, so callers must handle a null list as well as an
     * empty one.
     */
    override fun getAllTaskRecords(): List<LastSchedulerTasksRunRecord>?
            = LastSchedulerTasksRunRecordDao().getAllTaskRecords()

    override fun getTaskRecord(taskName: String): LastSchedulerTasksRunRecord?
            = LastSchedulerTasksRunRecordDao().getTaskRecord(taskName = taskName)

    /**
     * Builds the record from the arguments in constructor order. Nothing is stored until the
     * record is passed to saveTaskRecord.
     */
    override fun mapToTaskRecord(taskName: String, startDate: Date?, endDate: Date?, status: String?, message: String?): LastSchedulerTasksRunRecord {
        // trace message, built but not emitted
        "LastSchedulerTasksRunRecordRepository.mapToTaskRecord(${taskName}}) = TRUE"
        return LastSchedulerTasksRunRecord(taskName, startDate, endDate, status, message)
    }

    override fun saveTaskRecord(taskRecord: LastSchedulerTasksRunRecord) {
        // trace message, built but not emitted
        "LastSchedulerTasksRunRecordRepository.saveTaskRecord(${taskRecord.taskName}}) = TRUE"
        LastSchedulerTasksRunRecordDao().saveTaskRecord(taskRecord = taskRecord)
    }

    /**
     * Builds headers for a known transaction, maps the list to DTOs and posts them. Any 2xx status
     * is a success with null data. Any other status is an error carrying the parsed error body and
     * the status code. An exception at any step becomes an error with a null code.
     */
    override suspend fun sendLastSchedulerTasksRunRecordsToBackend(lastSchedulerTasksRunRecord : List<LastSchedulerTasksRunRecord>) : ApiResult<Unit> {
        try {
            val headers = apiUtils.get().buildHeaders(transactionKnown = true)

            // An empty list is still mapped and posted, because nothing here skips the request.
            val lastSchedulerTasksRunRecordDto = lastSchedulerTasksRunRecord.toLastSchedulerTasksRunRecordDtoList()

            val response = api.postLastSchedulerTasksRunRecords(
                headers = headers,
                lastSchedulerTasksRunRecords = lastSchedulerTasksRunRecordDto
            )

            if (response.isSuccessful) {
                return ApiResult.SuccessResult(
                    data = null
                )
            }

            return ApiResult.ErrorResult(
                message = apiUtils.get().parseErrorMessage(response.errorBody()),
                errorCode = response.code()
            )
        } catch (e: Exception) {
            return ApiResult.ErrorResult(
                message = e.message ?: "An unknown error occurred.",
                errorCode = null
            )
        }
    }
}
