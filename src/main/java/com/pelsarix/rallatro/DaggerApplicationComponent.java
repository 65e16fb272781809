/*
 * Builds and wires the app's object graph with Dagger and Hilt. A singleton component is built
 * once from an ApplicationContextModule, and child components for activity-retained scope,
 * activities, fragments, views, ViewModels and services keep references to their parents and
 * resolve their bindings through the singleton's getters. Per singleton component, only the
 * SmartAddApi (through DoubleCheck) and the three worker assisted factories (through SingleCheck)
 * are cached; every other getter calls its factory or constructor again on each call. Injection
 * runs through members-injector calls chosen by target type, workers come from a map of assisted
 * factories keyed by class name, and ViewModels come from a map of providers keyed by class name.
 * Each builder must receive its required argument before build(), which otherwise throws
 * IllegalStateException.
 */
package com.pelsarix.rallatro;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.android.dialer.main.impl.MainActivity;
import com.android.dialer.main.impl.MainActivity_MembersInjector;
import com.android.incallui.InCallActivity;
import com.android.incallui.answer.impl.AnswerFragment;
import com.android.incallui.answer.impl.AnswerFragment_MembersInjector;
import com.android.incallui.incall.impl.InCallFragment;
import com.android.incallui.incall.impl.InCallFragment_MembersInjector;
import com.pelsarix.rallatro.app_blocks.fragments.BonusFragment;
import com.pelsarix.rallatro.app_blocks.fragments.BonusFragmentMembersInjector;
import com.pelsarix.rallatro.app_blocks.fragments.ContactUsFragment;
import com.pelsarix.rallatro.app_blocks.fragments.FinishIntroInfoFragment;
import com.pelsarix.rallatro.app_blocks.fragments.GoogleBannerAdFragment;
import com.pelsarix.rallatro.app_blocks.fragments.GoogleNonBannerAdFragment;
import com.pelsarix.rallatro.app_blocks.fragments.InterestsFragment;
import com.pelsarix.rallatro.app_blocks.fragments.InternalAdsFragment;
import com.pelsarix.rallatro.app_blocks.fragments.MenuFragment;
import com.pelsarix.rallatro.app_blocks.fragments.MenuFragment2;
import com.pelsarix.rallatro.app_blocks.fragments.NotificationFragment;
import com.pelsarix.rallatro.app_blocks.fragments.PermissionsFragment;
import com.pelsarix.rallatro.app_blocks.fragments.ReferralFragment;
import com.pelsarix.rallatro.app_blocks.fragments.RegistrationProfileFragment;
import com.pelsarix.rallatro.app_blocks.fragments.RegistrationProfileFragmentMembersInjector;
import com.pelsarix.rallatro.app_blocks.fragments.SettingsFragment;
import com.pelsarix.rallatro.app_blocks.fragments.SignupFragment;
import com.pelsarix.rallatro.app_blocks.fragments.SmartAddHtmlAdFragment;
import com.pelsarix.rallatro.app_blocks.fragments.SmartAddImageAdFragment;
import com.pelsarix.rallatro.app_blocks.fragments.SmartAddSurveyAdFragment;
import com.pelsarix.rallatro.app_blocks.fragments.SmartAddVideoAdFragment;
import com.pelsarix.rallatro.app_blocks.fragments.SmsRegisterFragment;
import com.pelsarix.rallatro.app_blocks.fragments.StatusFragmentMembersInjector;
import com.pelsarix.rallatro.app_blocks.fragments.TermsFragment;
import com.pelsarix.rallatro.app_blocks.menu.InitActivity;
import com.pelsarix.rallatro.app_blocks.menu.InitActivityMembersInjector;
import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivity;
import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivityMembersInjector;
import com.pelsarix.rallatro.receivers.CallReceiver;
import com.pelsarix.rallatro.receivers.NotificationReceiver;
import com.pelsarix.rallatro.services.ScreenUnlockBroadcastService;
import com.pelsarix.rallatro.services.ScreenUnlockBroadcastService_MembersInjector;
import com.pelsarix.rallatro.services.workers.FirebaseWorker;
import com.pelsarix.rallatro.services.workers.FirebaseWorker_AssistedFactory;
import com.pelsarix.rallatro.services.workers.UnlockReceiverWorker;
import com.pelsarix.rallatro.services.workers.UnlockReceiverWorker_AssistedFactory;
import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils;
import com.pelsarix.rallatro.utils.data.api.SmartAddApi;
import com.pelsarix.rallatro.utils.data.logic.AdsDisplayLogic;
import com.pelsarix.rallatro.utils.data.logic.EventsHistoryLogger;
import com.pelsarix.rallatro.utils.data.logic.RallaTroConfigFetcher;
import com.pelsarix.rallatro.utils.data.logic.TransactionEventsSender;
import com.pelsarix.rallatro.utils.data.logic.UserActionEventsSender;
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper;
import com.pelsarix.rallatro.utils.receivers.BaseAdReceiver;
import com.pelsarix.rallatro.utils.receivers.CallReceiverMembersInjector;
import com.pelsarix.rallatro.utils.receivers.PostcallAdReceiver;
import com.pelsarix.rallatro.utils.receivers.ScreenUnlockReceiverMembersInjector;
import com.pelsarix.rallatro.utils.services.BaseWakeUpFirebaseMessagingService;
import com.pelsarix.rallatro.utils.services.BaseWakeUpFirebaseMessagingService_MembersInjector;
import com.pelsarix.rallatro.utils.services.workers.NotifyWorker;
import com.pelsarix.rallatro.utils.services.workers.NotifyWorker_AssistedFactory;
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils;
import com.pelsarix.rallatro.utils.ui.base_activities.BaseActivity2;
import com.pelsarix.rallatro.utils.ui.base_activities.OverlayActivityBase_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.AccountFragmentBaseInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.AdDisplayFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.AdDisplayFragment2;
import com.pelsarix.rallatro.utils.ui.base_fragments.AdOverlayFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.AdsDisplayFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BannerAdFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseVideoAdFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BonusEligibilityFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BonusFragmentBaseMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.ContactUsBaseFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.FinishInfoIntroFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.GoogleBannerFragmentMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.GoogleNonBannerAdFragmentBaseMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.InAppAdFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.InterestsFragmentBaseMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.InternalAdsFragmentMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.MenuFragmentBaseInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.MenuTabsFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.PermissionStatusFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.PermissionsFragment2;
import com.pelsarix.rallatro.utils.ui.base_fragments.PermissionsFragmentMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.PhoneSignupFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.ProfileSettingsFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.ReferralFragmentBaseInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.ReferralInvitationsFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.RegistrationFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.ResultsInterestsFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.SmsRegisterFragment2;
import com.pelsarix.rallatro.utils.ui.base_fragments.SettingsFragmentMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.StatusFragmentBaseInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.TermsFragment2;
import com.pelsarix.rallatro.utils.ui.base_fragments.UpdateProfileFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.UpdateProfileFragment2;
import com.pelsarix.rallatro.utils.ui.viewmodels.AccountBaseViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.AccountBaseViewModelKeyFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.BonusBaseViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.BonusBaseViewModelKeyFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.ContactUsBaseViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.ContactUsBaseViewModelKeyFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.DisplayAdsViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.DisplayAdsViewModelKeyFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.FinishInfoIntroBaseViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.FinishInfoIntroBaseViewModelKeyFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.InterestsBaseViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.InterestsBaseViewModelKeyFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.InternalAdsBaseViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.InternalAdsBaseViewModelKeyFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.MenuBaseViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.MenuBaseViewModelKeyFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.OverlayBaseViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.OverlayBaseViewModelKeyFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.PermissionsBaseViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.PermissionsBaseViewModelKeyFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.ReferralFragmentBaseViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.ReferralFragmentBaseViewModelKeyFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.SettingsBaseViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.SettingsBaseViewModelKeyFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.SignupBaseViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.SignupBaseViewModelKeyFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.SmsRegisterBaseViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.SmsRegisterBaseViewModelKeyFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.StatusBaseViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.StatusBaseViewModelKeyFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.TermsBaseViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.TermsBaseViewModelKeyFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.data.repository.ActiveNotificationsRepository;
import app.data.repository.AdViewTriggerEventsRepository;
import app.data.repository.AdsRepository;
import app.data.repository.CitiesService;
import app.data.repository.DownloadedAdsRecordsService;
import app.data.repository.ImpressionTagsRepository;
import app.data.repository.InterestsService;
import app.data.repository.InternetAndDownloadService;
import app.data.repository.PermissionsHistoryRepository;
import app.data.repository.PushNotificationService;
import app.data.repository.ReferralInvitationService;
import app.data.repository.RegistrationEventsRepository;
import app.data.repository.SchedulerTaskRecordRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserActionEventsRepository;
import app.data.repository.VoucherEligibilityService;

/**
 * Holds no state of its own. Its only entry point is builder(), and the object graph lives in
 * SingletonComponentImpl and the child component classes nested below it.
 */
@DaggerGenerated
public final class DaggerApplicationComponent {
  /**
   * Private, so a component can only be obtained through builder().build().
   */
  private DaggerApplicationComponent() {
  }

