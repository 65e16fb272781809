/*
 * Declares the backend's HTTP endpoints as a Retrofit interface of suspend methods that each
 * return a Response. Callers therefore read the status code and error body themselves rather than
 * getting an exception for a non-2xx reply. Every method takes a header map that is sent with its
 * request. Paths without a scheme resolve against the base URL of the Retrofit instance that
 * creates this interface, while the registration calls name absolute URLs and the @Url methods
 * take the whole URL from the caller. Null @Query arguments are left out of the query string, and
 * a Response<Unit> result reports only the status and discards the body.
 */
package com.pelsarix.rallatro.utils.data.api

import com.pelsarix.rallatro.utils.data.api.dto.ActiveNotificationsResponseDto
import com.pelsarix.rallatro.utils.data.api.dto.AdViewTriggerEventsDto
import com.pelsarix.rallatro.utils.data.api.dto.AdsHistoryDto
import com.pelsarix.rallatro.utils.data.api.dto.AdsResponseDto
import com.pelsarix.rallatro.utils.data.api.dto.CitiesDto
import com.pelsarix.rallatro.utils.data.api.dto.ConfigurationSmartAddResponseDto
import com.pelsarix.rallatro.utils.data.api.dto.IneligibleInviteesDto
import com.pelsarix.rallatro.utils.data.api.dto.InterestsDto
import com.pelsarix.rallatro.utils.data.api.dto.InvitationEligibilityResponseDto
import com.pelsarix.rallatro.utils.data.api.dto.InvitationHistoryResponseDto
import com.pelsarix.rallatro.utils.data.api.dto.LastSchedulerTasksRunRecordDto
import com.pelsarix.rallatro.utils.data.api.dto.PermissionsHistoryDto
import com.pelsarix.rallatro.utils.data.api.dto.PushNotificationInfoDto
import com.pelsarix.rallatro.utils.data.api.dto.RegistrationEventsDto
import com.pelsarix.rallatro.utils.data.api.dto.UserActionEventsDto
import com.pelsarix.rallatro.utils.data.api.dto.UserDto
import com.pelsarix.rallatro.utils.data.api.dto.UserEligibilityHistoryDateLimitResponseDto
import com.pelsarix.rallatro.utils.data.api.dto.UserEligibilityHistoryResponseDto
import com.pelsarix.rallatro.utils.data.api.dto.UserRegistrationResponseDto
import com.pelsarix.rallatro.utils.data.api.dto.UserResponseDto
import com.pelsarix.rallatro.utils.data.api.dto.VoucherCodeDto
import com.pelsarix.rallatro.utils.data.api.dto.VouchersForUserResponseDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

import okhttp3.ResponseBody

import retrofit2.Response

interface SmartAddApi {

    /**
     * App Configuration APIs
     */

    @GET("appConfig/config")
    suspend fun getConfiguration(
        @HeaderMap headers: Map<String, String>,
    ): Response<ConfigurationSmartAddResponseDto>

    /**
     * Returns the same response type as getConfiguration, read from a different path.
     */
    @GET("appConfig/anon-config")
    suspend fun getAnonConfiguration(
        @HeaderMap headers: Map<String, String>,
    ): Response<ConfigurationSmartAddResponseDto>



    /**
     * User DTO APIs
     *
     */

    @GET("users")
    suspend fun getUser(
        @HeaderMap headers: Map<String, String>,
    ): Response<UserResponseDto>

    /**
     * Sends the UserDto as the body and every entry of params as its own query parameter. The raw
     * ResponseBody comes back for the caller to read and close.
     */
    @PUT("users")
    suspend fun putUser(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>,
        @Body user: UserDto,
    ): Response<ResponseBody>

    /**
     * Needs only the headers, with no query parameters or body.
     */
    @GET("users/cities")
    suspend fun getCities(
        @HeaderMap headers: Map<String, String>,
    ): Response<CitiesDto>

    @GET("users/interests")
    suspend fun getInterests(
        @HeaderMap headers: Map<String, String>,
    ): Response<InterestsDto>



    /**
     * Users APIs
     */

    @POST("https://api.backend.example/api/cxf/rest/users/registerUser")
    suspend fun registerUser(
        @HeaderMap headers: Map<String, String>,
        @Query("msisdn") msisdn: String,
        @Query("uuid") uuid: String,
        @Query("token") token: String?,
        @Query("integrity_status") integrityStatus: String?,
        @Query("language") appLanguage: String,
        @Query("applicationVersion") applicationVersion: String
    ): Response<UserRegistrationResponseDto>

    /**
     * The absolute URL in the annotation replaces the base URL. Sends the msisdn, uuid and
     * language parameters that registerUser also takes, plus the SMS code, all as query parameters
     * with no body.
     */
    @POST("https://api.backend.example/api/cxf/rest/users/validateRegistration")
    suspend fun validateRegistration(
        @HeaderMap headers: Map<String, String>,
        @Query("msisdn") msisdn: String,
        @Query("smsCode") smsCode: String,
        @Query("language") appLanguage: String,
        @Query("uuid") uuid: String
    ): Response<ResponseBody>

    /**
     * Takes a list of events in one call, while the transaction-unknown call below takes a single
     * RegistrationEventsDto.
     */
    @POST("users/transaction-known")
    suspend fun postEventTransactionKnown(
        @HeaderMap headers: Map<String, String>,
        @Body registrationEvents: List<RegistrationEventsDto>
    ): Response<ResponseBody>

    @POST("users/transaction-unknown")
    suspend fun postEventTransactionUnknown(
        @HeaderMap headers: Map<String, String>,
        @Body registrationEvents: RegistrationEventsDto
    ): Response<ResponseBody>

