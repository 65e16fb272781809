/*
 * On boot, starts the background tasks through a new WorkManagerService.
 */
package com.pelsarix.rallatro.receivers

import com.pelsarix.rallatro.services.WorkManagerService
import com.pelsarix.rallatro.utils.receivers.BaseActionReceiver

class BootReceiver : BaseActionReceiver()
{
    override fun onBoot()
    {
        WorkManagerService().initBackgroundTasks()
    }
}
