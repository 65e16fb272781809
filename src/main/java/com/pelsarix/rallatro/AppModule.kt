/*
 * Builds the app's dependency graph for Hilt. Each provider binds an interface to one concrete
 * implementation and hands it its collaborators. The single Retrofit-backed SmartAddApi feeds the
 * remote repositories, and each of those also gets a lazily resolved ApiRequestHelper. Logic
 * classes are built on top of those repositories, and many of them share a TaskScheduler; the
 * widest, AdsFileManager and AdSelector, are composed from other logic bindings. Only the API
 * client is scoped, so every other binding yields a new object at each injection point, and Dagger
 * orders construction from the parameter lists alone.
 */
package com.pelsarix.rallatro

import android.content.Context
import android.text.TextUtils
import app.adconfig.AdConfig
import app.data.repository.AdGroupRepository
import app.data.repository.AdViewTriggerEventsRepository
import app.data.repository.AdsHistoryRepository
import app.data.repository.AdsRepository
import app.data.repository.ActiveNotificationsRepository
import app.data.repository.AllowedTypesRepository
import app.data.repository.AutoStartPermissionRepository
import app.data.repository.CitiesService
import app.data.repository.CountryCodeRepository
import app.data.repository.DisplayAlgorithmRepository
import app.data.repository.DownloadedAdsRecordsService
import app.data.repository.EventsHistoryRepository
import app.data.repository.FcmTokenRepository
import app.data.repository.GoogleBannerAdRepository
import app.data.repository.ImpressionTagsRepository
import app.data.repository.InterestsService
import app.data.repository.InterstitialAdDownloadTracker
import app.data.repository.InterstitialAdLoader
import app.data.repository.InternetAndDownloadService
import app.data.repository.PermissionsHistoryRepository
import app.data.repository.PushNotificationService
import app.data.repository.ReferralInvitationService
import app.data.repository.RegistrationEventsRepository
import app.data.repository.ScreenUnlockForegroundServiceRepository
import app.data.repository.SchedulerTaskRecordRepository
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserActionEventsRepository
import app.data.repository.UserRepository
import app.data.repository.VoucherEligibilityService
import app.rallatro.repository.ActiveNotificationsRepository as ActiveNotificationsHandler
import app.rallatro.repository.AdSelector
import app.rallatro.repository.AdViewTriggerRepository
import app.rallatro.repository.AdsFileManager
import app.rallatro.repository.AdsHistoryRepository as AdsHistoryHandler
import app.rallatro.repository.ConfigurationRepository
import app.rallatro.repository.DemoAdsLogic
import app.rallatro.repository.EventLogger
import app.rallatro.repository.GoogleAdsProvider
import app.rallatro.repository.PermissionsHistoryRepository as PermissionHistoryHandler
import app.rallatro.repository.PushNotificationRepository
import app.rallatro.repository.RegistrationEventsRepository as RegistrationEventsHandler
import app.rallatro.repository.UserRepository as RegistrationHandler
import app.rallatro.repository.TaskScheduler
import app.rallatro.repository.UserActionEventsRepository as UserActionEventsHandler
import app.rallatro.repository.VoucherRepository
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils
import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogic
import com.pelsarix.rallatro.utils.data.logic.AdsDisplayLogic
import com.pelsarix.rallatro.utils.data.logic.AdsDownloadLogic
import com.pelsarix.rallatro.utils.data.logic.AdsHistoryLogic
import com.pelsarix.rallatro.utils.data.logic.AdsManager
import com.pelsarix.rallatro.utils.data.logic.DemoAdsIdleLogic
import com.pelsarix.rallatro.utils.data.logic.EventsHistoryLogger
import com.pelsarix.rallatro.utils.data.logic.LastSchedulerTasksRunRecordLogic
import com.pelsarix.rallatro.utils.data.logic.PermissionHistoryLogic
import com.pelsarix.rallatro.utils.data.logic.PushNotificationInfoLogic
import com.pelsarix.rallatro.utils.data.logic.RegistrationLogic
import com.pelsarix.rallatro.utils.data.logic.SetupNotificationsLogic
import com.pelsarix.rallatro.utils.data.logic.RallaTroConfigFetcher
import com.pelsarix.rallatro.utils.data.logic.TransactionEventsSender
import com.pelsarix.rallatro.utils.data.logic.UserActionEventsSender
import com.pelsarix.rallatro.utils.data.logic.UserEligibilityLogic
import com.pelsarix.rallatro.utils.data.repositories.DefaultActiveNotificationsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultAdViewTriggerEventsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultAdsHistoryRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultAdsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultAllowedTypesRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultAutoStartPermissionScreenRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultCitiesRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultConfigurationRallaTroRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultCountryCodeRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultDemoAdsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultDisplayAlgorithmRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultDownloadedAdsRecordsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultEventsHistoryRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultFCMTokenRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultGenericRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultGoogleAdsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultGoogleBannerAdUtilRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultImpressionTagsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultInterestsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultLastInterstitialDownloadDateRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultLastSchedulerTasksRunRecordRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultPermissionHistoryRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultPushNotificationInfoRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultReferralRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultRegistrationEventsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultScreenUnlockForegroundServiceRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultUserActionEventsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultUserEligibilityRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultUserRepository
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils
import com.pelsarix.rallatro.utils.utilities.BigDecimalNumberAdapter
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Installed in SingletonComponent, so every binding here is visible to all Hilt components below
 * it; as a Kotlin object, its providers are called without creating a module instance.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Builds InternetAndDownloadService, which the registration, ads download, ads display and
     * configuration-fetch logic below all take as their generic repository.
     */
    @Provides
    fun provideGenericRepository(
        api: SmartAddApi,
        apiUtils: Lazy<ApiRequestHelper>
    ): InternetAndDownloadService {
        // The Lazy defers building ApiRequestHelper until the repository first calls get(); each
        // Lazy then returns that same helper on every later get().
        return DefaultGenericRepository(api, apiUtils)
    }

    /**
     * Binds GoogleAdsProvider to AdsManager; because PermissionsUtils pulls in
     * BaseForegroundServiceUtils, requesting this binding also builds the screen-unlock and
     * ad-view-trigger repositories.
     */
    @Provides
    fun provideGoogleAdsLogic(
        configurationRallaTroRepository: RallaTroConfigurationRepository,
        googleAdsRepository: InterstitialAdLoader,
        lastInterstitialDownloadDateRepository: InterstitialAdDownloadTracker,
        googleBannerAdUtilRepository: GoogleBannerAdRepository,
        userRepository: UserRepository,
        permissionsUtils: PermissionsUtils
    ): GoogleAdsProvider {
        // The two ad loaders and the download tracker come from the parameterless providers below,
        // so each AdsManager receives fresh instances of them.
        return AdsManager(
            configurationRallaTroRepository,
            googleAdsRepository,
            lastInterstitialDownloadDateRepository,
            googleBannerAdUtilRepository,
            userRepository,
            permissionsUtils
        )
    }

    /**
     * Parameterless binding: the implementation needs nothing from the graph, and a new instance
     * is created for every consumer.
     */
    @Provides
    fun provideGoogleAdsRepository(): InterstitialAdLoader {
        return DefaultGoogleAdsRepository()
    }

    /**
     * Same shape as the interstitial loader binding; in this module only AdsManager consumes the
     * resulting banner repository.
     */
    @Provides
    fun provideGoogleBannerAdUtilRepository(): GoogleBannerAdRepository {
        return DefaultGoogleBannerAdUtilRepository()
    }

    /**
     * Remote repository built from the standard pair of the shared API and a lazily resolved
     * request helper.
     */
    @Provides
    fun provideImpressionTagsRepository(
        api: SmartAddApi,
        apiUtils: Lazy<ApiRequestHelper>
    ): ImpressionTagsRepository {
        return DefaultImpressionTagsRepository(api, apiUtils)
    }

    @Provides
    fun provideInterestsRepository(
        api: SmartAddApi,
        apiUtils: Lazy<ApiRequestHelper>
    ): InterestsService {
        return DefaultInterestsRepository(api, apiUtils)
    }

    /**
     * Handed to AdsManager; as an unscoped binding, any in-memory state it keeps is not shared
     * between AdsManager instances.
     */
    @Provides
    fun provideLastInterstitialDownloadDateRepository(): InterstitialAdDownloadTracker {
        return DefaultLastInterstitialDownloadDateRepository()
    }

    /**
     * Binds TaskScheduler, which eight other providers take: permission history, registration
     * events, user-action events, notifications setup, ad view triggers, ads history, ads download
     * and configuration fetch. Each of them receives its own instance, since this binding has no
     * scope.
     */
    @Provides
    fun provideLastSchedulerTasksRunRecordLogic(
        configurationRallaTroRepository: RallaTroConfigurationRepository,
        userRepository: UserRepository,
        lastSchedulerTasksRunRecordRepository: SchedulerTaskRecordRepository
    ): TaskScheduler {
        // Built from the configuration and user repositories plus the remote record repository
        // from the next provider.
        return LastSchedulerTasksRunRecordLogic(
            configurationRallaTroRepository,
            userRepository,
            lastSchedulerTasksRunRecordRepository
        )
    }

    @Provides
    fun provideLastSchedulerTasksRunRecordRepository(
        api: SmartAddApi,
        apiUtils: Lazy<ApiRequestHelper>
    ): SchedulerTaskRecordRepository {
        return DefaultLastSchedulerTasksRunRecordRepository(api, apiUtils)
    }

    /**
     * PermissionHistoryHandler is an import alias for the rallatro-side
     * PermissionsHistoryRepository; the data-side interface of the same simple name is the first
     * argument.
     */
    @Provides
    fun providePermissionHistoryLogic(
        permissionHistoryRepository: PermissionsHistoryRepository,
        userRepository: UserRepository,
        lastSchedulerTasksRunRecordLogic: TaskScheduler
    ): PermissionHistoryHandler {
        return PermissionHistoryLogic(
            permissionHistoryRepository,
            userRepository,
            lastSchedulerTasksRunRecordLogic
        )
    }

    /**
     * This data-side repository is also handed directly to PermissionsUtils, separately from the
     * logic built above.
     */
    @Provides
    fun providePermissionHistoryRepository(
        api: SmartAddApi,
        apiUtils: Lazy<ApiRequestHelper>
    ): PermissionsHistoryRepository {
        return DefaultPermissionHistoryRepository(api, apiUtils)
    }

    /**
     * PermissionsUtils is injected as a concrete class rather than an interface; it feeds both
     * AdsManager and SmartaddNotificationUtils.
     */
    @Provides
    fun providePermissionsUtils(
        autoStartPermissionScreenRepository: AutoStartPermissionRepository,
        userRepository: UserRepository,
        permissionHistoryRepository: PermissionsHistoryRepository,
        baseForegroundServiceUtils: BaseForegroundServiceUtils
    ): PermissionsUtils {
        // BaseForegroundServiceUtils comes from its provider further down, and each
        // PermissionsUtils gets its own copy.
        return PermissionsUtils(
            autoStartPermissionScreenRepository,
            userRepository,
            permissionHistoryRepository,
            baseForegroundServiceUtils
        )
    }

    /**
     * Logic over the push-notification service; unlike the event senders, it takes no
     * TaskScheduler or configuration repository.
     */
    @Provides
    fun providePushNotificationInfoLogic(
        pushNotificationInfoRepository: PushNotificationService,
        userRepository: UserRepository
    ): PushNotificationRepository {
        return PushNotificationInfoLogic(
            pushNotificationInfoRepository,
            userRepository
        )
    }

    @Provides
    fun providePushNotificationInfoRepository(
        api: SmartAddApi,
        apiUtils: Lazy<ApiRequestHelper>
    ): PushNotificationService {
        return DefaultPushNotificationInfoRepository(api, apiUtils)
    }

    @Provides
    fun provideReferralRepository(
        api: SmartAddApi,
        apiUtils: Lazy<ApiRequestHelper>
    ): ReferralInvitationService {
        return DefaultReferralRepository(api, apiUtils)
    }

    /**
     * RegistrationEventsHandler aliases the rallatro-side RegistrationEventsRepository. It is
     * implemented by TransactionEventsSender, and the registration logic binding below consumes
     * it.
     */
    @Provides
    fun provideRegistrationEventsLogic(
        configurationRallaTroRepository: RallaTroConfigurationRepository,
        registrationEventsRepository: RegistrationEventsRepository,
        lastSchedulerTasksRunRecordLogic: TaskScheduler,
        userRepository: UserRepository
    ): RegistrationEventsHandler {
        // Arguments are positional: configuration first and user repository last, whereas
        // UserActionEventsSender below takes the scheduler last instead.
        return TransactionEventsSender(
            configurationRallaTroRepository,
            registrationEventsRepository,
            lastSchedulerTasksRunRecordLogic,
            userRepository
        )
    }

    @Provides
    fun provideRegistrationEventsRepository(
        api: SmartAddApi,
        apiUtils: Lazy<ApiRequestHelper>
    ): RegistrationEventsRepository {
        return DefaultRegistrationEventsRepository(api, apiUtils)
    }

    @Provides
    fun provideScreenUnlockForegroundServiceRepository(): ScreenUnlockForegroundServiceRepository {
        return DefaultScreenUnlockForegroundServiceRepository()
    }

    /**
     * Concrete utility built from PermissionsUtils and the configuration repository, so creating
     * it also builds the whole PermissionsUtils chain.
     */
    @Provides
    fun provideSmartaddNotificationUtils(
        permissionsUtils: PermissionsUtils,
        configurationRallaTroRepository: RallaTroConfigurationRepository
    ): SmartaddNotificationUtils {
        return SmartaddNotificationUtils(
            permissionsUtils,
            configurationRallaTroRepository
        )
    }

    /**
     * UserActionEventsHandler aliases the rallatro-side UserActionEventsRepository, while the
     * data-side interface of that name is passed in as the event store.
     */
    @Provides
    fun provideUserActionEventsLogic(
        configurationRallaTroRepository: RallaTroConfigurationRepository,
        userActionEventsRepository: UserActionEventsRepository,
        userRepository: UserRepository,
        lastSchedulerTasksRunRecordLogic: TaskScheduler
    ): UserActionEventsHandler {
        return UserActionEventsSender(
            configurationRallaTroRepository,
            userActionEventsRepository,
            userRepository,
            lastSchedulerTasksRunRecordLogic
        )
    }

    @Provides
    fun provideUserActionEventsRepository(
        api: SmartAddApi,
        apiUtils: Lazy<ApiRequestHelper>
    ): UserActionEventsRepository {
        return DefaultUserActionEventsRepository(api, apiUtils)
    }

    /**
     * Binds VoucherRepository to UserEligibilityLogic, layered over the remote voucher eligibility
     * service and the user repository.
     */
    @Provides
    fun provideUserEligibilityLogic(
        userEligibilityRepository: VoucherEligibilityService,
        userRepository: UserRepository
    ): VoucherRepository {
        return UserEligibilityLogic(
            userEligibilityRepository,
            userRepository
        )
    }

    @Provides
    fun provideUserEligibilityRepository(
        api: SmartAddApi,
        apiUtils: Lazy<ApiRequestHelper>
    ): VoucherEligibilityService {
        return DefaultUserEligibilityRepository(api, apiUtils)
    }

    /**
     * Despite the provider name, this binds RegistrationHandler, the alias for
     * app.rallatro.repository.UserRepository, to RegistrationLogic; the unaliased UserRepository
     * parameter is the data-side interface.
     */
    @Provides
    fun provideGenericLogic(
        genericRepository: InternetAndDownloadService,
        userRepository: UserRepository,
        registrationEventsLogic: RegistrationEventsHandler
    ): RegistrationHandler {
        return RegistrationLogic(
            genericRepository,
            userRepository,
            registrationEventsLogic
        )
    }

    /**
     * The data-side UserRepository is taken by a large share of the bindings here,
     * ApiRequestHelper included.
     */
    @Provides
    fun provideUserRepository(
        api: SmartAddApi,
        apiUtils: Lazy<ApiRequestHelper>
    ): UserRepository {
        // Here the Lazy is required: ApiRequestHelper needs UserRepository, and UserRepository
        // needs ApiRequestHelper. Dagger accepts such a cycle only through Lazy or Provider, and
        // the helper is built on the first get(), after this constructor has returned. Taking
        // ApiRequestHelper directly would make Dagger reject the graph at compile time.
        return DefaultUserRepository(api, apiUtils)
    }

    /**
     * Unscoped, so each remote repository's Lazy resolves a separate ApiRequestHelper, which in
     * turn gets a separate UserRepository and FCM token repository.
     */
    @Provides
    fun provideApiUtils(
        userRepository: UserRepository,
        fcmTokenRepository: FcmTokenRepository
    ): ApiRequestHelper {
        return ApiRequestHelper(userRepository, fcmTokenRepository)
    }

    /**
     * Scoped to the singleton component, so one Retrofit service, OkHttp client and connection
     * pool serve every remote repository for the life of the process.
     */
    @Provides
    @Singleton
    fun provideSmartAddApi(): SmartAddApi {
        // Per-request timeouts (milliseconds) can be overridden through the CONNECT_TIMEOUT,
        // READ_TIMEOUT and WRITE_TIMEOUT request headers.
        val tokenInterceptor = Interceptor { chain ->
            var request = chain.request()
            // Starts from the client defaults set below, 10 seconds each, so
            // connectTimeoutMillis() returns 10000 unless a header overrides it.
            var connectTimeout = chain.connectTimeoutMillis()
            var readTimeout = chain.readTimeoutMillis()
            var writeTimeout = chain.writeTimeoutMillis()
            // Header values are milliseconds as decimal strings; for example, READ_TIMEOUT: 30000
            // gives this call a 30-second read timeout instead of 10000 ms.
            val connectTimeoutHeader = request.header("CONNECT_TIMEOUT")
            val readTimeoutHeader = request.header("READ_TIMEOUT")
            val writeTimeoutHeader = request.header("WRITE_TIMEOUT")

            // TextUtils.isEmpty is true for both null and empty strings, so the !! is reached only
            // with a non-null value. A non-numeric value makes Integer.parseInt throw
            // NumberFormatException, which leaves the interceptor and fails the call.
            if (!TextUtils.isEmpty(connectTimeoutHeader)) {
                connectTimeout = Integer.parseInt(connectTimeoutHeader!!)
            }
            if (!TextUtils.isEmpty(readTimeoutHeader)) {
                readTimeout = Integer.parseInt(readTimeoutHeader!!)
            }
            if (!TextUtils.isEmpty(writeTimeoutHeader)) {
                writeTimeout = Integer.parseInt(writeTimeoutHeader!!)
            }
            // The with* calls return a new chain carrying the adjusted timeouts for this call
            // only, leaving the client defaults unchanged for other calls. The request itself goes
            // on unchanged, timeout headers included.
            chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .proceed(request)

        }
        // Date fields are read and written as RFC 3339 strings, and KotlinJsonAdapterFactory maps
        // Kotlin classes by reflection; Moshi consults the added adapters in the order they were
        // added.
        val moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .add(KotlinJsonAdapterFactory())
            .add(BigDecimalNumberAdapter())
            .build()
        val logger = HttpLoggingInterceptor()
        // Application interceptors run in insertion order, so the logging interceptor sees each
        // request before the timeout interceptor adjusts the chain.
        val client = OkHttpClient.Builder()
            .addInterceptor(logger)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(tokenInterceptor)
            .build()
        // Retrofit's baseUrl throws IllegalArgumentException unless the URL ends with "/", so
        // AdConfig.getApiBaseUrl must return such a URL.
        val retrofit = Retrofit.Builder()
            .baseUrl(AdConfig.getApiBaseUrl())
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        // Retrofit generates the SmartAddApi implementation from the interface's annotated
        // methods, and the Moshi converter handles request and response bodies.
        return retrofit.create(SmartAddApi::class.java)
    }

    @Provides
    fun provideApplicationContext(
        @ApplicationContext context: Context,
    ) = context
    /**
     * ActiveNotificationsHandler aliases the rallatro-side ActiveNotificationsRepository and is
     * implemented by SetupNotificationsLogic; the data-side interface of the same name is the
     * first argument.
     */
    @Provides
    fun provideActiveNotificationsLogic(
        activeNotificationsRepository: ActiveNotificationsRepository,
        userRepository: UserRepository,
        lastSchedulerTasksRunRecordLogic: TaskScheduler,
    ): ActiveNotificationsHandler {
        return SetupNotificationsLogic(
            activeNotificationsRepository,
            userRepository,
            lastSchedulerTasksRunRecordLogic
        )
    }
    @Provides
    fun provideActiveNotificationsRepository(
        api: SmartAddApi,
        apiUtils: Lazy<ApiRequestHelper>
    ): ActiveNotificationsRepository {
        return DefaultActiveNotificationsRepository(api, apiUtils)
    }

    /**
     * Binds AdViewTriggerRepository to AdViewTriggerEventsLogic; the same data-side
     * AdViewTriggerEventsRepository also goes straight to BaseForegroundServiceUtils without
     * passing through this logic.
     */
    @Provides
    fun provideAdViewTriggerEventsLogic(
        configurationRallaTroRepository: RallaTroConfigurationRepository,
        adViewTriggerEventsRepository: AdViewTriggerEventsRepository,
        userRepository: UserRepository,
        lastSchedulerTasksRunRecordLogic: TaskScheduler
    ): AdViewTriggerRepository {
        return AdViewTriggerEventsLogic(
            configurationRallaTroRepository,
            adViewTriggerEventsRepository,
            userRepository,
            lastSchedulerTasksRunRecordLogic
        )
    }

    @Provides
    fun provideAdViewTriggerEventsRepository(
        api: SmartAddApi,
        apiUtils: Lazy<ApiRequestHelper>
    ): AdViewTriggerEventsRepository {
        return DefaultAdViewTriggerEventsRepository(
            api,
            apiUtils
        )
    }

    /**
     * AdsHistoryHandler aliases the rallatro-side AdsHistoryRepository. The logic reads the
     * data-side history, ads and ad-group repositories, and its result feeds AdsFileManager below.
     */
    @Provides
    fun provideAdsHistoryLogic(
        adsHistoryRepository: AdsHistoryRepository,
        adsRepository: AdsRepository,
        demoAdsRepository: AdGroupRepository,
        configurationRallaTroRepository: RallaTroConfigurationRepository,
        lastSchedulerTasksRunRecordLogic: TaskScheduler,
        userRepository: UserRepository
    ): AdsHistoryHandler {
        return AdsHistoryLogic(
            adsHistoryRepository,
            adsRepository,
            demoAdsRepository,
            configurationRallaTroRepository,
            lastSchedulerTasksRunRecordLogic,
            userRepository
        )
    }

    /**
     * Consumed by the ads history, ads download and ads display logic; because the binding is
     * unscoped, each receives its own instance.
     */
    @Provides
    fun provideAdsHistoryRepository(
        api: SmartAddApi,
        apiUtils: Lazy<ApiRequestHelper>
    ): AdsHistoryRepository {
        return DefaultAdsHistoryRepository(api, apiUtils)
    }

    /**
     * Binds AdsFileManager to AdsDownloadLogic. It depends on both the ads history logic and the
     * raw history repository, and on GoogleAdsProvider, so one request also builds AdsManager and
     * its permission chain.
     */
    @Provides
    fun provideAdsLogic(
        adsRepository: AdsRepository,
        adsHistoryLogic: AdsHistoryHandler,
        adsHistoryRepository: AdsHistoryRepository,
        allowedTypesRepository: AllowedTypesRepository,
        downloadedAdsRecordsRepository: DownloadedAdsRecordsService,
        userRepository: UserRepository,
        googleAdsLogic: GoogleAdsProvider,
        lastSchedulerTasksRunRecordLogic: TaskScheduler,
        genericRepository: InternetAndDownloadService
    ): AdsFileManager {
        // The AdsHistoryHandler passed here is a different instance from the one any other
        // consumer gets, since neither binding is scoped.
        return AdsDownloadLogic(
            adsRepository,
            adsHistoryLogic,
            adsHistoryRepository,
            allowedTypesRepository,
            downloadedAdsRecordsRepository,
            userRepository,
            googleAdsLogic,
            lastSchedulerTasksRunRecordLogic,
            genericRepository
        )
    }

    /**
     * Remote ads repository read by the ads history, ads download and ads display logic.
     */
    @Provides
    fun provideAdsRepository(
        api: SmartAddApi,
        apiUtils: Lazy<ApiRequestHelper>
    ): AdsRepository {
        return DefaultAdsRepository(api, apiUtils)
    }

    /**
     * Parameterless binding, so this repository receives nothing from the remote client;
     * AdsDownloadLogic is its only consumer here.
     */
    @Provides
    fun provideAllowedTypesRepository(): AllowedTypesRepository {
        return DefaultAllowedTypesRepository()
    }

    /**
     * Parameterless repository whose only consumer in this module is PermissionsUtils.
     */
    @Provides
    fun provideAutoStartPermissionScreenRepository(): AutoStartPermissionRepository {
        return DefaultAutoStartPermissionScreenRepository()
    }

    /**
     * Concrete class built from four repositories. It is reached through PermissionsUtils, so
     * AdsManager and SmartaddNotificationUtils both depend on it indirectly.
     */
    @Provides
    fun provideBaseForegroundServiceUtils(
        screenUnlockForegroundServiceRepository: ScreenUnlockForegroundServiceRepository,
        userRepository: UserRepository,
        configurationRallaTroRepository: RallaTroConfigurationRepository,
        adViewTriggerEventsRepository: AdViewTriggerEventsRepository,
    ): BaseForegroundServiceUtils {
        return BaseForegroundServiceUtils(
            screenUnlockForegroundServiceRepository,
            userRepository,
            configurationRallaTroRepository,
            adViewTriggerEventsRepository
        )
    }

    /**
     * Remote CitiesService; the provider that follows, though named after cities, actually binds
     * ConfigurationRepository.
     */
    @Provides
    fun provideCitiesRepository(
        api: SmartAddApi,
        apiUtils: Lazy<ApiRequestHelper>
    ): CitiesService {
        return DefaultCitiesRepository(api, apiUtils)
    }

    /**
     * Binds ConfigurationRepository to RallaTroConfigFetcher, built from the configuration and
     * user repositories, the scheduler and the generic repository.
     */
    @Provides
    fun provideCitiesLogic(
        configurationRallaTroRepository: RallaTroConfigurationRepository,
        userRepository: UserRepository,
        lastSchedulerTasksRunRecordLogic: TaskScheduler,
        genericRepository: InternetAndDownloadService,
    ): ConfigurationRepository {
        return RallaTroConfigFetcher(
            configurationRallaTroRepository,
            userRepository,
            lastSchedulerTasksRunRecordLogic,
            genericRepository
        )
    }

    /**
     * The data-side configuration repository is among the widest-shared inputs: AdsManager, the
     * scheduler, both event senders, the notification and foreground-service utilities, ads
     * history and display, demo ads logic and the config fetcher all take it.
     */
    @Provides
    fun provideConfigurationRallaTroRepository(
        api: SmartAddApi,
        apiUtils: Lazy<ApiRequestHelper>
    ): RallaTroConfigurationRepository {
        return DefaultConfigurationRallaTroRepository(
            api,
            apiUtils
        )
    }

    @Provides
    fun provideCountryCodeRepository(): CountryCodeRepository {
        return DefaultCountryCodeRepository()
    }

    /**
     * AdSelector is the widest binding: AdsDisplayLogic combines ads and history data, ad groups,
     * event logging, Google ads, the ads download logic and the display algorithm repository, so
     * one injection constructs a large part of the graph above.
     */
    @Provides
    fun provideDisplayAlgorithmLogic(
        adsHistoryRepository: AdsHistoryRepository,
        adsRepository: AdsRepository,
        demoAdsRepository: AdGroupRepository,
        configurationRallaTroRepository: RallaTroConfigurationRepository,
        userRepository: UserRepository,
        eventsHistoryLogic: EventLogger,
        demoAdsLogic: DemoAdsLogic,
        googleAdsLogic: GoogleAdsProvider,
        adsLogic: AdsFileManager,
        displayAlgorithmRepository: DisplayAlgorithmRepository,
        genericRepository: InternetAndDownloadService
    ): AdSelector {
        // Arguments are positional: the three data repositories, then configuration and user, then
        // the logic objects, with the display algorithm and generic repositories last.
        return AdsDisplayLogic(
            adsHistoryRepository,
            adsRepository,
            demoAdsRepository,
            configurationRallaTroRepository,
            userRepository,
            eventsHistoryLogic,
            demoAdsLogic,
            googleAdsLogic,
            adsLogic,
            displayAlgorithmRepository,
            genericRepository
        )
    }

    /**
     * Binds DemoAdsLogic to DemoAdsIdleLogic, which needs only the configuration repository.
     */
    @Provides
    fun provideDemoAdsLogic(
        configurationRallaTroRepository: RallaTroConfigurationRepository
    ): DemoAdsLogic {
        return DemoAdsIdleLogic(
            configurationRallaTroRepository
        )
    }

    /**
     * Binds AdGroupRepository to DefaultDemoAdsRepository; both AdsHistoryLogic and
     * AdsDisplayLogic receive it under the parameter name demoAdsRepository.
     */
    @Provides
    fun provideDemoAdsRepository(): AdGroupRepository {
        return DefaultDemoAdsRepository()
    }

    /**
     * Parameterless repository consumed only by AdsDisplayLogic.
     */
    @Provides
    fun provideDisplayAlgorithmRepository(): DisplayAlgorithmRepository {
        return DefaultDisplayAlgorithmRepository()
    }

    /**
     * Remote records service consumed only by AdsDownloadLogic.
     */
    @Provides
    fun provideDownloadedAdsRecordsRepository(
        api: SmartAddApi,
        apiUtils: Lazy<ApiRequestHelper>
    ): DownloadedAdsRecordsService {
        return DefaultDownloadedAdsRecordsRepository(
            api,
            apiUtils
        )
    }

    /**
     * EventLogger wraps the events history repository, which takes no constructor arguments, and
     * AdsDisplayLogic consumes it.
     */
    @Provides
    fun provideEventsHistoryLogic(
        eventsHistoryRepository: EventsHistoryRepository
    ): EventLogger {
        return EventsHistoryLogger(eventsHistoryRepository)
    }

    @Provides
    fun provideEventsHistoryRepository(): EventsHistoryRepository {
        return DefaultEventsHistoryRepository()
    }

    /**
     * Parameterless token repository; ApiRequestHelper takes it alongside UserRepository.
     */
    @Provides
    fun provideFcmTokenRepository(): FcmTokenRepository {
        return DefaultFCMTokenRepository()
    }

    @Provides
    fun provideFirebaseAnalytics(
        @ApplicationContext context: Context,
    ) = FirebaseAnalytics.getInstance(context)
}