    /**
     * Sends the whole list as one request body, so a batch of events costs a single call.
     */
    @POST("users/user-action-events")
    suspend fun postUserActionEvents(
        @HeaderMap headers: Map<String, String>,
        @Body userActionEvents: List<UserActionEventsDto>
    ): Response<ResponseBody>



    /**
     * Campaign / Ads APIs
     */

    @GET
    suspend fun getUserAds(
        @Url activeAdsForUserUrl: String,
        @QueryMap params: Map<String, String>,
        @HeaderMap headers: Map<String, String>,
    ): Response<AdsResponseDto>

    /**
     * Only the headers identify the request; there is no query or body.
     */
    @GET("users/activeNotificationsForUser")
    suspend fun getRemoteActiveNotifications(
        @HeaderMap headers: Map<String, String>
    ): Response<ActiveNotificationsResponseDto>



    /**
     * Ads Eligibility APIs
     */

    @POST("adHistory")
    suspend fun postAdHistory(
        @HeaderMap headers: Map<String, String>,
        @Body adsHistory: List<AdsHistoryDto>
    ): Response<Unit>

    /**
     * The body is a list of plain strings rather than DTOs, and only the status comes back.
     */
    @POST("users/downloadedAds")
    suspend fun postDownloadedAdRecords(
        @HeaderMap headers: Map<String, String>,
        @Body downloadedAdRecords: List<String>
    ): Response<Unit>

    /**
     * Returns the raw body, unlike the neighbouring history posts that return Response<Unit>.
     */
    @POST("users/permissionHistory")
    suspend fun postPermissionHistory(
        @HeaderMap headers: Map<String, String>,
        @Body permissionsHistoryList: List<PermissionsHistoryDto>
    ): Response<ResponseBody>

    /**
     * Posts a batch of run records and reports only the status.
     */
    @POST("users/mobileTaskInfo")
    suspend fun postLastSchedulerTasksRunRecords(
        @HeaderMap headers: Map<String, String>,
        @Body lastSchedulerTasksRunRecords: List<LastSchedulerTasksRunRecordDto>
    ): Response<Unit>

    /**
     * Sends a list of push notification records and returns the raw body for the caller to read.
     */
    @POST("users/pushNotificationInfo")
    suspend fun postPushNotificationInfo(
        @HeaderMap headers: Map<String, String>,
        @Body pushNotificationInfo: List<PushNotificationInfoDto>
    ): Response<ResponseBody>

    @GET("users/userEligibilityHistory")
    suspend fun getUserEligibilityHistory(
        @HeaderMap headers: Map<String, String>
    ): Response<UserEligibilityHistoryResponseDto>

    /**
     * start and end are passed through as given strings; this interface sets no date format for
     * them.
     */
    @GET("users/userEligibilityHistoryDateLimit")
    suspend fun getUserEligibilityHistoryDateLimit(
        @HeaderMap headers: Map<String, String>,
        @Query(value = "start") start: String,
        @Query(value = "end") end: String,
    ): Response<UserEligibilityHistoryDateLimitResponseDto>

    /**
     * Posts the trigger events as one list and reports only the status.
     */
    @POST("users/adview-trigger-events")
    suspend fun postAdViewTriggerEvent(
        @HeaderMap headers: Map<String, String>,
        @Body adViewTriggerEvents: List<AdViewTriggerEventsDto>
    ): Response<Unit>



    /**
     * Referral APIs
     */
    @GET("users/invitationEligibility")
    suspend fun getInvitationEligibility(
        @HeaderMap headers: Map<String, String>
    ): Response<InvitationEligibilityResponseDto>

    /**
     * Like the eligibility call above, it takes only headers and returns a typed DTO.
     */
    @GET("users/invitationHistory")
    suspend fun getInvitationHistory(
        @HeaderMap headers: Map<String, String>
    ): Response<InvitationHistoryResponseDto>

    /**
     * The body is a list of strings named sender, and the raw body is returned.
     */
    @POST("users/verifyInvitations")
    suspend fun verifyReferralInvitation(
        @HeaderMap headers: Map<String, String>,
        @Body sender: List<String>
    ): Response<ResponseBody>

    /**
     * Sends the invitee numbers as a list of strings and parses the reply as an
     * IneligibleInviteesDto.
     */
    @POST("users/sendInvitations")
    suspend fun sendReferralInvitations(
        @HeaderMap headers: Map<String, String>,
        @Body referralInvitationMsisdn: List<String>
    ): Response<IneligibleInviteesDto>


    /**
     * Voucher Code APIs
     *
     */
    @GET("users/vouchersForUser")
    suspend fun getVouchersForUser(
        @HeaderMap headers: Map<String, String>
    ): Response<VouchersForUserResponseDto>

    /**
     * A null voucherId drops the voucherId parameter, so the POST then goes out with no query and
     * no body.
     */
    @POST("users/redeemVoucher")
    suspend fun redeemVoucher(
        @HeaderMap headers: Map<String, String>,
        @Query(value = "voucherId") voucherId: String?
    ): Response<VoucherCodeDto>




    /**
     * The caller supplies the full URL, and only the response status is returned.
     */
    @GET
    suspend fun checkInternetAvailability(
        @HeaderMap headers: Map<String, String>,
        @Url internetUrl: String,
    ): Response<Unit>

    /**
     * Issues a GET, not a POST, to the caller's URL, and the reply body is discarded.
     */
    @GET
    suspend fun postImpressionEndpoint(
        @HeaderMap headers: Map<String, String>,
        @Url adImpressionUrl: String,
    ): Response<Unit>

    @GET
    @Streaming
    suspend fun downloadFile(
        @HeaderMap headers: Map<String, String>,
        @Url fileUrl: String
    ): Response<ResponseBody>

}
