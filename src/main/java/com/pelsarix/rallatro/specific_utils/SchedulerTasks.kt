/*
 * Gives the shared scheduler-task base this app's context and InitActivity, while
 * runSchedulerTasksOnEvent keeps the base behaviour unchanged. BackgroundTaskWorker and
 * ScreenUnlockUtils each build a new instance per use.
 */
package com.pelsarix.rallatro.specific_utils

import android.content.Context
import com.pelsarix.rallatro.app_blocks.menu.InitActivity
import com.pelsarix.rallatro.utils.specific_utils.BaseSchedulerTasks

class SchedulerTasks: BaseSchedulerTasks() {

    /*~~~ Returns ~~~*/
    override fun getAppContext(): Context = applicationContext
    override fun getInitActivity(): Class<*> = InitActivity::class.java
    /*~~~ Implementations & Overrides ~~~*/
    override fun runSchedulerTasksOnEvent() {
        super.runSchedulerTasksOnEvent()
    }

}
