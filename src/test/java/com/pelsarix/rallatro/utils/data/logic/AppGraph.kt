package com.pelsarix.rallatro.utils.data.logic

import android.app.Application
import android.provider.Settings
import android.text.TextUtils
import androidx.test.core.app.ApplicationProvider
import app.adconfig.AdConfig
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
import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.repositories.*
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils
import com.pelsarix.rallatro.utils.utilities.BigDecimalNumberAdapter
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.internal.DoubleCheck
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Before
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StandInServer

/**
 * The app's classes built the way AppModule's providers build them (AppModule is not in this build
 * yet): each call makes new objects and only SmartAddApi is shared.
 */
class AppGraph {
    val api: SmartAddApi = smartAddApi()

    private fun apiUtils(): dagger.Lazy<ApiRequestHelper> =
        DoubleCheck.lazy(Provider { ApiRequestHelper(userRepository(), DefaultFCMTokenRepository()) })

    fun userRepository(): UserRepository = DefaultUserRepository(api, apiUtils())
    fun configurationRepository(): RallaTroConfigurationRepository = DefaultConfigurationRallaTroRepository(api, apiUtils())
    private fun genericRepository() = DefaultGenericRepository(api, apiUtils())

    fun taskScheduler(): TaskScheduler = LastSchedulerTasksRunRecordLogic(
        configurationRepository(), userRepository(), DefaultLastSchedulerTasksRunRecordRepository(api, apiUtils())
    )

    fun configurationLogic(): ConfigurationRepository =
        RallaTroConfigFetcher(configurationRepository(), userRepository(), taskScheduler(), genericRepository())

    fun adsHistoryLogic(): AdsHistoryRepository = AdsHistoryLogic(
        DefaultAdsHistoryRepository(api, apiUtils()), DefaultAdsRepository(api, apiUtils()), DefaultDemoAdsRepository(),
        configurationRepository(), taskScheduler(), userRepository()
    )

    fun permissionsUtils() = PermissionsUtils(
        DefaultAutoStartPermissionScreenRepository(), userRepository(), DefaultPermissionHistoryRepository(api, apiUtils()),
        BaseForegroundServiceUtils(
            DefaultScreenUnlockForegroundServiceRepository(), userRepository(), configurationRepository(),
            DefaultAdViewTriggerEventsRepository(api, apiUtils())
        )
    )

    fun googleAdsLogic(): GoogleAdsProvider = AdsManager(
        configurationRepository(), DefaultGoogleAdsRepository(), DefaultLastInterstitialDownloadDateRepository(),
        DefaultGoogleBannerAdUtilRepository(), userRepository(), permissionsUtils()
    )

    fun adsLogic(): AdsFileManager = AdsDownloadLogic(
        DefaultAdsRepository(api, apiUtils()), adsHistoryLogic(), DefaultAdsHistoryRepository(api, apiUtils()),
        DefaultAllowedTypesRepository(), DefaultDownloadedAdsRecordsRepository(api, apiUtils()), userRepository(),
        googleAdsLogic(), taskScheduler(), genericRepository()
    )

    fun adSelector(): AdSelector = AdsDisplayLogic(
        DefaultAdsHistoryRepository(api, apiUtils()), DefaultAdsRepository(api, apiUtils()), DefaultDemoAdsRepository(),
        configurationRepository(), userRepository(), EventsHistoryLogger(DefaultEventsHistoryRepository()),
        DemoAdsIdleLogic(configurationRepository()), googleAdsLogic(), adsLogic(), DefaultDisplayAlgorithmRepository(),
        genericRepository()
    )

    fun permissionHistoryLogic(): PermissionsHistoryRepository =
        PermissionHistoryLogic(DefaultPermissionHistoryRepository(api, apiUtils()), userRepository(), taskScheduler())

    fun adViewTriggerLogic(): AdViewTriggerRepository = AdViewTriggerEventsLogic(
        configurationRepository(), DefaultAdViewTriggerEventsRepository(api, apiUtils()), userRepository(), taskScheduler()
    )

