/*
 * Builds the app's repositories and logic for tests by calling AppModule's provider functions
 * directly. It also gives tests a base class that sets up the database, context, device id and
 * HTTP server before each test and shuts them down after it. Each AppGraph accessor builds a new
 * object tree, so two calls return different instances that share only the api client and what
 * they store. Tests that need a signed-in user with settings call registerUser and then
 * loadConfiguration. Several accessors take a replacement data repository, so a test can wrap one
 * with a delegate.
 */
package com.pelsarix.rallatro.utils.data.logic

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository
import app.rallatro.repository.AdSelector
import app.rallatro.repository.AdViewTriggerRepository
import app.rallatro.repository.AdsFileManager
import app.rallatro.repository.AdsHistoryRepository
import app.rallatro.repository.ConfigurationRepository
import app.rallatro.repository.GoogleAdsProvider
import app.rallatro.repository.PermissionsHistoryRepository
import app.rallatro.repository.PushNotificationRepository
import app.rallatro.repository.RegistrationEventsRepository
import app.rallatro.repository.TaskScheduler
import app.rallatro.repository.UserActionEventsRepository
import app.rallatro.repository.VoucherRepository
import com.orm.SugarContext
import com.pelsarix.rallatro.AppModule
import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import dagger.internal.DoubleCheck
import java.util.Date
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import stubs.server.StandInServer

/**
 * The app's classes built through AppModule's providers as the component calls them: each call
 * makes new objects and only SmartAddApi is shared.
 */
class AppGraph {
    /**
     * The one client that every repository below receives; building a new graph is the only way to
     * get another.
     */
    val api: SmartAddApi = AppModule.provideSmartAddApi()

    /**
     * Each apiUtils call makes its own lazily created helper. Its userRepository is built only
     * when the helper is first used, so userRepository calling apiUtils does not recurse while the
     * objects are being built.
     */
    private fun apiUtils(): dagger.Lazy<ApiRequestHelper> =
        DoubleCheck.lazy(Provider { AppModule.provideApiUtils(userRepository(), AppModule.provideFcmTokenRepository()) })

    fun userRepository(): UserRepository = AppModule.provideUserRepository(api, apiUtils())
    fun configurationRepository(): RallaTroConfigurationRepository = AppModule.provideConfigurationRallaTroRepository(api, apiUtils())
    private fun genericRepository() = AppModule.provideGenericRepository(api, apiUtils())
    private fun adsRepository() = AppModule.provideAdsRepository(api, apiUtils())
    fun adsHistoryRepository() = AppModule.provideAdsHistoryRepository(api, apiUtils())
    private fun permissionHistoryRepository() = AppModule.providePermissionHistoryRepository(api, apiUtils())
    fun adViewTriggerEventsRepository() = AppModule.provideAdViewTriggerEventsRepository(api, apiUtils())
    fun registrationEventsRepository() = AppModule.provideRegistrationEventsRepository(api, apiUtils())

    /**
     * A new scheduler is built for each logic that takes one; they never share an instance.
     */
    fun taskScheduler(): TaskScheduler = AppModule.provideLastSchedulerTasksRunRecordLogic(
        configurationRepository(), userRepository(), AppModule.provideLastSchedulerTasksRunRecordRepository(api, apiUtils())
    )

    fun configurationLogic(): ConfigurationRepository =
        AppModule.provideCitiesLogic(configurationRepository(), userRepository(), taskScheduler(), genericRepository())

    /**
     * data defaults to a new repository, but a test can pass a delegating wrapper to intercept
     * uploads; only this first argument is replaced.
     */
    fun adsHistoryLogic(data: app.data.repository.AdsHistoryRepository = adsHistoryRepository()): AdsHistoryRepository = AppModule.provideAdsHistoryLogic(
        data, adsRepository(), AppModule.provideDemoAdsRepository(),
        configurationRepository(), taskScheduler(), userRepository()
    )

    fun permissionsUtils(): PermissionsUtils = AppModule.providePermissionsUtils(
        AppModule.provideAutoStartPermissionScreenRepository(), userRepository(), permissionHistoryRepository(),
        AppModule.provideBaseForegroundServiceUtils(
            AppModule.provideScreenUnlockForegroundServiceRepository(), userRepository(), configurationRepository(),
            adViewTriggerEventsRepository()
        )
    )

    fun googleAdsLogic(): GoogleAdsProvider = AppModule.provideGoogleAdsLogic(
        configurationRepository(), AppModule.provideGoogleAdsRepository(), AppModule.provideLastInterstitialDownloadDateRepository(),
        AppModule.provideGoogleBannerAdUtilRepository(), userRepository(), permissionsUtils()
    )

    /**
     * This single call builds a large tree, including its own history logic, Google ads logic and
     * scheduler.
     */
    fun adsLogic(): AdsFileManager = AppModule.provideAdsLogic(
        adsRepository(), adsHistoryLogic(), adsHistoryRepository(),
        AppModule.provideAllowedTypesRepository(), AppModule.provideDownloadedAdsRecordsRepository(api, apiUtils()), userRepository(),
        googleAdsLogic(), taskScheduler(), genericRepository()
    )

