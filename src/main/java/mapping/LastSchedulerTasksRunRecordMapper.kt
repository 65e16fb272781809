/*
 * Turns stored records of scheduler task runs into DTOs carrying the task name, start and end
 * dates, status and message unchanged. The list form keeps the order of the input.
 */
package mapping

import com.pelsarix.rallatro.utils.data.api.dto.LastSchedulerTasksRunRecordDto
import com.pelsarix.rallatro.utils.data.models.LastSchedulerTasksRunRecord

fun LastSchedulerTasksRunRecord.toLastSchedulerTasksRunRecordDto(): LastSchedulerTasksRunRecordDto {
    return LastSchedulerTasksRunRecordDto(taskName, startDate, endDate, status, message)
}

fun List<LastSchedulerTasksRunRecord>.toLastSchedulerTasksRunRecordDtoList(): List<LastSchedulerTasksRunRecordDto> {
    return map { it.toLastSchedulerTasksRunRecordDto() }
}
