/*
 * Tests sign-up against the test server. Registering a number returns whether it is whitelisted,
 * and a number that is not whitelisted is confirmed only with the SMS code the server issued. A
 * profile update succeeds only when the profile is complete, a registered user with no birth date
 * is moved back to the profile step, and logout reports the event and removes the local user.
 */
package com.pelsarix.rallatro.utils.data.logic

import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.utilities.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegistrationTest : StandInTest() {
    /**
     * A getter, so each use reads the device id for the current test.
     */
    private val uuid get() = AdsStorage.getDeviceId(null)

    @Test
    fun aNumberIsConfirmedWithTheSmsCodeTheServerSent() {
        val logic = graph.registrationLogic()

        val registration = runBlocking { logic.registerUser("923001234567", uuid, null, null) }.data!!
        // A code the server did not issue is rejected with 401, while the issued code succeeds.
        val wrong = runBlocking { logic.verifySmsCode("923001234567", uuid, "000000") }
        val right = runBlocking { logic.verifySmsCode("923001234567", uuid, server.smsCodeFor("923001234567")!!) }

        assertFalse(registration.isUserInWhiteList!!)
        assertEquals(401, wrong.errorCode)
        // The success payload is the HTTP status code itself.
        assertEquals(200, right.data)
    }

    @Test
    fun aWhitelistedNumberNeedsNoSmsCode() {
        val registration = runBlocking { graph.registrationLogic().registerUser("923000000001", uuid, null, null) }.data!!

        assertTrue(registration.isUserInWhiteList!!)
        // No code is issued for a whitelisted number.
        assertNull(server.smsCodeFor("923000000001"))
    }

    @Test
    fun theProfileIsSentOnlyWhenComplete() {
        // Starts at the profile step instead of fully registered.
        val user = registerUser(status = RegistrationStatus.WAIT_PROFILE_REGISTRATION)
        val logic = graph.registrationLogic()

        // A null city makes the profile incomplete; setting Lahore completes the same user.
        val incomplete = runBlocking { logic.updateUserInfo(user.apply { city = null }, uuid, "Profile") }
        val complete = runBlocking { logic.updateUserInfo(user.apply { city = "Lahore" }, uuid, "Profile") }

        assertTrue(incomplete is ApiResult.ErrorResult)
        assertTrue(complete is ApiResult.SuccessResult)
        assertTrue(server.received("users").last().contains("Lahore"))
    }

    @Test
    fun aRegisteredUserWithoutBirthDateGoesBackToTheProfileStep() {
        val users = graph.userRepository()
        registerUser()
        users.updateUser(users.getUser()!!.apply { dob = null })

        // isUserRegistered answers false and also rewrites the stored status to the profile step,
        // as the next assertion reads it back from the row.
        assertFalse(graph.registrationLogic().isUserRegistered())
        assertEquals(RegistrationStatus.WAIT_PROFILE_REGISTRATION.statusString, users.getUser()!!.registrationStatus)
    }

    @Test
    fun logoutIsReportedAndClearsTheLocalData() {
        registerUser()

        val result = runBlocking { graph.registrationLogic().logoutUser(uuid) }

        assertTrue(result is ApiResult.SuccessResult)
        // Logout reaches the server as a LOGOUT transaction event.
        assertTrue(server.received("users/transaction-known").single().contains("LOGOUT"))
        assertNull(graph.userRepository().getUser())
    }
}
