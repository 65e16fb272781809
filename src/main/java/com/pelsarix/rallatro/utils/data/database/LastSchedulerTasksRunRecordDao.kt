/*
 * Records each scheduler task's start, end, status and message in LAST_SCHEDULER_TASKS_RUN_RECORD,
 * keyed by task name. saveTaskRecord merges the given values into the existing row for that name,
 * or inserts a copy when there is none. Callers can therefore pass partial records, and any field
 * they leave null keeps its stored value.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.LastSchedulerTasksRunRecord
import com.orm.SugarRecord

class LastSchedulerTasksRunRecordDao {
    /**
     * Saves a fresh copy built from the given fields, so the caller's object is not the one that
     * gets persisted.
     */
    private fun insertTaskRecord(taskRecord: LastSchedulerTasksRunRecord) {
        LastSchedulerTasksRunRecord(
            taskRecord.taskName,
            taskRecord.startDate,
            taskRecord.endDate,
            taskRecord.status,
            taskRecord.message
        ).save()
    }

    fun deleteAllLastSchedulerTasksRunRecords() {
        return SugarRecord.executeQuery("DELETE FROM LAST_SCHEDULER_TASKS_RUN_RECORD")
    }

    fun getAllTaskRecords(): List<LastSchedulerTasksRunRecord>? {
        return SugarRecord.findWithQuery(LastSchedulerTasksRunRecord::class.java, "SELECT * FROM LAST_SCHEDULER_TASKS_RUN_RECORD")
    }

    fun getTaskRecord(taskName: String): LastSchedulerTasksRunRecord? {
        // Returns the first row with that name, or null if there is none.
        val mode = SugarRecord.findWithQuery(LastSchedulerTasksRunRecord::class.java,"SELECT * FROM LAST_SCHEDULER_TASKS_RUN_RECORD WHERE task_name = ?",
            taskName).firstOrNull()
        return mode
    }

    fun saveTaskRecord(taskRecord: LastSchedulerTasksRunRecord) {
        val taskName = taskRecord.taskName
        // taskName must be non-null; otherwise !! throws a NullPointerException before any query
        // runs.
        val oldTaskRecord = getTaskRecord(taskName!!)
        if (oldTaskRecord != null) {
            oldTaskRecord.taskName = taskRecord.taskName
            // Only non-null fields overwrite. For example, a record with only status set changes
            // the status and leaves the stored dates and message as they were, so a field cannot
            // be cleared to null through this method.
            if (taskRecord.startDate != null) {
                oldTaskRecord.startDate = taskRecord.startDate
            }
            if (taskRecord.endDate != null) {
                oldTaskRecord.endDate = taskRecord.endDate
            }
            if (taskRecord.status != null) {
                oldTaskRecord.status = taskRecord.status
            }
            if (taskRecord.message != null) {
                oldTaskRecord.message = taskRecord.message
            }
            oldTaskRecord.save()
        } else {
            insertTaskRecord(taskRecord)
        }
    }
}
