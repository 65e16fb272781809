/*
 * Gives the shared screen-unlock helper base OverlayActivity as its overlay class. On each
 * scheduler request, it builds a new SchedulerTasks and runs the event-driven task path.
 */
package com.pelsarix.rallatro.specific_utils

import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivity
import com.pelsarix.rallatro.utils.specific_utils.BaseScreenUnlockUtils

class ScreenUnlockUtils: BaseScreenUnlockUtils() {

    /*~~~ Returns ~~~*/
    override fun getOverlayActivityClass(): Class<*>? = OverlayActivity::class.java
    /*~~~ Implementations ~~~*/
    override fun runSchedulerTasks() = SchedulerTasks().runSchedulerTasksOnEvent()

}
