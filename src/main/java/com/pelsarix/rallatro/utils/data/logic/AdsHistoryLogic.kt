/*
 * Records ad watches as local history rows and pushes them to the backend in batches, remembering
 * how far the push has got. recordAdWatch works out an id and a loop count, then saveAdWatch
 * builds an AdsHistory row, stores it, may send an analytics hit and starts the schedulers in the
 * background. refreshAdsHistory is guarded by a flag in the companion object. It reads a batch
 * through getAdsHistory starting at the stored push date and sends it through updateAdsHistory. On
 * success it moves that date forward with hasHistorySince. Each run writes a start record and then
 * one end record to the task scheduler, followed by cleanUpTasks.
 */
package com.pelsarix.rallatro.utils.data.logic

import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.AdsHistory
import com.pelsarix.rallatro.utils.data.models.LastAdHistoryPushDate
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import com.pelsarix.rallatro.utils.data.utils.LastSchedulerTasksRunRecordUtils
import com.pelsarix.rallatro.utils.utilities.ApiResult
import com.pelsarix.rallatro.utils.utilities.RallatroSchedulerTasks
import com.google.android.gms.analytics.HitBuilders
import java.util.Date
import javax.inject.Inject
import app.rallatro.repository.TaskScheduler
import org.jetbrains.anko.doAsync
import app.data.repository.AdGroupRepository
import app.data.repository.AdsHistoryRepository
import app.data.repository.AdsRepository
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository
import tracking.AdWatchEvents

/**
 * All mutable push state lives in the companion object and the injected repositories, so every
 * instance of this class shares the same running flag and start time.
 */
