package com.pelsarix.rallatro.utils.data.repositories

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.orm.SugarContext
import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.utilities.ApiResult
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class RepositoriesOnServerTest {
    private val msisdn = "923001234567"
    private val uuid = "device-1"
    private lateinit var server: StandInServer
    private lateinit var api: SmartAddApi
    private lateinit var users: DefaultUserRepository

    @Before fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.set(app)
        SugarContext.init(app)
        // The server is started before smartAddApi() builds the API, as that helper requires.
        server = StandInServer.start()
        api = smartAddApi()
        // apiUtils builds its ApiRequestHelper only on the first get(), so building the repository
        // makes no request.
        users = DefaultUserRepository(api, apiUtils(api))
    }

    @After fun tearDown() {
        server.stop()
        SugarContext.terminate()
    }

    /** Registers the number with its SMS code and stores the user as a finished registration leaves it. */
    private suspend fun registeredUser(): User {
        val token = users.registerMsisdn(msisdn, uuid, null, null, "en", "1.0").data!!.token
        // Validation must come after registerMsisdn, because the server only has a code for the
        // number once it is registered.
        users.validateSMSRegistrationCode(msisdn, uuid, server.smsCodeFor(msisdn), "en")
        return User(token, msisdn, null, null, null, null, null, true, RegistrationStatus.REGISTERED.statusString)
            .also { users.insertUser(it) }
    }

    @Test
    fun aNumberIsRegisteredWithTheSmsCodeSentToIt() = runBlocking<Unit> {
        assertEquals(false, users.registerMsisdn(msisdn, uuid, null, null, "en", "1.0").data!!.isUserInWhiteList)
        val code = server.smsCodeFor(msisdn)
        // Picks a code that is sure to differ from the real one: 111111 when the real code is
        // 000000, and 000000 otherwise.
        val wrong = users.validateSMSRegistrationCode(msisdn, uuid, if (code == "000000") "111111" else "000000", "en")
        assertEquals(401, wrong.errorCode)
        assertEquals("Wrong SMS code", wrong.message)
        // A correct code gives the HTTP status 200 as the result's data.
        assertEquals(200, users.validateSMSRegistrationCode(msisdn, uuid, code, "en").data)
    }

    @Test
    fun theProfilePutIsTheProfileGot() = runBlocking<Unit> {
        val user = registeredUser().apply {
            dob = Date(631_152_000_000L); sex = "F"; maritalStatus = "single"; city = "Lahore"
            modeUnlock = false; userInterests = arrayListOf("sports", "music")
        }
        // The user is sent with the extra field registeredStatus = REGISTERED.
        assertTrue(users.updateRemoteUser(user, mapOf("registeredStatus" to "REGISTERED")) is ApiResult.SuccessResult)

        val remote = users.getRemoteUser().data!!
        // The fields are compared as one list so that a failure shows every mismatch at once.
        assertEquals(listOf(user.token, msisdn, user.dob, "F", "single", "Lahore", false, true),
            listOf(remote.token, remote.msisdn, remote.dob, remote.sex, remote.maritalStatus, remote.city, remote.modeUnlock, remote.modePostcall))
        assertEquals(user.userInterests, remote.userInterests)
    }

    @Test
    fun aRegisteredUserWhoseTokenIsRefusedIsMarkedNotAuthorised() = runBlocking<Unit> {
        registeredUser()
        // Registering again makes the server issue a new token, so the stored one is refused.
        users.registerMsisdn(msisdn, uuid, null, null, "en", "1.0")

        // The stored token is now stale, so the server answers 401.
        val refused = users.getRemoteUser()
        assertEquals(401, refused.errorCode)
        // Passing the refused call's code on is what marks the user as not authorised.
        users.handleUnauthorizedAccess(refused.errorCode)
        assertFalse(users.checkIfUserIsAuthorized())
    }

    @Test
    fun aRefusedEventPostIsAnErrorWithTheServersMessageAndAnAcceptedOneReachesIt() = runBlocking<Unit> {
        val events = DefaultRegistrationEventsRepository(api, apiUtils(api))
        val event = RegistrationEvents(Date(), uuid, "TERMS_ACCEPTED")

        // Only the next call to this path fails with 500. The message checked below is the one the
        // server sends with that failure.
        server.failNext("users/transaction-unknown", 500)
        val refused = events.postEventTransactionUnknown(event)
        assertEquals(500, refused.errorCode)
        assertEquals("Failure requested by the test", refused.message)
        // The refused post is not recorded as received.
        assertTrue(server.received("users/transaction-unknown").isEmpty())

        assertTrue(events.postEventTransactionUnknown(event) is ApiResult.SuccessResult)
        // The accepted post reaches the server once, with the event name in its JSON body.
        assertTrue(server.received("users/transaction-unknown").single().contains("\"event\":\"TERMS_ACCEPTED\""))
    }

    @Test
    fun thePingAnswersAndWithoutANetworkItIsAnErrorWithNoCode() = runBlocking<Unit> {
        val generic = DefaultGenericRepository(api, apiUtils(api))
        assertTrue(generic.checkInternetAvailability() is ApiResult.SuccessResult)

        // No network: the proxy the JVM goes through answers no more.
        val port = server.port()
        server.stop()
        // HTTPS now goes through a proxy that no longer answers, so the connection itself fails.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", port.toString())
        val offline = generic.checkInternetAvailability()
        assertTrue(offline is ApiResult.ErrorResult)
        // No HTTP answer came back, so the error carries no status code.
        assertNull(offline.errorCode)
    }
}