    /**
     * The configuration and ad repositories here are new instances, so changes made through other
     * accessors reach the selector only through what those accessors store.
     */
    fun adSelector(): AdSelector = AppModule.provideDisplayAlgorithmLogic(
        adsHistoryRepository(), adsRepository(), AppModule.provideDemoAdsRepository(),
        configurationRepository(), userRepository(), AppModule.provideEventsHistoryLogic(AppModule.provideEventsHistoryRepository()),
        AppModule.provideDemoAdsLogic(configurationRepository()), googleAdsLogic(), adsLogic(), AppModule.provideDisplayAlgorithmRepository(),
        genericRepository()
    )

    fun permissionHistoryLogic(): PermissionsHistoryRepository =
        AppModule.providePermissionHistoryLogic(permissionHistoryRepository(), userRepository(), taskScheduler())

    /**
     * Like adsHistoryLogic, takes an optional wrapped data repository for tests that intercept
     * sends.
     */
    fun adViewTriggerLogic(data: app.data.repository.AdViewTriggerEventsRepository = adViewTriggerEventsRepository()): AdViewTriggerRepository = AppModule.provideAdViewTriggerEventsLogic(
        configurationRepository(), data, userRepository(), taskScheduler()
    )

    fun userActionEventsLogic(): UserActionEventsRepository = AppModule.provideUserActionEventsLogic(
        configurationRepository(), AppModule.provideUserActionEventsRepository(api, apiUtils()), userRepository(), taskScheduler()
    )

    /**
     * The data repository can be swapped for a wrapper that adds rows while a batch is being
     * posted.
     */
    fun registrationEventsLogic(data: app.data.repository.RegistrationEventsRepository = registrationEventsRepository()): RegistrationEventsRepository = AppModule.provideRegistrationEventsLogic(
        configurationRepository(), data, taskScheduler(), userRepository()
    )

    /**
     * Registration logic receives a registration-events logic built with the default data
     * repository.
     */
    fun registrationLogic(): app.rallatro.repository.UserRepository =
        AppModule.provideGenericLogic(genericRepository(), userRepository(), registrationEventsLogic())

    fun voucherLogic(): VoucherRepository =
        AppModule.provideUserEligibilityLogic(AppModule.provideUserEligibilityRepository(api, apiUtils()), userRepository())

    fun activeNotificationsLogic(): app.rallatro.repository.ActiveNotificationsRepository =
        AppModule.provideActiveNotificationsLogic(AppModule.provideActiveNotificationsRepository(api, apiUtils()), userRepository(), taskScheduler())

    fun pushNotificationLogic(): PushNotificationRepository =
        AppModule.providePushNotificationInfoLogic(AppModule.providePushNotificationInfoRepository(api, apiUtils()), userRepository())

    fun impressionTagsRepository() = AppModule.provideImpressionTagsRepository(api, apiUtils())
}

/**
 * A test against the server stand-in: the app's database and context are set up, the stand-in is
 * started before the graph builds its HTTP client, and a user can be registered with it.
 */
abstract class StandInTest {
    /**
     * Assigned again before each test, so no server carries over from one test to the next.
     */
    lateinit var server: StandInServer
    lateinit var graph: AppGraph

    @Before
    fun startStandIn() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // Sugar ORM is set up before any repository reads or writes rows; stopStandIn calls
        // terminate.
        SugarContext.init(application)
        // Holds the application for code that reads the context statically.
        AppContextHolder.set(application)
        // A fixed secure device id, so every run starts from the same value.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e7f")
        server = StandInServer.start()
        graph = AppGraph()
    }

    @After
    fun stopStandIn() {
        // The server stops first, then the database closes, the reverse of the start order.
        server.stop()
        SugarContext.terminate()
    }

    /** Registers msisdn with the stand-in and stores the user as the sign-up screens leave it. */
    fun registerUser(msisdn: String = "923001234567", status: RegistrationStatus = RegistrationStatus.REGISTERED): User =
        runBlocking {
            // The same device id is passed to both the registration call and the verification
            // call.
            val uuid = AdsStorage.getDeviceId(null)
            val registration = graph.registrationLogic()
            // The non-null assertion makes a failed registration throw here and fail the test.
            val token = registration.registerUser(msisdn, uuid, null, null).data!!.token
            // smsCodeFor returns null for a number that is issued no code, as the whitelist test
            // shows, and verification is then skipped.
            server.smsCodeFor(msisdn)?.let { registration.verifySmsCode(msisdn, uuid, it) }
            // The stored row keeps the token the server returned during registration.
            val user = User(token, msisdn, Date(0), "M", "SINGLE", null, "Karachi", true, status.statusString)
            graph.userRepository().insertUser(user)
            user
        }

    /** Loads the configuration from the stand-in into the database. */
    fun loadConfiguration() = runBlocking { graph.configurationLogic().loadConfiguration(null, null, true, false) }
}
