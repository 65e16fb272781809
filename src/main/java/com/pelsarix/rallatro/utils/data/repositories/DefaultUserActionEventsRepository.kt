/*
 * Stores user action events locally and uploads them to the remote API. Local methods build a new
 * UserActionEventsDao per call, and the upload maps the list to DTOs and posts it with
 * known-transaction headers. Like the registration repository, it wraps HTTP failures and thrown
 * exceptions in ApiResult.ErrorResult.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.UserActionEventsRepository
import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.database.UserActionEventsDao
import com.pelsarix.rallatro.utils.data.models.UserActionEvents
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.utilities.ApiResult
import javax.inject.Inject
import mapping.UserActionEventsMapper

class DefaultUserActionEventsRepository @Inject constructor(
    private val api: SmartAddApi,
    private val apiUtils: dagger.Lazy<ApiRequestHelper>,
) : UserActionEventsRepository {


    override fun deleteOutdatedUserActionEvents() {
        val query = UserActionEventsDao()
        query.deleteOutdatedUserActionEvents()
    }

    override fun getTodayUserActionEvents(): UserActionEvents? {
        val query = UserActionEventsDao()
        return query.getTodayUserActionEvents()
    }


    override fun getUserActionEvents():List<UserActionEvents> {
        val query = UserActionEventsDao()
        return query.getUserActionEvents()

    }

    override fun saveUserActionEvent(userActionEvent: UserActionEvents) {
        val query = UserActionEventsDao()
        query.saveUserActionEvent(userActionEvent)
    }


    override suspend fun updateRemoteUserActionEvents(
        userActionEvent: List<UserActionEvents>
    ): ApiResult<Unit> {
        return try {
            val headers = apiUtils.get().buildHeaders(transactionKnown = true)
            // The mapper here is an object with explicit functions, not extension functions.
            val response = api.postUserActionEvents(headers, UserActionEventsMapper.toUserActionEventsDtoList(userActionEvent))
            if (response.isSuccessful) {
                ApiResult.SuccessResult(null)
            } else {
                val err = apiUtils.get().parseErrorMessage(response.errorBody())
                ApiResult.ErrorResult(err, response.code())
            }
        } catch (e: Exception) {
            // Unlike the registration repository, the exception is not printed, so the message is
            // the only trace, and its fallback text ends with a period.
            ApiResult.ErrorResult(e.message ?: "An unknown error occurred.", null)
        }
    }


    /**
     * Reads today's record, changes it and saves it back through the same DAO instance; if there
     * is no record for today, nothing happens.
     */
    override fun updateUserLastPhoneAppEvent() {
        val query = UserActionEventsDao()
        val userLastPhoneAppEvent = query.getTodayUserActionEvents()
        if(userLastPhoneAppEvent!=null) {
            // Copies the current phoneAppUsed value into phoneAppUsedLastRequest.
            userLastPhoneAppEvent.phoneAppUsedLastRequest = userLastPhoneAppEvent.phoneAppUsed
            query.saveUserActionEvent(userLastPhoneAppEvent)
        }
    }



}
