package app.rallatro.repository

import java.util.Date

/**
 * Contract for task bookkeeping. recordTaskRun accepts null start, end, status and message, so a
 * recorded run may lack any of them. Only cleanUpTasks suspends.
 */
interface TaskScheduler {

    /**
     * Determines if there are any pending tasks to be executed.
     *
     * @return **true** if there are pending tasks, **false** otherwise.
     */
    fun hasPendingTasks(): Boolean

    /**
     * Determines if a task with a specific name is due to run.
     *
     * @param taskName The name of the task.
     * @return **true** if the task is due, **false** otherwise.
     */
    fun isTaskDue(taskName: String): Boolean

    /**
     * Cleans up tasks.
     */
    suspend fun cleanUpTasks()

    /**
     * Records the execution of a task.
     *
     * @param taskName The name of the task.
     * @param startDate The date and time the task started.
     * @param endDate The date and time the task ended.
     * @param status The status of the task.
     * @param message An additional message about the task.
     */
    fun recordTaskRun(
        taskName: String,
        startDate: Date?,
        endDate: Date?,
        status: String?,
        message: String?
    )
}