class AdsHistoryLogic @Inject
constructor(
    val adsHistoryRepository: AdsHistoryRepository,
    val adsRepository: AdsRepository,
    val demoAdsRepository: AdGroupRepository,
    val configurationRallaTroRepository: RallaTroConfigurationRepository,
    val lastSchedulerTasksRunRecordLogic: TaskScheduler,
    val userRepository: UserRepository
) : app.rallatro.repository.AdsHistoryRepository {

    companion object {
        const val PUSH_AD_HISTORY_TAG: String = "PUSH_AD_HISTORY"
        /**
         * Volatile so the check made outside the lock sees writes from other threads. It is set to
         * true only inside the synchronized block, and each ending of a run or the stale check
         * clears it.
         */
        @Volatile
        var pushAdHistoryIsRunning = false
        /**
         * Wall-clock milliseconds at which the current push began; the stale check in
         * refreshAdsHistory measures elapsed time from this value.
         */
        @Volatile
        var pushAdHistoryStartedAt = 0L
        /**
         * The one object both synchronized checks lock on, so only one caller at a time can claim
         * the push.
         */
        var lock: Number = 0
        var logTag: String = "AdsHistoryLogic"

    }

    override fun deleteExpiredHistory() {
        // The cut-off is the stored push date in milliseconds, or the fixed fallback when no
        // record exists. It is the same value getAdsHistory computes, so deletion and the next
        // batch share one bound. The !! throws if a stored record has a null pushDate.
        val millis = adsHistoryRepository.getLastAdHistoryPushDate()?.let {
            it.pushDate!!.time
        } ?: 1262296800L
        adsHistoryRepository.deleteAdsHistory(millis.toString())
    }


    override suspend fun refreshAdsHistory() {

        // Double-checked claim: the outer test skips the lock when a push is already running. The
        // inner test under the lock makes sure only one of two racing callers sets start.
        if (!pushAdHistoryIsRunning) {
            var start = false
            synchronized(lock) {
                if (!pushAdHistoryIsRunning) {
                    pushAdHistoryIsRunning = true
                    pushAdHistoryStartedAt = System.currentTimeMillis()
                    // start is local, so only the caller that won the claim goes on to push; a
                    // losing caller leaves without doing anything.
                    start = true
                }
            }
            if (start) {
                //record start of push ad history task
                lastSchedulerTasksRunRecordLogic.recordTaskRun(
                    PUSH_AD_HISTORY_TAG,
                    startDate = Date(),
                    endDate = null,
                    status = null,
                    message = null
                )

                //get ad history to be pushed to the backend
                val localAdsHistoryBatch = getAdsHistory()


                //make request if there is ad history
                if (localAdsHistoryBatch.isNotEmpty()) {
                    // Only SuccessResult moves the push date forward. Any other result is logged
                    // as FAILED with the message "errorCode: message", so the same rows are picked
                    // up by the next run.
                    when (val apiResult = updateAdsHistory(localAdsHistoryBatch)) {

                        is ApiResult.SuccessResult -> {
                            try {
                                // The last row's display time becomes the new push date, and the
                                // next batch is read from there. A null displayDateTime throws
                                // here and lands in the catch, which logs FAILED.
                                hasHistorySince(localAdsHistoryBatch.last().displayDateTime!!)
                                // The flag is cleared before logging, so a throw from
                                // recordTaskRun still leaves it cleared; the catch clears it again
                                // for the same reason.
                                pushAdHistoryIsRunning = false

                                //Log activity
                                lastSchedulerTasksRunRecordLogic.recordTaskRun(
                                    PUSH_AD_HISTORY_TAG,
                                    startDate = null,
                                    endDate = Date(),
                                    status = Status.SUCCESS.status,
                                    message = "200"
                                )
                                //check clean up
                                lastSchedulerTasksRunRecordLogic.cleanUpTasks()
                            } catch (e: Exception) {
                                // Any exception in the success path ends the run as FAILED, with
                                // the exception text truncated by
                                // LastSchedulerTasksRunRecordUtils.
                                pushAdHistoryIsRunning = false
                                //Log activity
                                lastSchedulerTasksRunRecordLogic.recordTaskRun(
                                    PUSH_AD_HISTORY_TAG,
                                    startDate = null,
                                    endDate = Date(),
                                    status = Status.FAILED.status,
                                    message = LastSchedulerTasksRunRecordUtils.truncate(e.toString())
                                )
                                //check clean up
                                lastSchedulerTasksRunRecordLogic.cleanUpTasks()
                            }
                        }
                        else -> {
                            // Non-success results follow the same order: clear the flag, write the
                            // end record, then clean up.
                            try {
                                pushAdHistoryIsRunning = false

                                //Log activity
                                lastSchedulerTasksRunRecordLogic.recordTaskRun(
                                    PUSH_AD_HISTORY_TAG,
                                    startDate = null,
                                    endDate = Date(),
                                    status = Status.FAILED.status,
                                    message = LastSchedulerTasksRunRecordUtils.truncate(
                                        apiResult.errorCode.toString() + ": " + apiResult.message
                                    )
                                )
                                //check clean up
                                lastSchedulerTasksRunRecordLogic.cleanUpTasks()
                            } catch (e: Exception) {
                                // Logging the error result can itself throw, so the same failure
                                // record is written from here with the exception text instead.
                                pushAdHistoryIsRunning = false
                                //Log activity
                                lastSchedulerTasksRunRecordLogic.recordTaskRun(
                                    PUSH_AD_HISTORY_TAG,
                                    startDate = null,
                                    endDate = Date(),
                                    status = Status.FAILED.status,
                                    message = LastSchedulerTasksRunRecordUtils.truncate(e.toString())
                                )
                                //check clean up
                                lastSchedulerTasksRunRecordLogic.cleanUpTasks()
                            }
                        }
                    }
                } else {
                    // An empty batch sends no request and is recorded as FAILED with "NO DATA TO
                    // BE SENT".
                    try {
                        pushAdHistoryIsRunning = false

                        //Log activity
                        lastSchedulerTasksRunRecordLogic.recordTaskRun(
                            PUSH_AD_HISTORY_TAG,
                            startDate = null,
                            endDate = Date(),
                            status = Status.FAILED.status,
                            message = "NO DATA TO BE SENT"
                        )
                        //check clean up
                        lastSchedulerTasksRunRecordLogic.cleanUpTasks()
                    } catch (e: Exception) {
                        pushAdHistoryIsRunning = false
                        //Log activity
                        lastSchedulerTasksRunRecordLogic.recordTaskRun(
                            PUSH_AD_HISTORY_TAG,
                            startDate = null,
                            endDate = Date(),
                            status = Status.FAILED.status,
                            message = LastSchedulerTasksRunRecordUtils.truncate(e.toString())
                        )
                        //check clean up
                        lastSchedulerTasksRunRecordLogic.cleanUpTasks()
                    }
                }

            }

        } else {
            //check if the thread is running and cleanup when needed
            if (lastSchedulerTasksRunRecordLogic.isTaskDue(
                    PUSH_AD_HISTORY_TAG
                ) && System.currentTimeMillis() - pushAdHistoryStartedAt > 300000L
            ) {
                // A call that finds the flag set does no push itself. If the task is due again and
                // the push began more than the task's five-minute interval ago, that push never
                // ended: it only clears the flag so the next call can start again.
                pushAdHistoryIsRunning = false
            }
        }


    }

    override fun getAdsHistory(): List<AdsHistory> {
        // The batch size is the configuration's bulkSize, or 5 when there is no configuration. For
        // example, a bulkSize of 20 is passed as the string "20", together with the cut-off as a
        // string.
        val batchSize = configurationRallaTroRepository.getRallaTroConfiguration().let { if (it != null) it.bulkSize else 5 }
        val millis = adsHistoryRepository.getLastAdHistoryPushDate()?.let {
            it.pushDate!!.time
        } ?: 1262296800L
        return adsHistoryRepository.getAdsForPush(millis.toString(), batchSize.toString())


    }

    // Updates the single push-date record, or inserts one if none exists. Any repository exception
    // is swallowed and returned as false.
    override fun hasHistorySince(date: Date): Boolean {
        return try {
            val lastDate = adsHistoryRepository.getLastAdHistoryPushDate()
            lastDate?.let {
                // The loaded record is changed in place and then written back, rather than being
                // replaced by a new object.
                lastDate.pushDate = date
                adsHistoryRepository.updateLastAdHistoryPushDate(lastDate)

            } ?: run {
                val lastDate = LastAdHistoryPushDate(date)
                adsHistoryRepository.insertLastAdHistoryPushDate(lastDate)
            }
            true
        } catch (e: Exception) {
            false
        }

    }

    override fun saveAdWatch(
        mode: String,
        _id: String,
        playedDuration: Long,
        loops: Int,
        videoDuration: Long,
        adClicked: Boolean,
        internetStatus: InternetStatus,
        adServiceType: String?,
        brand: String?,
        adContentType: String?,
        surveyAnswer: Int?
    ) {
        // The event is raised before the lookup, so it fires even when no row ends up being saved.
        AdWatchEvents.onAdWatchSaving()
        //get ad by id
        var ad: Ads? = null
        // The two fixed ids get a fresh Ads instead of a lookup. Any other id comes from the
        // repository, and if the lookup returns null, no history row is inserted.
        ad = when (_id) {
            "000000000000000000000000", "000000000000000000000004" -> Ads()
            else -> adsRepository.getAdById(_id)
        }

        val adHistory = AdsHistory()
        ad?.let {
            adHistory.durationBeforeAnswer = playedDuration
            adHistory.durationOfAd = videoDuration
            adHistory._id = _id
            adHistory.adType = mode
            adHistory.displayDateTime = Date()
            adHistory.loopsBeforeAnswer = loops
            adHistory.ad = ad
            adHistory.adClicked = adClicked
            adHistory.internetStatus = internetStatus
            adHistory.adServiceType = adServiceType
            adHistory.surveyAnswer=surveyAnswer
            // Only for the first fixed id is brand taken from the parameter. Every other id,
            // including the second fixed one, uses ad.brand.
            when (_id) {
                "000000000000000000000000" -> adHistory.brand = brand
                else -> adHistory.brand = ad.brand
            }
            adHistory.adContentType = adContentType
            adsHistoryRepository.insertAdHistory(adHistory)
        }

        // The hit is sent only when durationBeforeAnswer is at least 2000. For example, 1999 sends
        // nothing and 2000 sends it.
        adHistory.durationBeforeAnswer?.let {
            if (it.toLong() >= 2000) {
                //track user
                AppContextHolder.getTracker()?.let { t ->
                    val eventBuilder = HitBuilders.EventBuilder("AD_TRACKING", mode)
                    // Dimensions 1 and 2 are added only when the ad has a non-null brand or
                    // product. Dimension 3 is always present.
                    ad?.brand?.let {
                        eventBuilder.setCustomDimension(1, it)
                    }
                    ad?.product?.let {
                        eventBuilder.setCustomDimension(2, it)
                    }
                    eventBuilder.setCustomDimension(3, adHistory.adClicked.toString())
                    t.send(eventBuilder.build())

                }

            }
        }

        // After every save, the schedulers run on a background thread and this method does not
        // wait for them.
        doAsync {
            RallatroSchedulerTasks().runRallatroSchedulers()
        }


    }


    override fun recordAdWatch(
        adWatchDuration: Long,
        videoDuration: Long,
        mode: String,
        internetStatus: InternetStatus,
        properAd: ProperAd?,
        adClicked: Boolean,
        adServiceType: String?,
        brand: String?,
        adContentType: String?,
        surveyAnswer: Int?
    ) {

        // A null properAd maps to the first fixed id, so saveAdWatch uses an empty Ads and the
        // brand passed in. A properAd whose adId is null throws here.
        val adId = when (properAd) {
            null -> "000000000000000000000000"
            else -> properAd.adId!!
        }
        // Loops is playedDuration divided by videoDuration with integer division, so 25000 over
        // 10000 gives 2. A zero or negative videoDuration gives 0 instead of dividing.
        saveAdWatch(
            mode = mode,
            _id = adId,
            playedDuration = adWatchDuration,
            loops = if (videoDuration > 0) (adWatchDuration / videoDuration).toInt() else 0,
            videoDuration = videoDuration,
            adClicked = adClicked,
            internetStatus = internetStatus,
            adServiceType = adServiceType,
            brand = brand,
            adContentType = adContentType,
            surveyAnswer=surveyAnswer
        )


    }


    override suspend fun updateAdsHistory(adsHistoryList: List<AdsHistory>): ApiResult<Unit> {
        // Without authorization the repository is never called. The error result makes
        // refreshAdsHistory record a failed run as "code: UNAUTHORIZED".
        return when (userRepository.checkIfUserIsAuthorized()) {
            false -> {
                // Before the error is returned, the user repository is told about the unauthorized
                // access.
                userRepository.handleUnauthorizedAccess(NetworkCodes.UNAUTHORIZED.code)
                ApiResult.ErrorResult(
                    "UNAUTHORIZED",
                    NetworkCodes.UNAUTHORIZED.code
                )
            }
            // The repository's result is asserted non-null and passed straight back as the
            // ApiResult that refreshAdsHistory switches on.
            true -> adsHistoryRepository.updateAdsHistory(adsHistoryList)!!

        }


    }


}