    fun userActionEventsLogic(): UserActionEventsRepository = UserActionEventsSender(
        configurationRepository(), DefaultUserActionEventsRepository(api, apiUtils()), userRepository(), taskScheduler()
    )

    fun registrationEventsLogic(): RegistrationEventsRepository = TransactionEventsSender(
        configurationRepository(), DefaultRegistrationEventsRepository(api, apiUtils()), taskScheduler(), userRepository()
    )

    fun registrationLogic(): app.rallatro.repository.UserRepository =
        RegistrationLogic(genericRepository(), userRepository(), registrationEventsLogic())

    fun voucherLogic(): VoucherRepository = UserEligibilityLogic(DefaultUserEligibilityRepository(api, apiUtils()), userRepository())

    fun activeNotificationsLogic(): app.rallatro.repository.ActiveNotificationsRepository =
        SetupNotificationsLogic(DefaultActiveNotificationsRepository(api, apiUtils()), userRepository(), taskScheduler())

    fun pushNotificationLogic(): PushNotificationRepository =
        PushNotificationInfoLogic(DefaultPushNotificationInfoRepository(api, apiUtils()), userRepository())

    fun impressionTagsRepository() = DefaultImpressionTagsRepository(api, apiUtils())

    /** AppModule.provideSmartAddApi. */
    private fun smartAddApi(): SmartAddApi {
        val tokenInterceptor = Interceptor { chain ->
            val request = chain.request()
            var connectTimeout = chain.connectTimeoutMillis()
            var readTimeout = chain.readTimeoutMillis()
            var writeTimeout = chain.writeTimeoutMillis()
            request.header("CONNECT_TIMEOUT").let { if (!TextUtils.isEmpty(it)) connectTimeout = Integer.parseInt(it!!) }
            request.header("READ_TIMEOUT").let { if (!TextUtils.isEmpty(it)) readTimeout = Integer.parseInt(it!!) }
            request.header("WRITE_TIMEOUT").let { if (!TextUtils.isEmpty(it)) writeTimeout = Integer.parseInt(it!!) }
            chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .proceed(request)
        }
        val moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .add(KotlinJsonAdapterFactory())
            .add(BigDecimalNumberAdapter())
            .build()
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(tokenInterceptor)
            .build()
        return Retrofit.Builder()
            .baseUrl(AdConfig.getApiBaseUrl())
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(SmartAddApi::class.java)
    }
}

/**
 * A test against the server stand-in: the app's database and context are set up, the stand-in is
 * started before the graph builds its HTTP client, and a user can be registered with it.
 */
abstract class StandInTest {
    lateinit var server: StandInServer
    lateinit var graph: AppGraph

    @Before
    fun startStandIn() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        SugarContext.init(application)
        AppContextHolder.set(application)
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e7f")
        server = StandInServer.start()
        graph = AppGraph()
    }

    @After
    fun stopStandIn() {
        server.stop()
        SugarContext.terminate()
    }

    /** Registers msisdn with the stand-in and stores the user as the sign-up screens leave it. */
    fun registerUser(msisdn: String = "923001234567", status: RegistrationStatus = RegistrationStatus.REGISTERED): User =
        runBlocking {
            val uuid = AdsStorage.getDeviceId(null)
            val registration = graph.registrationLogic()
            val token = registration.registerUser(msisdn, uuid, null, null).data!!.token
            server.smsCodeFor(msisdn)?.let { registration.verifySmsCode(msisdn, uuid, it) }
            val user = User(token, msisdn, Date(0), "M", "SINGLE", null, "Karachi", true, status.statusString)
            graph.userRepository().insertUser(user)
            user
        }

    /** Loads the configuration from the stand-in into the database. */
    fun loadConfiguration() = runBlocking { graph.configurationLogic().loadConfiguration(null, null, true, false) }
}