  /**
   * Each call returns a new Builder, so each build() makes a separate SingletonComponentImpl with
   * its own cached SmartAddApi and worker factories. Two components made this way share no
   * objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one module that build() requires. The three deprecated setters accept a module
   * only to reject null; none of them stores it.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule() is called, and build() refuses to continue while
     * it is null. Calling the setter twice keeps the second module.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Throws NullPointerException for a null argument and otherwise ignores the module, because no
     * field holds it and build() never reads it.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Stores the module that later supplies the application Context to getFirebaseAnalytics() and
     * getApplicationContext(). A null argument throws NullPointerException here, at once, rather
     * than later at build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Like appModule(), this checks for null and returns the same builder without keeping the
     * module.
     */
    @Deprecated
    public Builder hiltWrapperFragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapperFragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapperFragmentGetContextFixModule);
      return this;
    }

    /**
     * Also accepted only for a null check. The worker factory this module would relate to is
     * assembled in SingletonComponentImpl.getHiltWorkerFactory() instead.
     */
    @Deprecated
    public Builder hiltWrapperWorkerFactoryModule(HiltWrapper_WorkerFactoryModule hiltWrapperWorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapperWorkerFactoryModule);
      return this;
    }

    /**
     * Returns the component typed as HiltComponents.AppComponent, so callers see only the methods
     * declared there and not the private getters of the implementation.
     */
    public HiltComponents.AppComponent build() {
      // Throws IllegalStateException when applicationContextModule() was never called, so a
      // component without a Context source cannot exist.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonComponentImpl(applicationContextModule);
    }
  }

  /**
   * Application-wide component: it keeps the context module and five providers set up in
   * initialize(), and assembles every repository and logic object from them on demand. Most
   * private getters follow one pattern: they hand a factory the shared SmartAddApi and a new Lazy
   * over the ApiRequestHelper provider.
   */
  private static final class SingletonComponentImpl extends HiltComponents.AppComponent {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference given to each SwitchingProvider, so that a provider can call this component's
     * getters when its get() runs.
     */
    private final SingletonComponentImpl singletonComponentImpl = this;

    /**
     * Wrapped in DoubleCheck by initialize(), so every get() on this component returns the same
     * SmartAddApi, created on first use.
     */
    private Provider<SmartAddApi> providesSmartAddApiProvider;

    /**
     * Not wrapped, so each get() builds a new ApiRequestHelper. Getters never call get() on it
     * directly; DoubleCheck.lazy defers the build to the first Lazy.get() and keeps that result
     * for that one Lazy only.
     */
    private Provider<ApiRequestHelper> providesApiUtilsProvider;

    /**
     * The three worker providers go through SingleCheck, which keeps the first factory it builds,
     * so later lookups through the worker map return that same factory object.
     */
    private Provider<FirebaseWorker_AssistedFactory> firebaseWorker_AssistedFactoryProvider;

    private Provider<NotifyWorker_AssistedFactory> notifyWorker_AssistedFactoryProvider;

    private Provider<UnlockReceiverWorker_AssistedFactory> unlockReceiverWorker_AssistedFactoryProvider;

    /**
     * Stores the module before initialize() runs. The providers created there are not invoked
     * during construction, so nothing beyond the provider objects exists when the constructor
     * returns.
     */
    private SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Builds the ActiveNotificationsRepository used by SetupNotificationsLogic and NotifyWorker.
     * The factory runs again on every call, and each call wraps its own Lazy ApiRequestHelper.
     */
    private ActiveNotificationsRepository getNotificationHelper() {
      return ApiUtilsClientFactory.provideClient(providesSmartAddApiProvider.get(), DoubleCheck.lazy(providesApiUtilsProvider));
    }

    /**
     * Passes the same four inputs, in the same order, that getAdViewTriggerEventsLogic() passes to
     * the AdViewTriggerEventsLogic constructor, but returns them through QuadDepsFactory as an
     * AdViewTriggerRepository. AccountBaseViewModel and PermissionsBaseViewModel receive it.
     */
    private app.rallatro.repository.AdViewTriggerRepository getSmartAddRepositoryFactory() {
      // getTaskScheduler() calls getConfigurationsRallaTroRepository() and getUserRepository()
      // again. One call here therefore runs each of those two factories twice, reads the cached
      // SmartAddApi six times and creates six separate Lazy wrappers.
      return QuadDepsFactory.provideAdViewTriggerRepository(getConfigurationsRallaTroRepository(), getSmartAddEventsLogic(), getUserRepository(), getTaskScheduler());
    }

    /**
     * Returns the AdViewTriggerEventsRepository data source from ApiServiceFactory.
     * BaseForegroundServiceUtils and both AdViewTriggerEventsLogic paths take it as their events
     * source.
     */
    private AdViewTriggerEventsRepository getSmartAddEventsLogic() {
      return ApiServiceFactory.provideApiService(providesSmartAddApiProvider.get(), DoubleCheck.lazy(providesApiUtilsProvider));
    }

    /**
     * Builds, from eleven inputs, the object injected into receivers and AnswerFragment as their
     * ads display logic. createAdsDisplayLogic() in FragmentComponentImpl passes the identical
     * eleven inputs to the AdsDisplayLogic constructor instead.
     */
    private app.rallatro.repository.AdSelector getAdsDisplayLogic() {
      return AdSelectorFactory.provide(getAnalyticsLogicRepository(), getConfigurationsLogic(), AdGroupRepositoryFactory.provide(), getConfigurationsRallaTroRepository(), getUserRepository(), getRegistrationLogic(), getHistoryLogic(), getPermissionsLogic(), getAdsRepository(), SingletonServiceFactory.provideService(), getGenericRepositoryImpl());
    }

    /**
     * Takes the same six inputs as the AdsHistoryLogic constructor in getAdsHistoryLogic(), but
     * goes through CompositeServiceFactory. getAdsRepository(), AdsDownloadLogic and
     * DisplayAdsViewModel use this form.
     */
    private app.rallatro.repository.AdsHistoryRepository getAdsLogicProvider() {
      return CompositeServiceFactory.provideAdsHistoryLogic(getAnalyticsLogicRepository(), getConfigurationsLogic(), AdGroupRepositoryFactory.provide(), getConfigurationsRallaTroRepository(), getTaskScheduler(), getUserRepository());
    }

    /**
     * Returns the data-layer app.data.repository.AdsHistoryRepository. It differs from the
     * app.rallatro.repository.AdsHistoryRepository that getAdsLogicProvider() returns, and the
     * fully qualified return types keep the two apart.
     */
    private app.data.repository.AdsHistoryRepository getAnalyticsLogicRepository() {
      return ApiClientFactory.provideApiClient(providesSmartAddApiProvider.get(), DoubleCheck.lazy(providesApiUtilsProvider));
    }

    /**
     * An AdsFileManager built from the same nine inputs as the AdsDownloadLogic in getAdsLogic().
     * Each call also builds a full getAdsLogicProvider() graph and a getPermissionsLogic() graph,
     * so it fans out into many factory calls.
     */
    private app.rallatro.repository.AdsFileManager getAdsRepository() {
      return ProvidedServiceFactory.provide(getConfigurationsLogic(), getAdsLogicProvider(), getAnalyticsLogicRepository(), ProvidedSingletonFactory.provide(), getDownloadedAdsRecordsService(), getUserRepository(), getPermissionsLogic(), getTaskScheduler(), getGenericRepositoryImpl());
    }

    /**
     * Returns the AdsRepository data source from ApiServiceFactory2. getAdsLogicProvider(),
     * getAdsRepository(), getAdsDisplayLogic() and InternalAdsBaseViewModel each call it on their
     * own.
     */
    private AdsRepository getConfigurationsLogic() {
      return ApiServiceFactory2.provide(providesSmartAddApiProvider.get(), DoubleCheck.lazy(providesApiUtilsProvider));
    }

    /**
     * Built anew on every call. Callers include getPermissionsUtils(), the call receivers, two of
     * the worker factories and many fragments.
     * ScreenUnlockForegroundServiceRepositoryFactory.provide() takes no arguments and is called
     * each time.
     */
    private BaseForegroundServiceUtils getBaseForegroundServiceUtils() {
      return BaseForegroundServiceUtilsFactory.provide(ScreenUnlockForegroundServiceRepositoryFactory.provide(), getUserRepository(), getConfigurationsRallaTroRepository(), getSmartAddEventsLogic());
    }

    /**
     * Returns a CitiesService from CitiesServiceFactory. AccountBaseViewModel is its only consumer
     * in this component.
     */
    private CitiesService getNotificationsRepository() {
      return CitiesServiceFactory.provide(providesSmartAddApiProvider.get(), DoubleCheck.lazy(providesApiUtilsProvider));
    }

    /**
     * A ConfigurationRepository built from the same four inputs as RallaTroConfigFetcher in
     * getConfigurationRallaTroLogic(). The account, bonus, finish-intro, interests and signup
     * ViewModels receive it.
     */
    private app.rallatro.repository.ConfigurationRepository getGenericRepository() {
      return ConfigurationRepositoryFactory.provide(getConfigurationsRallaTroRepository(), getUserRepository(), getTaskScheduler(), getGenericRepositoryImpl());
    }

    /**
     * Constructed directly rather than through a factory, around whatever
     * ConfigFactory.provideConfig() returns. The application is also injected with a separate
     * provideConfig() result as its events history repository.
     */
    private EventsHistoryLogger getScreenUnlockLogic() {
      return new EventsHistoryLogger(ConfigFactory.provideConfig());
    }

    /**
     * Depends only on the RallaTro configuration repository. Only getAdsDisplayLogic() and
     * createAdsDisplayLogic() use it.
     */
    private app.rallatro.repository.DemoAdsLogic getHistoryLogic() {
      return DemoAdsLogicFactory.provide(getConfigurationsRallaTroRepository());
    }

    /**
     * Data source passed only to getAdsRepository() and to the AdsDownloadLogic in getAdsLogic().
     */
    private DownloadedAdsRecordsService getDownloadedAdsRecordsService() {
      return ApiRepositoryFactory2.provideApiRepository(providesSmartAddApiProvider.get(), DoubleCheck.lazy(providesApiUtilsProvider));
    }

    /**
     * Like getScreenUnlockLogic(), built from ConfigFactory.provideConfig() alone. It fills the
     * EventLogger argument of both ads display builders.
     */
    private app.rallatro.repository.EventLogger getRegistrationLogic() {
      return MapperFactory.provideEventLogger(ConfigFactory.provideConfig());
    }

    /**
     * Resolves the application Context from the stored module on each call and hands it to
     * FirebaseAnalyticsFactory. InitActivity and both settings fragments receive the result.
     */
    private FirebaseAnalytics getFirebaseAnalytics() {
      return FirebaseAnalyticsFactory.provideFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * The InternetAndDownloadService that many consumers take as their "generic repository". It
     * comes from ApiUtilsServiceFactory with the usual pair of SmartAddApi and Lazy
     * ApiRequestHelper.
     */
    private InternetAndDownloadService getGenericRepositoryImpl() {
      return ApiUtilsServiceFactory.provideService(providesSmartAddApiProvider.get(), DoubleCheck.lazy(providesApiUtilsProvider));
    }

    /**
     * A GoogleAdsProvider built from the same six inputs as AdsManager in getGoogleAdsLogic(). The
     * ads display, ads file and download builders and DisplayAdsViewModel take it.
     */
    private app.rallatro.repository.GoogleAdsProvider getPermissionsLogic() {
      return MultiDepsFactory.provideGoogleAdsProvider(getConfigurationsRallaTroRepository(), InterstitialAdLoaderFactory.provideInstance(), ConstantServiceFactory.provideConstant(), GoogleBannerAdRepositoryFactory.provideInstance(), getUserRepository(), getPermissionsUtils());
    }

    /**
     * Builds a new HiltWorkerFactory from the map on each call. The map holds the cached worker
     * providers, so factories built at different times still hand out the same assisted factory
     * objects.
     */
    private HiltWorkerFactory getHiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(getWorkerFactoryMap());
    }

    /**
     * Runs once, from the constructor. Each SwitchingProvider gets a fixed id that must match a
     * case in SwitchingProvider.get(), or get() throws AssertionError. The order of assignment has
     * no effect, because no provider is invoked here.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck makes SmartAddApi a per-component singleton, built under a lock on the first
      // get() and returned unchanged afterwards.
      this.providesSmartAddApiProvider = DoubleCheck.provider(new SwitchingProvider<SmartAddApi>(singletonComponentImpl, 1));
      // Id 2 has no caching wrapper, so the only caching of ApiRequestHelper happens inside each
      // DoubleCheck.lazy wrapper that a getter creates.
      this.providesApiUtilsProvider = new SwitchingProvider<>(singletonComponentImpl, 2);
      // Ids 0, 3 and 4 are the worker assisted factories; ids 1 and 2 are the API types assigned
      // just above.
      this.firebaseWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<FirebaseWorker_AssistedFactory>(singletonComponentImpl, 0));
      this.notifyWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<NotifyWorker_AssistedFactory>(singletonComponentImpl, 3));
      this.unlockReceiverWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<UnlockReceiverWorker_AssistedFactory>(singletonComponentImpl, 4));
    }

    /**
     * Receives a NotificationReceiver and delegates to injectFirebaseReceiver, which sets the
     * seven shared ScreenUnlockReceiverMembersInjector members plus SmartaddNotificationUtils.
     */
    @Override
    public void injectScreenUnlockReceiver(NotificationReceiver notificationReceiver) {
      injectFirebaseReceiver(notificationReceiver);
    }

    /**
     * Sets the eight CallReceiverMembersInjector members, the same set PostcallAdReceiver
     * receives.
     */
    @Override
    public void injectCallReceiver(CallReceiver arg0) {
      injectCallReceiverMembers(arg0);
    }

    /**
     * BaseAdReceiver gets the seven shared receiver members. It does not get
     * BaseForegroundServiceUtils or SmartaddNotificationUtils.
     */
    @Override
    public void inject(BaseAdReceiver arg0) {
      injectNotifyReceiver(arg0);
    }

    /**
     * Called for the application object, which receives the worker factory and an events history
     * repository.
     */
    @Override
    public void injectApplication(RallaTroApplication arg0) {
      injectRallaTroApplicationMembers(arg0);
    }

    @Override
    public void inject(PostcallAdReceiver callReceiverBase) {
      // PostcallAdReceiver is routed to injectUnlockReceiver, whatever the method name suggests.
      // Member injection is decided by the parameter type, not by the name.
      injectUnlockReceiver(callReceiverBase);
    }

    /**
     * Eight members, in the same order as injectCallReceiverMembers. Each argument comes from its
     * own getter call, so the display logic and ads logic injected here each build their own user
     * and configuration repository results instead of sharing the ones injected directly.
     */
    @CanIgnoreReturnValue
    private PostcallAdReceiver injectUnlockReceiver(PostcallAdReceiver instance) {
      CallReceiverMembersInjector.injectAdViewTriggerEventsLogic(instance, getAdViewTriggerEventsLogic());
      CallReceiverMembersInjector.injectAdsDisplayLogic(instance, getAdsDisplayLogic());
      CallReceiverMembersInjector.injectEventsHistoryLogic(instance, getScreenUnlockLogic());
      CallReceiverMembersInjector.injectGoogleAdsLogic(instance, getGoogleAdsLogic());
      CallReceiverMembersInjector.injectUserRepository(instance, getUserRepository());
      CallReceiverMembersInjector.injectConfigurationRallaTroRepository(instance, getConfigurationsRallaTroRepository());
      CallReceiverMembersInjector.injectPermissionsUtils(instance, getPermissionsUtils());
      CallReceiverMembersInjector.injectBaseForegroundServiceUtils(instance, getBaseForegroundServiceUtils());
      return instance;
    }

    /**
     * Seven members through ScreenUnlockReceiverMembersInjector. Unlike the call-receiver paths,
     * there is no BaseForegroundServiceUtils.
     */
    @CanIgnoreReturnValue
    private BaseAdReceiver injectNotifyReceiver(BaseAdReceiver instance) {
      ScreenUnlockReceiverMembersInjector.injectAdViewTriggerEventsLogic(instance, getAdViewTriggerEventsLogic());
      ScreenUnlockReceiverMembersInjector.injectEventsHistoryLogic(instance, getScreenUnlockLogic());
      ScreenUnlockReceiverMembersInjector.injectGoogleAdsLogic(instance, getGoogleAdsLogic());
      ScreenUnlockReceiverMembersInjector.injectUserRepository(instance, getUserRepository());
      ScreenUnlockReceiverMembersInjector.injectAdsDisplayLogic(instance, getAdsDisplayLogic());
      ScreenUnlockReceiverMembersInjector.injectConfigurationRallaTroRepository(instance, getConfigurationsRallaTroRepository());
      ScreenUnlockReceiverMembersInjector.injectPermissionsUtils(instance, getPermissionsUtils());
      return instance;
    }

    /**
     * The CallReceiver path. A member added to CallReceiverMembersInjector also has to be added to
     * injectUnlockReceiver, which sets the same set for PostcallAdReceiver.
     */
    @CanIgnoreReturnValue
    private CallReceiver injectCallReceiverMembers(CallReceiver instance) {
      CallReceiverMembersInjector.injectAdViewTriggerEventsLogic(instance, getAdViewTriggerEventsLogic());
      CallReceiverMembersInjector.injectAdsDisplayLogic(instance, getAdsDisplayLogic());
      CallReceiverMembersInjector.injectEventsHistoryLogic(instance, getScreenUnlockLogic());
      CallReceiverMembersInjector.injectGoogleAdsLogic(instance, getGoogleAdsLogic());
      CallReceiverMembersInjector.injectUserRepository(instance, getUserRepository());
      CallReceiverMembersInjector.injectConfigurationRallaTroRepository(instance, getConfigurationsRallaTroRepository());
      CallReceiverMembersInjector.injectPermissionsUtils(instance, getPermissionsUtils());
      CallReceiverMembersInjector.injectBaseForegroundServiceUtils(instance, getBaseForegroundServiceUtils());
      return instance;
    }

    /**
     * Shares its first seven calls with injectNotifyReceiver, then adds SmartaddNotificationUtils
     * from a second injector class.
     */
    @CanIgnoreReturnValue
    private NotificationReceiver injectFirebaseReceiver(NotificationReceiver instance) {
      ScreenUnlockReceiverMembersInjector.injectAdViewTriggerEventsLogic(instance, getAdViewTriggerEventsLogic());
      ScreenUnlockReceiverMembersInjector.injectEventsHistoryLogic(instance, getScreenUnlockLogic());
      ScreenUnlockReceiverMembersInjector.injectGoogleAdsLogic(instance, getGoogleAdsLogic());
      ScreenUnlockReceiverMembersInjector.injectUserRepository(instance, getUserRepository());
      ScreenUnlockReceiverMembersInjector.injectAdsDisplayLogic(instance, getAdsDisplayLogic());
      ScreenUnlockReceiverMembersInjector.injectConfigurationRallaTroRepository(instance, getConfigurationsRallaTroRepository());
      ScreenUnlockReceiverMembersInjector.injectPermissionsUtils(instance, getPermissionsUtils());
      // Written with its full package name because a different class with the same simple name,
      // from the utils.receivers package, is already imported.
      com.pelsarix.rallatro.receivers.ScreenUnlockReceiverMembersInjector.injectSmartaddNotificationUtils(instance, getSmartaddNotificationUtils());
      return instance;
    }

    /**
     * The application receives only two members: a newly built HiltWorkerFactory and a
     * ConfigFactory.provideConfig() result.
     */
    @CanIgnoreReturnValue
    private RallaTroApplication injectRallaTroApplicationMembers(RallaTroApplication instance) {
      // The factory built here maps three worker class names to assisted factories. A worker class
      // missing from getWorkerFactoryMap() gets no match in it.
      AppMembersInjector.injectWorkerFactory(instance, getHiltWorkerFactory());
      AppMembersInjector.injectEventsHistoryRepository(instance, ConfigFactory.provideConfig());
      return instance;
    }

    /**
     * Public accessor on the component interface. Each call constructs a new
     * AdViewTriggerEventsLogic, so two callers never share one through this method.
     */
    @Override
    public com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogic getAdViewTriggerEventsLogic() {
      return new com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogic(getConfigurationsRallaTroRepository(), getSmartAddEventsLogic(), getUserRepository(), getTaskScheduler());
    }

    /**
     * Injected into AnswerFragment and InCallFragment. Each injection builds its own instance and
     * its own six inputs.
     */
    @Override
    public com.pelsarix.rallatro.utils.data.logic.AdsHistoryLogic getAdsHistoryLogic() {
      return new com.pelsarix.rallatro.utils.data.logic.AdsHistoryLogic(getAnalyticsLogicRepository(), getConfigurationsLogic(), AdGroupRepositoryFactory.provide(), getConfigurationsRallaTroRepository(), getTaskScheduler(), getUserRepository());
    }

    /**
     * Also constructed per call. One of its nine inputs is getAdsLogicProvider(), which is itself
     * built from six further getter calls.
     */
    @Override
    public com.pelsarix.rallatro.utils.data.logic.AdsDownloadLogic getAdsLogic() {
      return new com.pelsarix.rallatro.utils.data.logic.AdsDownloadLogic(getConfigurationsLogic(), getAdsLogicProvider(), getAnalyticsLogicRepository(), ProvidedSingletonFactory.provide(), getDownloadedAdsRecordsService(), getUserRepository(), getPermissionsLogic(), getTaskScheduler(), getGenericRepositoryImpl());
    }

    @Override
    public RallaTroConfigFetcher getConfigurationRallaTroLogic() {
      // A new RallaTroConfigFetcher is built per call. Callers that need to see each other's state
      // cannot rely on sharing it.
      return new RallaTroConfigFetcher(getConfigurationsRallaTroRepository(), getUserRepository(), getTaskScheduler(), getGenericRepositoryImpl());
    }

    /**
     * SetupNotificationsLogic takes the ActiveNotificationsRepository from
     * getNotificationHelper(), the same source NotifyWorker uses, though each call yields a
     * separate result.
     */
    @Override
    public com.pelsarix.rallatro.utils.data.logic.SetupNotificationsLogic getDefaultActiveNotificationsLogic() {
      return new com.pelsarix.rallatro.utils.data.logic.SetupNotificationsLogic(getNotificationHelper(), getUserRepository(), getTaskScheduler());
    }

    /**
     * No element is contributed, so anything that reads this flag through the component sees an
     * empty set.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Mirrors getRegistrationEventsRepository(): the same four inputs in the same order, built
     * with the constructor instead of RegistrationEventsLogicFactory.
     */
    @Override
    public TransactionEventsSender getRegistrationEventsLogic() {
      return new TransactionEventsSender(getConfigurationsRallaTroRepository(), getRegistrationEventsService(), getTaskScheduler(), getUserRepository());
    }

    /**
     * AdsManager is built per call and injected into receivers, activities and several fragments.
     * InterstitialAdLoaderFactory.provideInstance() and
     * GoogleBannerAdRepositoryFactory.provideInstance() run again each time.
     */
    @Override
    public com.pelsarix.rallatro.utils.data.logic.AdsManager getGoogleAdsLogic() {
      return new com.pelsarix.rallatro.utils.data.logic.AdsManager(getConfigurationsRallaTroRepository(), InterstitialAdLoaderFactory.provideInstance(), ConstantServiceFactory.provideConstant(), GoogleBannerAdRepositoryFactory.provideInstance(), getUserRepository(), getPermissionsUtils());
    }

    /**
     * Reaches the permissions history data source through getPermissionsHistoryRepository(). No
     * other getter in this component uses PermissionHistoryLogic.
     */
    @Override
    public com.pelsarix.rallatro.utils.data.logic.PermissionHistoryLogic getPermissionHistoryLogic() {
      return new com.pelsarix.rallatro.utils.data.logic.PermissionHistoryLogic(getPermissionsHistoryRepository(), getUserRepository(), getTaskScheduler());
    }

    /**
     * Builds PermissionsUtils through NotificationUtilsFactory and builds a full
     * BaseForegroundServiceUtils along the way. A target that receives both, such as MainActivity,
     * ends up holding two separately built BaseForegroundServiceUtils results.
     */
    @Override
    public com.pelsarix.rallatro.utils.utilities.PermissionsUtils getPermissionsUtils() {
      return NotificationUtilsFactory.provide(NoArgServiceFactory.provide(), getUserRepository(), getPermissionsHistoryRepository(), getBaseForegroundServiceUtils());
    }

    /**
     * Same four inputs as getUserActionEventsRepository(), in the same order, but built with the
     * UserActionEventsSender constructor. MainActivity receives it.
     */
    @Override
    public UserActionEventsSender getUserActionEventsLogic() {
      return new UserActionEventsSender(getConfigurationsRallaTroRepository(), getUserActionEventsService(), getUserRepository(), getTaskScheduler());
    }

    /**
     * Each call returns a new builder, and every retained component built from it has its own
     * cached ActivityRetainedLifecycle.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder2(singletonComponentImpl);
    }

    /**
     * The returned builder needs service() before build(), otherwise build() throws
     * IllegalStateException.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilder2(singletonComponentImpl);
    }

    /**
     * The InterestsService consumed by AccountBaseViewModel and InterestsBaseViewModel.
     */
    private InterestsService getInterestsService() {
      return DataSourceFactory.provideDataSource(providesSmartAddApiProvider.get(), DoubleCheck.lazy(providesApiUtilsProvider));
    }

    /**
     * Combines the configuration repository, the user repository and the scheduler task record
     * store. Most logic getters call it, so its three factory calls repeat inside nearly every
     * composed object.
     */
    @Override
    public app.rallatro.repository.TaskScheduler getTaskScheduler() {
      return CombinedServiceFactory.provideTaskScheduler(getConfigurationsRallaTroRepository(), getUserRepository(), getSchedulerTaskRecordRepository());
    }

    /**
     * Used only by getTaskScheduler().
     */
    private SchedulerTaskRecordRepository getSchedulerTaskRecordRepository() {
      return ApiRepositoryFactory.provide(providesSmartAddApiProvider.get(), DoubleCheck.lazy(providesApiUtilsProvider));
    }

    /**
     * Keys are fully qualified worker class names, matched by string against the class name of the
     * worker being created. Renaming or moving a worker class without updating its key makes the
     * lookup miss.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> getWorkerFactoryMap(
        ) {
      // The raw Provider casts are needed because Java generics are invariant:
      // Provider<FirebaseWorker_AssistedFactory> is not a Provider<WorkerAssistedFactory<? extends
      // ListenableWorker>>. ImmutableMap.of would throw IllegalArgumentException if two keys were
      // equal.
      return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.pelsarix.rallatro.services.workers.FirebaseWorker", (Provider) firebaseWorker_AssistedFactoryProvider, "com.pelsarix.rallatro.utils.services.workers.NotifyWorker", (Provider) notifyWorker_AssistedFactoryProvider, "com.pelsarix.rallatro.services.workers.UnlockReceiverWorker", (Provider) unlockReceiverWorker_AssistedFactoryProvider);
    }

    /**
     * Used by getPermissionHistoryLogic(), getPermissionsUtils(), PermissionsBaseViewModel and
     * StatusBaseViewModel.
     */
    private PermissionsHistoryRepository getPermissionsHistoryRepository() {
      return ApiLazyServiceFactory.provide(providesSmartAddApiProvider.get(), DoubleCheck.lazy(providesApiUtilsProvider));
    }

    /**
     * Used only by ServiceComponentImpl.getPushNotificationInfoLogic() for the messaging service.
     */
    private PushNotificationService getPushNotificationService() {
      return PushNotificationServiceFactory.provide(providesSmartAddApiProvider.get(), DoubleCheck.lazy(providesApiUtilsProvider));
    }

    /**
     * Consumed by AccountBaseViewModel and ReferralFragmentBaseViewModel.
     */
    private ReferralInvitationService getReferralInvitationService() {
      return ReferralInvitationServiceFactory.provide(providesSmartAddApiProvider.get(), DoubleCheck.lazy(providesApiUtilsProvider));
    }

    /**
     * Same four inputs as getRegistrationEventsLogic(). getUserRepositoryLogic() and the
     * finish-intro, permissions, settings, signup and terms ViewModels receive it.
     */
    private app.rallatro.repository.RegistrationEventsRepository getRegistrationEventsRepository() {
      return RegistrationEventsLogicFactory.provide(getConfigurationsRallaTroRepository(), getRegistrationEventsService(), getTaskScheduler(), getUserRepository());
    }

    /**
     * The registration events data source. Most ViewModels that take the repository above also
     * take this source as a separate argument.
     */
    private RegistrationEventsRepository getRegistrationEventsService() {
      return RegistrationEventsRepositoryFactory.provide(providesSmartAddApiProvider.get(), DoubleCheck.lazy(providesApiUtilsProvider));
    }

    /**
     * Built from PermissionsUtils, and so from its own BaseForegroundServiceUtils, plus the
     * configuration repository. NotificationReceiver, OverlayActivity, several fragments,
     * ScreenUnlockBroadcastService and UnlockReceiverWorker receive it.
     */
    private SmartaddNotificationUtils getSmartaddNotificationUtils() {
      return SmartaddNotificationUtilsFactory.provide(getPermissionsUtils(), getConfigurationsRallaTroRepository());
    }

    /**
     * Consumed only by AccountBaseViewModel.
     */
    private app.rallatro.repository.UserActionEventsRepository getUserActionEventsRepository() {
      return UserActionEventsLogicFactory.provide(getConfigurationsRallaTroRepository(), getUserActionEventsService(), getUserRepository(), getTaskScheduler());
    }

    /**
     * The data source behind both getUserActionEventsRepository() and getUserActionEventsLogic().
     */
    private UserActionEventsRepository getUserActionEventsService() {
      return SmartAddRepositoryFactory.provideRepository(providesSmartAddApiProvider.get(), DoubleCheck.lazy(providesApiUtilsProvider));
    }

    /**
     * Consumed only by BonusBaseViewModel.
     */
    private app.rallatro.repository.VoucherRepository getVoucherRepository() {
      return UseCaseFactory.provideVoucherRepository(getVoucherEligibilityService(), getUserRepository());
    }

    /**
     * Used only by getVoucherRepository().
     */
    private VoucherEligibilityService getVoucherEligibilityService() {
      return SmartAddDataSourceFactory.provideDataSource(providesSmartAddApiProvider.get(), DoubleCheck.lazy(providesApiUtilsProvider));
    }

    /**
     * Combines the generic repository, the data-layer user repository and the registration events
     * repository. It returns app.rallatro.repository.UserRepository, a different type from the
     * app.data.repository.UserRepository that getUserRepository() returns.
     */
    private app.rallatro.repository.UserRepository getUserRepositoryLogic() {
      return CombinedUseCaseFactory.provideCombinedUserRepository(getGenericRepositoryImpl(), getUserRepository(), getRegistrationEventsRepository());
    }

    /**
     * Public accessor. The overlay activities, AnswerFragment and InCallFragment receive separate
     * results from it.
     */
    @Override
    public ImpressionTagsRepository getDefaultImpressionTagsRepository() {
      return RepositoryFactory.provideRepository(providesSmartAddApiProvider.get(), DoubleCheck.lazy(providesApiUtilsProvider));
    }

    /**
     * Public, and called by almost every other getter. The factory runs once per call, so nesting
     * multiplies the runs: getAdViewTriggerEventsLogic(), for example, runs it twice.
     */
    @Override
    public RallaTroConfigurationRepository getConfigurationsRallaTroRepository() {
      return RallaTroConfigurationRepositoryFactory.provide(providesSmartAddApiProvider.get(), DoubleCheck.lazy(providesApiUtilsProvider));
    }

    /**
     * Passes the module's Context through ApplicationContextFactory, whereas
     * getFirebaseAnalytics() passes the module's Context straight to its factory.
     */
    @Override
    public Context getApplicationContext() {
      return ApplicationContextFactory.provideContext(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * The data-layer user repository. SwitchingProvider case 2 also calls it while building an
     * ApiRequestHelper.
     */
    @Override
    public app.data.repository.UserRepository getUserRepository() {
      return ApiUtilsRepositoryFactory.provideRepository(providesSmartAddApiProvider.get(), DoubleCheck.lazy(providesApiUtilsProvider));
    }

    /**
     * One Provider class serves all five singleton-level bindings: the id picks the case, each
     * get() builds a new value, and any caching comes from the DoubleCheck or SingleCheck wrapper
     * around the provider.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponentImpl;

      /**
       * Set once in initialize(); the valid values are 0 to 4.
       */
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.pelsarix.rallatro.services.workers.FirebaseWorker_AssistedFactory 
          // The anonymous factory keeps a reference to the component and builds each
          // FirebaseWorker with a new BaseForegroundServiceUtils. Context and params come from
          // whoever calls create().
          return (T) new FirebaseWorker_AssistedFactory() {
            @Override
            public FirebaseWorker create(Context context, WorkerParameters params) {
              return new FirebaseWorker(context, params, singletonComponentImpl.getBaseForegroundServiceUtils());
            }
          };

          case 1: // com.pelsarix.rallatro.utils.data.api.SmartAddApi 
          // Reached only through the DoubleCheck wrapper, so this line runs at most once per
          // component.
          return (T) SmartAddApiFactory.provideSmartAddApi();

          // getUserRepository() asks for a new Lazy over this same provider. The Lazy is only
          // created here, not resolved, so building one ApiRequestHelper does not on this line
          // start another.
          case 2: // com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper 
          // FcmTokenRepositoryFactory.provideInstance() takes no arguments and is called again for each
          // ApiRequestHelper.
          return (T) RepositoryUtilsFactory.provideUtils(singletonComponentImpl.getUserRepository(), FcmTokenRepositoryFactory.provideInstance());

          // Each NotifyWorker gets its own ActiveNotificationsRepository from
          // getNotificationHelper().
          case 3: // com.pelsarix.rallatro.utils.services.workers.NotifyWorker_AssistedFactory 
          return (T) new NotifyWorker_AssistedFactory() {
            @Override
            public NotifyWorker create(Context context, WorkerParameters params) {
              return new NotifyWorker(context, params, singletonComponentImpl.getNotificationHelper());
            }
          };

          // UnlockReceiverWorker receives SmartaddNotificationUtils and BaseForegroundServiceUtils
          // from separate calls. Because SmartaddNotificationUtils is built from PermissionsUtils,
          // one worker causes two BaseForegroundServiceUtils to be built.
          case 4: // com.pelsarix.rallatro.services.workers.UnlockReceiverWorker_AssistedFactory 
          return (T) new UnlockReceiverWorker_AssistedFactory() {
            @Override
            public UnlockReceiverWorker create(Context context, WorkerParameters params) {
              return new UnlockReceiverWorker(context, params, singletonComponentImpl.getSmartaddNotificationUtils(), singletonComponentImpl.getBaseForegroundServiceUtils());
            }
          };

          // Reached only when initialize() and this switch disagree about an id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Needs no inputs beyond the parent, so build() cannot fail a builder requirement.
   */
  private static final class ActivityRetainedComponentBuilder2 implements HiltComponents.ActivityRetainedSubcomponent.ActivityRetainedBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private ActivityRetainedComponentBuilder2(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public HiltComponents.ActivityRetainedSubcomponent build() {
      return new ActivityRetainedComponentImpl(singletonComponentImpl);
    }
  }

  /**
   * Collects the Service whose members are about to be injected. It is used once per build.
   */
  private static final class ServiceComponentBuilder2 implements HiltComponents.ServiceSubcomponent.ServiceBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    /**
     * Null until service() is called.
     */
    private Service service;

    private ServiceComponentBuilder2(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public HiltComponents.ServiceSubcomponent build() {
      // Throws IllegalStateException when service() was skipped.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(singletonComponentImpl, service);
    }

    @Override
    public ServiceComponentBuilder2 service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }

  /**
   * Needs only the View. The three parent references are fixed when FragmentComponentImpl creates
   * the builder.
   */
  private static final class ViewWithFragmentComponentBuilder2 implements HiltComponents.ViewWithFragmentSubcomponent.ViewWithFragmentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl;

    private View view;

    private ViewWithFragmentComponentBuilder2(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;
    }

    @Override
    public HiltComponents.ViewWithFragmentSubcomponent build() {
      // Throws IllegalStateException if view() was not called first.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, view);
    }

    @Override
    public ViewWithFragmentComponentBuilder2 view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Same shape as the fragment-view builder, but created from ActivityComponentImpl, so it has no
   * fragment parent.
   */
  private static final class ViewComponentBuilder2 implements HiltComponents.ViewSubcomponent.ViewBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private View view;

    private ViewComponentBuilder2(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public HiltComponents.ViewSubcomponent build() {
      // Throws IllegalStateException if view() was not called first.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, view);
    }

    @Override
    public ViewComponentBuilder2 view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Both savedStateHandle() and viewModelLifecycle() must be called before build().
   */
  private static final class ViewModelComponentBuilder2 implements HiltComponents.ViewModelSubcomponent.ViewModelBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelComponentBuilder2(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public HiltComponents.ViewModelSubcomponent build() {
      // These two checks run in order, so a builder missing both inputs reports SavedStateHandle
      // first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelComponentBuilder2 savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder2 viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }
  }

  /**
   * Bound to one retained component. Each activity gets its own ActivityComponentImpl from this
   * builder.
   */
  private static final class ActivityComponentBuilder2 implements HiltComponents.ActivitySubcomponent.ActivityBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder2(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder2 activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public HiltComponents.ActivitySubcomponent build() {
      // Throws IllegalStateException if activity() was not called first.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Created by ActivityComponentImpl, so every fragment component shares its activity's retained
   * component.
   */
  private static final class FragmentComponentBuilder2 implements HiltComponents.FragmentSubcomponent.FragmentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentComponentBuilder2(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public HiltComponents.FragmentSubcomponent build() {
      // Throws IllegalStateException if fragment() was not called first.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }

    @Override
    public FragmentComponentBuilder2 fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Carries references to every enclosing component and adds no bindings of its own.
   */
  private static final class ViewWithFragmentComponentImpl extends HiltComponents.ViewWithFragmentSubcomponent {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl;

    private final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;

    private ViewWithFragmentComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl,
        View viewParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;


    }
  }

  /**
   * Like the fragment-view component, but with only singleton, retained and activity parents.
   */
  private static final class ViewComponentImpl extends HiltComponents.ViewSubcomponent {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final ViewComponentImpl viewComponentImpl = this;

    private ViewComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, View viewParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }
  }

  /**
   * Per-activity component. Its injection methods pull each member from the singleton getters, and
   * it supplies the ViewModel factory plumbing that its fragments reuse.
   */
  private static final class ActivityComponentImpl extends HiltComponents.ActivitySubcomponent {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    /**
     * MainActivity receives four members. Its PermissionsUtils and its BaseForegroundServiceUtils
     * are built separately and do not share a BaseForegroundServiceUtils.
     */
    @Override
    public void injectMainActivity(MainActivity arg0) {
      injectMainActivityMembers(arg0);
    }

    /**
     * InCallActivity has nothing injected, so the call returns without touching it.
     */
    @Override
    public void injectInCallActivity(InCallActivity arg0) {
    }

    /**
     * InitActivity receives the combined user logic, FirebaseAnalytics, an FCM token repository,
     * the user repository and PermissionsUtils.
     */
    @Override
    public void injectInitActivity(InitActivity arg0) {
      injectInitActivityMembers(arg0);
    }

    /**
     * BaseActivity2 receives the four OverlayActivityBase_MembersInjector members.
     */
    @Override
    public void injectOverlayActivityBase(BaseActivity2 arg0) {
      injectBaseActivityMembers(arg0);
    }

    /**
     * OverlayActivity receives the same four base members plus SmartaddNotificationUtils. A change
     * to the BaseActivity2 member set has to be made in both methods.
     */
    @Override
    public void injectOverlayActivity(OverlayActivity arg0) {
      injectOverlayActivityMembers(arg0);
    }

    /**
     * Hands Hilt the key set together with a new ViewModelComponentBuilder2 bound to this
     * activity's retained component. Each ViewModelComponentImpl built through it gets fresh
     * providers.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder2(singletonComponentImpl, activityRetainedComponentImpl));
    }

    /**
     * Returns a new builder on each call. It is bound to the same singleton and retained
     * components as the one passed to the factory above.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelComponentBuilder2(singletonComponentImpl, activityRetainedComponentImpl);
    }

    /**
     * Passes this activity component as the fragment's parent, so fragment components share their
     * activity's parents.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder2(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewComponentBuilder2(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivityMembers(MainActivity instance) {
      MainActivity_MembersInjector.injectUserActionEventsLogic(instance, singletonComponentImpl.getUserActionEventsLogic());
      MainActivity_MembersInjector.injectUserRepository(instance, singletonComponentImpl.getUserRepository());
      MainActivity_MembersInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      MainActivity_MembersInjector.injectBaseForegroundServiceUtils(instance, singletonComponentImpl.getBaseForegroundServiceUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    private InitActivity injectInitActivityMembers(InitActivity instance) {
      InitActivityMembersInjector.injectUserLogic(instance, singletonComponentImpl.getUserRepositoryLogic());
      InitActivityMembersInjector.injectFirebaseAnalytics(instance, singletonComponentImpl.getFirebaseAnalytics());
      // FcmTokenRepositoryFactory.provideInstance() is called directly, with no arguments, on each
      // injection.
      InitActivityMembersInjector.injectFcmTokenRepository(instance, FcmTokenRepositoryFactory.provideInstance());
      InitActivityMembersInjector.injectUserRepository(instance, singletonComponentImpl.getUserRepository());
      InitActivityMembersInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseActivity2 injectBaseActivityMembers(BaseActivity2 instance) {
      OverlayActivityBase_MembersInjector.injectGoogleAdsLogic(instance, singletonComponentImpl.getGoogleAdsLogic());
      OverlayActivityBase_MembersInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      OverlayActivityBase_MembersInjector.injectGenericRepository(instance, singletonComponentImpl.getGenericRepositoryImpl());
      OverlayActivityBase_MembersInjector.injectImpressionTagsRepository(instance, singletonComponentImpl.getDefaultImpressionTagsRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    private OverlayActivity injectOverlayActivityMembers(OverlayActivity instance) {
      OverlayActivityBase_MembersInjector.injectGoogleAdsLogic(instance, singletonComponentImpl.getGoogleAdsLogic());
      OverlayActivityBase_MembersInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      OverlayActivityBase_MembersInjector.injectGenericRepository(instance, singletonComponentImpl.getGenericRepositoryImpl());
      OverlayActivityBase_MembersInjector.injectImpressionTagsRepository(instance, singletonComponentImpl.getDefaultImpressionTagsRepository());
      OverlayActivityMembersInjector.injectSmartaddNotificationUtils(instance, singletonComponentImpl.getSmartaddNotificationUtils());
      return instance;
    }

    /**
     * Sixteen keys, one for each entry of getHiltViewModelMap(). ImmutableSet.of drops duplicates,
     * so two key factories that returned the same string would shrink the set without an error.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AccountBaseViewModelKeyFactory.provideKey(), BonusBaseViewModelKeyFactory.provideKey(), ContactUsBaseViewModelKeyFactory.provideKey(), DisplayAdsViewModelKeyFactory.provideKey(), FinishInfoIntroBaseViewModelKeyFactory.provideKey(), InterestsBaseViewModelKeyFactory.provideKey(), InternalAdsBaseViewModelKeyFactory.provideKey(), MenuBaseViewModelKeyFactory.provideKey(), OverlayBaseViewModelKeyFactory.provideKey(), PermissionsBaseViewModelKeyFactory.provideKey(), ReferralFragmentBaseViewModelKeyFactory.provideKey(), SettingsBaseViewModelKeyFactory.provideKey(), SignupBaseViewModelKeyFactory.provideKey(), SmsRegisterBaseViewModelKeyFactory.provideKey(), StatusBaseViewModelKeyFactory.provideKey(), TermsBaseViewModelKeyFactory.provideKey());
    }
  }

  /**
   * Component tied to the activity-retained lifecycle. Its only binding is the
   * ActivityRetainedLifecycle.
   */
  private static final class ActivityRetainedComponentImpl extends HiltComponents.ActivityRetainedSubcomponent {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so each retained component hands out one lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;

      initialize();

    }

    private void initialize() {
      // Id 0 is the only case the nested SwitchingProvider handles.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder2(singletonComponentImpl, activityRetainedComponentImpl);
    }

    /**
     * Returns the same lifecycle on every call for this retained component.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case provider. Any id other than 0 throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component created for a ViewModel. Its sixteen providers are not cached, so each get() builds
   * a new ViewModel and new dependencies from the singleton getters.
   */
  private static final class ViewModelComponentImpl extends HiltComponents.ViewModelSubcomponent {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private Provider<AccountBaseViewModel> accountBaseViewModelProvider;

    private Provider<BonusBaseViewModel> bonusBaseViewModelProvider;

    private Provider<ContactUsBaseViewModel> contactUsBaseViewModelProvider;

    private Provider<DisplayAdsViewModel> displayAdsViewModelProvider;

    private Provider<FinishInfoIntroBaseViewModel> finishInfoIntroBaseViewModelProvider;

    private Provider<InterestsBaseViewModel> interestsBaseViewModelProvider;

    private Provider<InternalAdsBaseViewModel> internalAdsBaseViewModelProvider;

    private Provider<MenuBaseViewModel> menuBaseViewModelProvider;

    private Provider<OverlayBaseViewModel> overlayBaseViewModelProvider;

    private Provider<PermissionsBaseViewModel> permissionsBaseViewModelProvider;

    private Provider<ReferralFragmentBaseViewModel> referralFragmentBaseViewModelProvider;

    private Provider<SettingsBaseViewModel> settingsBaseViewModelProvider;

    private Provider<SignupBaseViewModel> signupBaseViewModelProvider;

    private Provider<SmsRegisterBaseViewModel> smsRegisterBaseViewModelProvider;

    private Provider<StatusBaseViewModel> statusBaseViewModelProvider;

    private Provider<TermsBaseViewModel> termsBaseViewModelProvider;

    private ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Ids 0 to 15 must match the cases in SwitchingProvider.get() and the order of the map entries
     * below.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.accountBaseViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.bonusBaseViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.contactUsBaseViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.displayAdsViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.finishInfoIntroBaseViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.interestsBaseViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.internalAdsBaseViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      this.menuBaseViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      this.overlayBaseViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      this.permissionsBaseViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
      this.referralFragmentBaseViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
      this.settingsBaseViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
      this.signupBaseViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
      this.smsRegisterBaseViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 13);
      this.statusBaseViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 14);
      this.termsBaseViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 15);
    }

    /**
     * Sixteen entries keyed by fully qualified ViewModel class name. build() throws
     * IllegalArgumentException on a duplicate key, and the raw casts are needed because the
     * providers' type arguments are not ViewModel.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(16).put("com.pelsarix.rallatro.utils.ui.viewmodels.AccountBaseViewModel", ((Provider) accountBaseViewModelProvider)).put("com.pelsarix.rallatro.utils.ui.viewmodels.BonusBaseViewModel", ((Provider) bonusBaseViewModelProvider)).put("com.pelsarix.rallatro.utils.ui.viewmodels.ContactUsBaseViewModel", ((Provider) contactUsBaseViewModelProvider)).put("com.pelsarix.rallatro.utils.ui.viewmodels.DisplayAdsViewModel", ((Provider) displayAdsViewModelProvider)).put("com.pelsarix.rallatro.utils.ui.viewmodels.FinishInfoIntroBaseViewModel", ((Provider) finishInfoIntroBaseViewModelProvider)).put("com.pelsarix.rallatro.utils.ui.viewmodels.InterestsBaseViewModel", ((Provider) interestsBaseViewModelProvider)).put("com.pelsarix.rallatro.utils.ui.viewmodels.InternalAdsBaseViewModel", ((Provider) internalAdsBaseViewModelProvider)).put("com.pelsarix.rallatro.utils.ui.viewmodels.MenuBaseViewModel", ((Provider) menuBaseViewModelProvider)).put("com.pelsarix.rallatro.utils.ui.viewmodels.OverlayBaseViewModel", ((Provider) overlayBaseViewModelProvider)).put("com.pelsarix.rallatro.utils.ui.viewmodels.PermissionsBaseViewModel", ((Provider) permissionsBaseViewModelProvider)).put("com.pelsarix.rallatro.utils.ui.viewmodels.ReferralFragmentBaseViewModel", ((Provider) referralFragmentBaseViewModelProvider)).put("com.pelsarix.rallatro.utils.ui.viewmodels.SettingsBaseViewModel", ((Provider) settingsBaseViewModelProvider)).put("com.pelsarix.rallatro.utils.ui.viewmodels.SignupBaseViewModel", ((Provider) signupBaseViewModelProvider)).put("com.pelsarix.rallatro.utils.ui.viewmodels.SmsRegisterBaseViewModel", ((Provider) smsRegisterBaseViewModelProvider)).put("com.pelsarix.rallatro.utils.ui.viewmodels.StatusBaseViewModel", ((Provider) statusBaseViewModelProvider)).put("com.pelsarix.rallatro.utils.ui.viewmodels.TermsBaseViewModel", ((Provider) termsBaseViewModelProvider)).build();
    }

    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      /**
       * Each case constructs its ViewModel from new singleton getter results. None of the values
       * is cached here.
       */
      @Override
      public T get() {
        switch (id) {
          case 0: // com.pelsarix.rallatro.utils.ui.viewmodels.AccountBaseViewModel 
          // The twelve constructor arguments are built fresh for each AccountBaseViewModel.
          // AdGroupRepositoryFactory.provide() is the only one that takes no inputs.
          return (T) new AccountBaseViewModel(singletonComponentImpl.getUserRepository(), singletonComponentImpl.getUserRepositoryLogic(), singletonComponentImpl.getAdsRepository(), singletonComponentImpl.getGenericRepository(), singletonComponentImpl.getConfigurationsRallaTroRepository(), AdGroupRepositoryFactory.provide(), singletonComponentImpl.getUserActionEventsRepository(), singletonComponentImpl.getSmartAddRepositoryFactory(), singletonComponentImpl.getNotificationsRepository(), singletonComponentImpl.getInterestsService(), singletonComponentImpl.getGenericRepositoryImpl(), singletonComponentImpl.getReferralInvitationService());

          // BonusBaseViewModel gets the voucher repository, which wraps VoucherEligibilityService
          // and the user repository.
          case 1: // com.pelsarix.rallatro.utils.ui.viewmodels.BonusBaseViewModel 
          return (T) new BonusBaseViewModel(singletonComponentImpl.getConfigurationsRallaTroRepository(), singletonComponentImpl.getGenericRepository(), singletonComponentImpl.getVoucherRepository());

          // ContactUsBaseViewModel depends only on the configuration repository.
          case 2: // com.pelsarix.rallatro.utils.ui.viewmodels.ContactUsBaseViewModel 
          return (T) new ContactUsBaseViewModel(singletonComponentImpl.getConfigurationsRallaTroRepository());

          // DisplayAdsViewModel gets both getAdsDisplayLogic() and getPermissionsLogic(). Each of
          // them separately calls InterstitialAdLoaderFactory.provideInstance(), as does the
          // fourth argument.
          case 3: // com.pelsarix.rallatro.utils.ui.viewmodels.DisplayAdsViewModel 
          return (T) new DisplayAdsViewModel(singletonComponentImpl.getAdsDisplayLogic(), singletonComponentImpl.getAdsLogicProvider(), singletonComponentImpl.getPermissionsLogic(), InterstitialAdLoaderFactory.provideInstance(), singletonComponentImpl.getConfigurationsLogic(), singletonComponentImpl.getConfigurationsRallaTroRepository());

          // Takes both the registration events repository and its underlying data source, built by
          // separate calls.
          case 4: // com.pelsarix.rallatro.utils.ui.viewmodels.FinishInfoIntroBaseViewModel 
          return (T) new FinishInfoIntroBaseViewModel(singletonComponentImpl.getRegistrationEventsRepository(), singletonComponentImpl.getRegistrationEventsService(), singletonComponentImpl.getConfigurationsRallaTroRepository(), singletonComponentImpl.getGenericRepository(), singletonComponentImpl.getUserRepository());

          case 5: // com.pelsarix.rallatro.utils.ui.viewmodels.InterestsBaseViewModel 
          return (T) new InterestsBaseViewModel(singletonComponentImpl.getUserRepository(), singletonComponentImpl.getUserRepositoryLogic(), singletonComponentImpl.getGenericRepository(), singletonComponentImpl.getConfigurationsRallaTroRepository(), singletonComponentImpl.getInterestsService(), singletonComponentImpl.getGenericRepositoryImpl());

          // InternalAdsBaseViewModel's second argument is the AdsFileManager from
          // getAdsRepository(), not the AdsRepository data source, which comes third.
          case 6: // com.pelsarix.rallatro.utils.ui.viewmodels.InternalAdsBaseViewModel 
          return (T) new InternalAdsBaseViewModel(singletonComponentImpl.getAdsDisplayLogic(), singletonComponentImpl.getAdsRepository(), singletonComponentImpl.getConfigurationsLogic(), singletonComponentImpl.getGenericRepositoryImpl());

          case 7: // com.pelsarix.rallatro.utils.ui.viewmodels.MenuBaseViewModel 
          return (T) new MenuBaseViewModel(singletonComponentImpl.getUserRepositoryLogic(), singletonComponentImpl.getUserRepository(), singletonComponentImpl.getConfigurationsRallaTroRepository());

          // OverlayBaseViewModel needs only the ads display logic and the generic repository.
          case 8: // com.pelsarix.rallatro.utils.ui.viewmodels.OverlayBaseViewModel 
          return (T) new OverlayBaseViewModel(singletonComponentImpl.getAdsDisplayLogic(), singletonComponentImpl.getGenericRepositoryImpl());

          // Combines registration events, the AdViewTriggerRepository form of the trigger logic
          // and the permissions history source.
          case 9: // com.pelsarix.rallatro.utils.ui.viewmodels.PermissionsBaseViewModel 
          return (T) new PermissionsBaseViewModel(singletonComponentImpl.getRegistrationEventsRepository(), singletonComponentImpl.getRegistrationEventsService(), singletonComponentImpl.getSmartAddRepositoryFactory(), singletonComponentImpl.getPermissionsHistoryRepository());

          case 10: // com.pelsarix.rallatro.utils.ui.viewmodels.ReferralFragmentBaseViewModel 
          // CountryCodeRepositoryFactory.provide() takes no arguments. SignupBaseViewModel uses it as
          // well.
          return (T) new ReferralFragmentBaseViewModel(singletonComponentImpl.getGenericRepositoryImpl(), singletonComponentImpl.getConfigurationsRallaTroRepository(), singletonComponentImpl.getReferralInvitationService(), CountryCodeRepositoryFactory.provide());

          // SettingsBaseViewModel gets both user repository types and the AdsFileManager.
          case 11: // com.pelsarix.rallatro.utils.ui.viewmodels.SettingsBaseViewModel 
          return (T) new SettingsBaseViewModel(singletonComponentImpl.getUserRepository(), singletonComponentImpl.getUserRepositoryLogic(), singletonComponentImpl.getRegistrationEventsRepository(), singletonComponentImpl.getRegistrationEventsService(), singletonComponentImpl.getAdsRepository());

          case 12: // com.pelsarix.rallatro.utils.ui.viewmodels.SignupBaseViewModel 
          return (T) new SignupBaseViewModel(singletonComponentImpl.getRegistrationEventsRepository(), singletonComponentImpl.getRegistrationEventsService(), singletonComponentImpl.getUserRepositoryLogic(), singletonComponentImpl.getUserRepository(), singletonComponentImpl.getConfigurationsRallaTroRepository(), singletonComponentImpl.getGenericRepository(), CountryCodeRepositoryFactory.provide());

          // SmsRegisterBaseViewModel takes the two user repository types in the order data-layer
          // first, combined second.
          case 13: // com.pelsarix.rallatro.utils.ui.viewmodels.SmsRegisterBaseViewModel 
          return (T) new SmsRegisterBaseViewModel(singletonComponentImpl.getUserRepository(), singletonComponentImpl.getUserRepositoryLogic());

          // StatusBaseViewModel reads configuration and permissions history only.
          case 14: // com.pelsarix.rallatro.utils.ui.viewmodels.StatusBaseViewModel 
          return (T) new StatusBaseViewModel(singletonComponentImpl.getConfigurationsRallaTroRepository(), singletonComponentImpl.getPermissionsHistoryRepository());

          case 15: // com.pelsarix.rallatro.utils.ui.viewmodels.TermsBaseViewModel 
          return (T) new TermsBaseViewModel(singletonComponentImpl.getRegistrationEventsRepository(), singletonComponentImpl.getRegistrationEventsService());

          // Reached only when initialize() assigned an id outside 0 to 15.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-fragment component. Its injection methods route each fragment type to a members-injector
   * set, and some fragment types receive nothing.
   */
  private static final class FragmentComponentImpl extends HiltComponents.FragmentSubcomponent {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    /**
     * Delegates to the activity, so a fragment's ViewModels use the same key set and the same
     * retained component as its activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentComponentBuilder2(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl);
    }

    /**
     * AnswerFragment receives eight members. Its ads display logic comes from the singleton
     * getAdsDisplayLogic(), not from createAdsDisplayLogic().
     */
    @Override
    public void injectAnswerFragment(AnswerFragment arg0) {
      injectAnswerFragmentMembers(arg0);
    }

    /**
     * InCallFragment receives ten members, including an AdsDisplayLogic from
     * createAdsDisplayLogic().
     */
    @Override
    public void injectInCallFragment(InCallFragment arg0) {
      injectInCallFragmentMembers(arg0);
    }

    /**
     * PermissionsFragment2 and PermissionsFragment receive the same two members from
     * PermissionsFragmentMembersInjector.
     */
    @Override
    public void injectPermissionsFragment(PermissionsFragment2 arg0) {
      injectPermissionsFragmentBase(arg0);
    }

    @Override
    public void injectBonusFragment(BonusFragment arg0) {
      injectBonusFragmentMembers(arg0);
    }

    /**
     * NotificationFragment receives the status base members plus SmartaddNotificationUtils.
     */
    @Override
    public void injectNotificationFragment(NotificationFragment arg0) {
      injectStatusFragment(arg0);
    }

    /**
     * ReferralInvitationsFragment and ReferralFragment each receive only PermissionsUtils.
     */
    @Override
    public void injectBaseReferralFragment(ReferralInvitationsFragment arg0) {
      injectReferralFragmentBase(arg0);
    }

    /**
     * No members are injected into AdOverlayFragment, so this call leaves it unchanged.
     */
    @Override
    public void injectAdOverlayFragment(AdOverlayFragment arg0) {
    }

    @Override
    public void injectSmsRegisterFragment2(SmsRegisterFragment2 arg0) {
    }

    @Override
    public void inject(BaseVideoAdFragment arg0) {
    }

    @Override
    public void injectContactUsFragment(ContactUsFragment arg0) {
    }

    /**
     * Receives the same two banner members as BannerAdFragment.
     */
    @Override
    public void injectGoogleBannerAdFragment(GoogleBannerAdFragment arg0) {
      injectGoogleBannerAdFragmentMembers(arg0);
    }

    @Override
    public void injectSmartAddHtmlAdFragment(SmartAddHtmlAdFragment arg0) {
    }

    @Override
    public void inject(InAppAdFragment arg0) {
    }

    @Override
    public void injectSmsRegisterFragment(SmsRegisterFragment arg0) {
    }

    /**
     * AdDisplayFragment receives only GoogleAdsLogic.
     */
    @Override
    public void injectAdDisplayFragment(AdDisplayFragment arg0) {
      injectNonBannerAdFragmentBase(arg0);
    }

    @Override
    public void injectPermissionsFragment(PermissionsFragment arg0) {
      injectPermissionsFragmentMembers(arg0);
    }

    @Override
    public void injectSmartAddImageAdFragment(SmartAddImageAdFragment arg0) {
    }

    @Override
    public void injectTermsFragment2(TermsFragment2 arg0) {
    }

    @Override
    public void injectContactUsBaseFragment(ContactUsBaseFragment arg0) {
    }

    /**
     * ProfileSettingsFragment receives the same three settings members as SettingsFragment.
     */
    @Override
    public void injectProfileSettingsFragment(ProfileSettingsFragment arg0) {
      injectSettingsFragmentBase(arg0);
    }

    @Override
    public void injectInternalAdsFragment(InternalAdsFragment arg0) {
      injectInternalAdsFragmentMembers(arg0);
    }

    @Override
    public void injectSmartAddVideoAdFragment(SmartAddVideoAdFragment arg0) {
    }

    /**
     * UpdateProfileFragment2 is routed to injectSmsRegisterFragmentBase, which sets the three
     * AccountFragmentBaseInjector members.
     */
    @Override
    public void injectUpdateProfileFragment2(UpdateProfileFragment2 arg0) {
      injectSmsRegisterFragmentBase(arg0);
    }

    /**
     * AdsDisplayFragment is routed to injectInternalAdsFragmentBase and receives the three
     * InternalAdsFragmentMembersInjector members.
     */
    @Override
    public void injectAdsDisplayFragment(AdsDisplayFragment arg0) {
      injectInternalAdsFragmentBase(arg0);
    }

    /**
     * MenuFragment2 is routed to injectRegistrationFragmentBase, which sets the two
     * MenuFragmentBaseInjector members.
     */
    public void injectMenuFragment2(MenuFragment2 arg0) {
      injectRegistrationFragmentBase(arg0);
    }

    @Override
    public void injectGoogleNonBannerAdFragment(GoogleNonBannerAdFragment arg0) {
      injectGoogleNonBannerAdFragmentMembers(arg0);
    }

    @Override
    public void injectSmartAddSurveyAdFragment(SmartAddSurveyAdFragment arg0) {
    }

    @Override
    public void injectFragment(AdDisplayFragment2 arg0) {
    }

    @Override
    public void injectReferralFragment(ReferralFragment arg0) {
      injectReferralFragmentMembers(arg0);
    }

    @Override
    public void injectUpdateProfileFragment(UpdateProfileFragment arg0) {
      injectBaseFragmentImpl(arg0);
    }

    /**
     * BonusEligibilityFragment receives only PermissionsUtils, without the notification utilities
     * that BonusFragment also gets.
     */
    @Override
    public void injectBonusEligibilityFragment(BonusEligibilityFragment arg0) {
      injectBaseFragmentWithPermissions(arg0);
    }

    @Override
    public void injectMenuFragment(MenuFragment arg0) {
      injectMenuFragmentMembers(arg0);
    }

    @Override
    public void inject(FinishInfoIntroFragment arg0) {
    }

    /**
     * PermissionStatusFragment receives the two status base members and, unlike
     * NotificationFragment, nothing more.
     */
    @Override
    public void injectPermissionStatusFragment(PermissionStatusFragment arg0) {
      injectStatusFragmentBase(arg0);
    }

    /**
     * RegistrationFragment is routed to injectSignupFragmentBase and receives the three account
     * members.
     */
    @Override
    public void inject(RegistrationFragment arg0) {
      injectSignupFragmentBase(arg0);
    }

    @Override
    public void injectInterestsFragment(InterestsFragment arg0) {
      injectInterestsFragmentMembers(arg0);
    }

    /**
     * MenuTabsFragment receives the same two menu members as MenuFragment and MenuFragment2.
     */
    @Override
    public void injectMenuTabsFragment(MenuTabsFragment arg0) {
      injectMenuFragmentBase(arg0);
    }

    /**
     * ResultsInterestsFragment and InterestsFragment each receive only BaseForegroundServiceUtils.
     */
    @Override
    public void injectResultsInterestsFragment(ResultsInterestsFragment arg0) {
      injectInterestsFragmentBase(arg0);
    }

    @Override
    public void injectBannerAdFragment(BannerAdFragment arg0) {
      injectBannerAdFragmentBase(arg0);
    }

    @Override
    public void injectFinishIntroInfoFragment(FinishIntroInfoFragment arg0) {
    }

    @Override
    public void injectTermsFragment(TermsFragment arg0) {
    }

    /**
     * RegistrationProfileFragment receives the three account members plus
     * SmartaddNotificationUtils.
     */
    @Override
    public void injectRegistrationProfileFragment(RegistrationProfileFragment arg0) {
      injectRegistrationProfileFragmentMembers(arg0);
    }

    @Override
    public void injectPhoneSignupFragment(PhoneSignupFragment arg0) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment arg0) {
      injectSettingsFragmentMembers(arg0);
    }

    @Override
    public void injectSignupFragment(SignupFragment arg0) {
    }

    /**
     * Builds AdsDisplayLogic with the constructor, from the same eleven inputs that
     * getAdsDisplayLogic() passes to AdSelectorFactory. InCallFragment and both banner fragments
     * receive this form.
     */
    private AdsDisplayLogic createAdsDisplayLogic() {
      return new AdsDisplayLogic(singletonComponentImpl.getAnalyticsLogicRepository(), singletonComponentImpl.getConfigurationsLogic(), AdGroupRepositoryFactory.provide(), singletonComponentImpl.getConfigurationsRallaTroRepository(), singletonComponentImpl.getUserRepository(), singletonComponentImpl.getRegistrationLogic(), singletonComponentImpl.getHistoryLogic(), singletonComponentImpl.getPermissionsLogic(), singletonComponentImpl.getAdsRepository(), SingletonServiceFactory.provideService(), singletonComponentImpl.getGenericRepositoryImpl());
    }

    /**
     * The AdsHistoryLogic, AdsManager and AdViewTriggerEventsLogic come from public singleton
     * getters and are built fresh for this injection.
     */
    @CanIgnoreReturnValue
    private AnswerFragment injectAnswerFragmentMembers(AnswerFragment instance) {
      AnswerFragment_MembersInjector.injectAdsHistoryLogic(instance, singletonComponentImpl.getAdsHistoryLogic());
      AnswerFragment_MembersInjector.injectGoogleAdsLogic(instance, singletonComponentImpl.getGoogleAdsLogic());
      AnswerFragment_MembersInjector.injectAdViewTriggerEventsLogic(instance, singletonComponentImpl.getAdViewTriggerEventsLogic());
      AnswerFragment_MembersInjector.injectAdsDisplayLogic(instance, singletonComponentImpl.getAdsDisplayLogic());
      AnswerFragment_MembersInjector.injectUserRepository(instance, singletonComponentImpl.getUserRepository());
      AnswerFragment_MembersInjector.injectGenericRepository(instance, singletonComponentImpl.getGenericRepositoryImpl());
      AnswerFragment_MembersInjector.injectBaseForegroundServiceUtils(instance, singletonComponentImpl.getBaseForegroundServiceUtils());
      AnswerFragment_MembersInjector.injectImpressionTagsRepository(instance, singletonComponentImpl.getDefaultImpressionTagsRepository());
      return instance;
    }

    /**
     * Uses createAdsDisplayLogic() for the display logic, so InCallFragment gets an
     * AdsDisplayLogic where AnswerFragment gets the AdSelector form.
     */
    @CanIgnoreReturnValue
    private InCallFragment injectInCallFragmentMembers(InCallFragment instance) {
      InCallFragment_MembersInjector.injectAdsHistoryLogic(instance, singletonComponentImpl.getAdsHistoryLogic());
      InCallFragment_MembersInjector.injectGoogleAdsLogic(instance, singletonComponentImpl.getGoogleAdsLogic());
      InCallFragment_MembersInjector.injectAdViewTriggerEventsLogic(instance, singletonComponentImpl.getAdViewTriggerEventsLogic());
      InCallFragment_MembersInjector.injectDefaultAdsDisplayLogic(instance, createAdsDisplayLogic());
      InCallFragment_MembersInjector.injectUserRepository(instance, singletonComponentImpl.getUserRepository());
      InCallFragment_MembersInjector.injectBaseForegroundServiceUtils(instance, singletonComponentImpl.getBaseForegroundServiceUtils());
      InCallFragment_MembersInjector.injectConfigurationRallaTroRepository(instance, singletonComponentImpl.getConfigurationsRallaTroRepository());
      InCallFragment_MembersInjector.injectGenericRepository(instance, singletonComponentImpl.getGenericRepositoryImpl());
      // InterstitialAdLoaderFactory.provideInstance() takes no arguments and is called again for every
      // injection.
      InCallFragment_MembersInjector.injectGoogleAdsRepository(instance, InterstitialAdLoaderFactory.provideInstance());
      InCallFragment_MembersInjector.injectDefaultImpressionTagsRepository(instance, singletonComponentImpl.getDefaultImpressionTagsRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    private UpdateProfileFragment injectBaseFragmentImpl(
        UpdateProfileFragment instance) {
      // UpdateProfileFragment, UpdateProfileFragment2, RegistrationFragment and
      // RegistrationProfileFragment all receive these three AccountFragmentBaseInjector members,
      // in this order.
      AccountFragmentBaseInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      AccountFragmentBaseInjector.injectBaseForegroundServiceUtils(instance, singletonComponentImpl.getBaseForegroundServiceUtils());
      AccountFragmentBaseInjector.injectGoogleAdsLogic(instance, singletonComponentImpl.getGoogleAdsLogic());
      return instance;
    }

    /**
     * Same three account members as injectBaseFragmentImpl, for UpdateProfileFragment2.
     */
    @CanIgnoreReturnValue
    private UpdateProfileFragment2 injectSmsRegisterFragmentBase(
        UpdateProfileFragment2 instance) {
      AccountFragmentBaseInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      AccountFragmentBaseInjector.injectBaseForegroundServiceUtils(instance, singletonComponentImpl.getBaseForegroundServiceUtils());
      AccountFragmentBaseInjector.injectGoogleAdsLogic(instance, singletonComponentImpl.getGoogleAdsLogic());
      return instance;
    }

    /**
     * Sets the two menu base members on MenuFragment2.
     */
    @CanIgnoreReturnValue
    private MenuFragment2 injectRegistrationFragmentBase(MenuFragment2 instance) {
      MenuFragmentBaseInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      MenuFragmentBaseInjector.injectBaseForegroundServiceUtils(instance, singletonComponentImpl.getBaseForegroundServiceUtils());
      return instance;
    }

    /**
     * Same three account members, for RegistrationFragment.
     */
    @CanIgnoreReturnValue
    private RegistrationFragment injectSignupFragmentBase(RegistrationFragment instance) {
      AccountFragmentBaseInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      AccountFragmentBaseInjector.injectBaseForegroundServiceUtils(instance, singletonComponentImpl.getBaseForegroundServiceUtils());
      AccountFragmentBaseInjector.injectGoogleAdsLogic(instance, singletonComponentImpl.getGoogleAdsLogic());
      return instance;
    }

    /**
     * Account members first, then SmartaddNotificationUtils, whose own PermissionsUtils is built
     * separately from the one injected on the first line.
     */
    @CanIgnoreReturnValue
    private RegistrationProfileFragment injectRegistrationProfileFragmentMembers(
        RegistrationProfileFragment instance) {
      AccountFragmentBaseInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      AccountFragmentBaseInjector.injectBaseForegroundServiceUtils(instance, singletonComponentImpl.getBaseForegroundServiceUtils());
      AccountFragmentBaseInjector.injectGoogleAdsLogic(instance, singletonComponentImpl.getGoogleAdsLogic());
      RegistrationProfileFragmentMembersInjector.injectSmartaddNotificationUtils(instance, singletonComponentImpl.getSmartaddNotificationUtils());
      return instance;
    }

    /**
     * Each banner injection builds its own AdsDisplayLogic through createAdsDisplayLogic(), so two
     * banner fragments never share one through this component.
     */
    @CanIgnoreReturnValue
    private BannerAdFragment injectBannerAdFragmentBase(BannerAdFragment instance) {
      GoogleBannerFragmentMembersInjector.injectGoogleAdsLogic(instance, singletonComponentImpl.getGoogleAdsLogic());
      GoogleBannerFragmentMembersInjector.injectAdsDisplayLogic(instance, createAdsDisplayLogic());
      return instance;
    }

    @CanIgnoreReturnValue
    private GoogleBannerAdFragment injectGoogleBannerAdFragmentMembers(GoogleBannerAdFragment instance) {
      GoogleBannerFragmentMembersInjector.injectGoogleAdsLogic(instance, singletonComponentImpl.getGoogleAdsLogic());
      GoogleBannerFragmentMembersInjector.injectAdsDisplayLogic(instance, createAdsDisplayLogic());
      return instance;
    }

    /**
     * AdDisplayFragment and GoogleNonBannerAdFragment share this single GoogleAdsLogic member.
     */
    @CanIgnoreReturnValue
    private AdDisplayFragment injectNonBannerAdFragmentBase(AdDisplayFragment instance) {
      GoogleNonBannerAdFragmentBaseMembersInjector.injectGoogleAdsLogic(instance, singletonComponentImpl.getGoogleAdsLogic());
      return instance;
    }

    /**
     * Display logic comes from the singleton getter, in the AdSelector form, unlike the banner
     * fragments.
     */
    @CanIgnoreReturnValue
    private AdsDisplayFragment injectInternalAdsFragmentBase(AdsDisplayFragment instance) {
      InternalAdsFragmentMembersInjector.injectAdsDisplayLogic(instance, singletonComponentImpl.getAdsDisplayLogic());
      InternalAdsFragmentMembersInjector.injectGoogleAdsLogic(instance, singletonComponentImpl.getGoogleAdsLogic());
      InternalAdsFragmentMembersInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      return instance;
    }

    /**
     * Same three members as injectInternalAdsFragmentBase, in the same order.
     */
    @CanIgnoreReturnValue
    private InternalAdsFragment injectInternalAdsFragmentMembers(InternalAdsFragment instance) {
      InternalAdsFragmentMembersInjector.injectAdsDisplayLogic(instance, singletonComponentImpl.getAdsDisplayLogic());
      InternalAdsFragmentMembersInjector.injectGoogleAdsLogic(instance, singletonComponentImpl.getGoogleAdsLogic());
      InternalAdsFragmentMembersInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      return instance;
    }

    /**
     * MenuFragment receives the two menu base members.
     */
    @CanIgnoreReturnValue
    private MenuFragment injectMenuFragmentMembers(MenuFragment instance) {
      MenuFragmentBaseInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      MenuFragmentBaseInjector.injectBaseForegroundServiceUtils(instance, singletonComponentImpl.getBaseForegroundServiceUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    private MenuTabsFragment injectMenuFragmentBase(MenuTabsFragment instance) {
      MenuFragmentBaseInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      MenuFragmentBaseInjector.injectBaseForegroundServiceUtils(instance, singletonComponentImpl.getBaseForegroundServiceUtils());
      return instance;
    }

    /**
     * Only PermissionsUtils is set.
     */
    @CanIgnoreReturnValue
    private ReferralFragment injectReferralFragmentMembers(ReferralFragment instance) {
      ReferralFragmentBaseInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReferralInvitationsFragment injectReferralFragmentBase(ReferralInvitationsFragment instance) {
      ReferralFragmentBaseInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    private GoogleNonBannerAdFragment injectGoogleNonBannerAdFragmentMembers(
        GoogleNonBannerAdFragment instance) {
      GoogleNonBannerAdFragmentBaseMembersInjector.injectGoogleAdsLogic(instance, singletonComponentImpl.getGoogleAdsLogic());
      return instance;
    }

    /**
     * Only BaseForegroundServiceUtils is set.
     */
    @CanIgnoreReturnValue
    private ResultsInterestsFragment injectInterestsFragmentBase(ResultsInterestsFragment instance) {
      InterestsFragmentBaseMembersInjector.injectBaseForegroundServiceUtils(instance, singletonComponentImpl.getBaseForegroundServiceUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    private InterestsFragment injectInterestsFragmentMembers(InterestsFragment instance) {
      InterestsFragmentBaseMembersInjector.injectBaseForegroundServiceUtils(instance, singletonComponentImpl.getBaseForegroundServiceUtils());
      return instance;
    }

    /**
     * The two status base members. NotificationFragment adds one more in injectStatusFragment.
     */
    @CanIgnoreReturnValue
    private PermissionStatusFragment injectStatusFragmentBase(PermissionStatusFragment instance) {
      StatusFragmentBaseInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      StatusFragmentBaseInjector.injectBaseForegroundServiceUtils(instance, singletonComponentImpl.getBaseForegroundServiceUtils());
      return instance;
    }

    /**
     * Status base members first, then SmartaddNotificationUtils from
     * StatusFragmentMembersInjector.
     */
    @CanIgnoreReturnValue
    private NotificationFragment injectStatusFragment(NotificationFragment instance) {
      StatusFragmentBaseInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      StatusFragmentBaseInjector.injectBaseForegroundServiceUtils(instance, singletonComponentImpl.getBaseForegroundServiceUtils());
      StatusFragmentMembersInjector.injectSmartaddNotificationUtils(instance, singletonComponentImpl.getSmartaddNotificationUtils());
      return instance;
    }

    /**
     * BonusFragment receives PermissionsUtils from the base injector and SmartaddNotificationUtils
     * through BonusFragmentMembersInjector.injectNotificationUtils.
     */
    @CanIgnoreReturnValue
    private BonusFragment injectBonusFragmentMembers(BonusFragment instance) {
      BonusFragmentBaseMembersInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      BonusFragmentMembersInjector.injectNotificationUtils(instance, singletonComponentImpl.getSmartaddNotificationUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    private BonusEligibilityFragment injectBaseFragmentWithPermissions(
        BonusEligibilityFragment instance) {
      BonusFragmentBaseMembersInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      return instance;
    }

    /**
     * FirebaseAnalytics, GoogleAdsLogic and PermissionsUtils, each from its own singleton getter
     * call.
     */
    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragmentMembers(SettingsFragment instance) {
      SettingsFragmentMembersInjector.injectFirebaseAnalytics(instance, singletonComponentImpl.getFirebaseAnalytics());
      SettingsFragmentMembersInjector.injectGoogleAdsLogic(instance, singletonComponentImpl.getGoogleAdsLogic());
      SettingsFragmentMembersInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfileSettingsFragment injectSettingsFragmentBase(ProfileSettingsFragment instance) {
      SettingsFragmentMembersInjector.injectFirebaseAnalytics(instance, singletonComponentImpl.getFirebaseAnalytics());
      SettingsFragmentMembersInjector.injectGoogleAdsLogic(instance, singletonComponentImpl.getGoogleAdsLogic());
      SettingsFragmentMembersInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    private PermissionsFragment injectPermissionsFragmentMembers(PermissionsFragment instance) {
      PermissionsFragmentMembersInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      // NoArgServiceFactory.provide() takes no arguments.
      // getPermissionsUtils() also calls it, so each fragment's PermissionsUtils gets its own
      // instance.
      PermissionsFragmentMembersInjector.injectAutoStartPermissionScreenRepository(instance, NoArgServiceFactory.provide());
      return instance;
    }

    /**
     * Same two members as injectPermissionsFragmentMembers, for PermissionsFragment2.
     */
    @CanIgnoreReturnValue
    private PermissionsFragment2 injectPermissionsFragmentBase(PermissionsFragment2 instance) {
      PermissionsFragmentMembersInjector.injectPermissionsUtils(instance, singletonComponentImpl.getPermissionsUtils());
      PermissionsFragmentMembersInjector.injectAutoStartPermissionScreenRepository(instance, NoArgServiceFactory.provide());
      return instance;
    }
  }

  /**
   * Per-service component, created through ServiceComponentBuilder2. It injects two service types
   * and builds PushNotificationInfoLogic from singleton getters.
   */
  private static final class ServiceComponentImpl extends HiltComponents.ServiceSubcomponent {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl = this;

    private ServiceComponentImpl(SingletonComponentImpl singletonComponentImpl, Service serviceParam
        ) {
      this.singletonComponentImpl = singletonComponentImpl;


    }

    /**
     * The messaging service receives PushNotificationInfoLogic and an FCM token repository.
     */
    @Override
    public void injectBaseWakeUpFirebaseMessagingService(
        BaseWakeUpFirebaseMessagingService arg0) {
      injectBaseWakeUpFirebaseMessagingServiceImpl(arg0);
    }

    /**
     * ScreenUnlockBroadcastService receives only SmartaddNotificationUtils.
     */
    @Override
    public void injectScreenUnlockBroadcastService(ScreenUnlockBroadcastService arg0) {
      injectScreenUnlockBroadcastServiceImpl(arg0);
    }

    /**
     * PushNotificationInfoLogic is built by this component's own getter, so each service injection
     * gets a new one.
     */
    @CanIgnoreReturnValue
    private BaseWakeUpFirebaseMessagingService injectBaseWakeUpFirebaseMessagingServiceImpl(
        BaseWakeUpFirebaseMessagingService instance) {
      BaseWakeUpFirebaseMessagingService_MembersInjector.injectPushNotificationInfoLogic(instance, getPushNotificationInfoLogic());
      // FcmTokenRepositoryFactory.provideInstance() is called directly on each injection of the messaging
      // service.
      BaseWakeUpFirebaseMessagingService_MembersInjector.injectFcmTokenRepository(instance, FcmTokenRepositoryFactory.provideInstance());
      return instance;
    }

    /**
     * SmartaddNotificationUtils brings in a new PermissionsUtils and BaseForegroundServiceUtils
     * for this service.
     */
    @CanIgnoreReturnValue
    private ScreenUnlockBroadcastService injectScreenUnlockBroadcastServiceImpl(
        ScreenUnlockBroadcastService instance) {
      ScreenUnlockBroadcastService_MembersInjector.injectSmartaddNotificationUtils(instance, singletonComponentImpl.getSmartaddNotificationUtils());
      return instance;
    }

    /**
     * Combines the push notification data source with the data-layer user repository. It is built
     * fresh on each call.
     */
    private com.pelsarix.rallatro.utils.data.logic.PushNotificationInfoLogic getPushNotificationInfoLogic(
        ) {
      return new com.pelsarix.rallatro.utils.data.logic.PushNotificationInfoLogic(singletonComponentImpl.getPushNotificationService(), singletonComponentImpl.getUserRepository());
    }
  }
}
