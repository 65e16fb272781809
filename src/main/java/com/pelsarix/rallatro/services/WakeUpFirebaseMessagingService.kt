/*
 * Fits the shared wake-up messaging service base to this app by naming FirebaseWorker as its
 * worker class; nothing else is changed.
 */
package com.pelsarix.rallatro.services

import androidx.work.ListenableWorker
import com.pelsarix.rallatro.services.workers.FirebaseWorker
import com.pelsarix.rallatro.utils.services.BaseWakeUpFirebaseMessagingService

class WakeUpFirebaseMessagingService: BaseWakeUpFirebaseMessagingService() {
    /*~~~ Returns ~~~*/
    override val firebaseWorkerClass: Class<out ListenableWorker> = FirebaseWorker::class.java
}
