/*
 * Declares the Hilt component tree that the code generator turns into real classes. A singleton
 * AppComponent is the root, with activity-retained, activity, fragment and view-with-fragment
 * levels below it, and view-model, service and plain view components as side branches. Each level
 * is tied to its parent by a small module whose one member binds that subcomponent's builder to
 * the matching Hilt builder type, and the parent lists that module. Each subcomponent implements
 * the injector and entry-point interfaces of the classes that draw from it. Its scope annotation
 * makes scoped bindings live as long as that component instance.
 */
package com.pelsarix.rallatro;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.android.dialer.main.impl.MainActivity_GeneratedInjector;
import com.android.incallui.InCallActivity_GeneratedInjector;
import com.android.incallui.answer.impl.AnswerFragment_GeneratedInjector;
import com.android.incallui.incall.impl.InCallFragment_GeneratedInjector;
import com.pelsarix.rallatro.app_blocks.fragments.BonusFragmentEntryPoint;
import com.pelsarix.rallatro.app_blocks.fragments.ContactUsFragmentEntryPoint;
import com.pelsarix.rallatro.app_blocks.fragments.FinishIntroInfoFragmentInjector;
import com.pelsarix.rallatro.app_blocks.fragments.GoogleBannerAdFragmentInjector;
import com.pelsarix.rallatro.app_blocks.fragments.GoogleNonBannerAdFragmentInjector;
import com.pelsarix.rallatro.app_blocks.fragments.InterestsFragmentInjector;
import com.pelsarix.rallatro.app_blocks.fragments.InternalAdsFragmentInjector;
import com.pelsarix.rallatro.app_blocks.fragments.MenuFragmentInjector;
import com.pelsarix.rallatro.app_blocks.fragments.PermissionsFragmentInjector;
import com.pelsarix.rallatro.app_blocks.fragments.PhoneFragmentInjector;
import com.pelsarix.rallatro.app_blocks.fragments.RegistrationProfileFragmentInjector;
import com.pelsarix.rallatro.app_blocks.fragments.SettingsFragmentInjector;
import com.pelsarix.rallatro.app_blocks.fragments.SignupFragmentEntryPoint;
import com.pelsarix.rallatro.app_blocks.fragments.SmartAddHtmlAdFragmentEntryPoint;
import com.pelsarix.rallatro.app_blocks.fragments.SmartAddImageAdFragmentEntryPoint;
import com.pelsarix.rallatro.app_blocks.fragments.SmartAddSurveyAdFragmentEntryPoint;
import com.pelsarix.rallatro.app_blocks.fragments.SmartAddVideoAdFragmentInjector;
import com.pelsarix.rallatro.app_blocks.fragments.SmsRegisterFragmentInjector;
import com.pelsarix.rallatro.app_blocks.fragments.StatusFragmentInjector;
import com.pelsarix.rallatro.app_blocks.fragments.TermsFragmentInjector;
import com.pelsarix.rallatro.app_blocks.menu.InitActivityEntryPoint;
import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivityEntryPoint;
import com.pelsarix.rallatro.receivers.CallReceiverEntryPoint;
import com.pelsarix.rallatro.receivers.ScreenUnlockReceiverEntryPoint;
import com.pelsarix.rallatro.services.ScreenUnlockBroadcastService_GeneratedInjector;
import com.pelsarix.rallatro.services.workers.FirebaseWorker_HiltModule;
import com.pelsarix.rallatro.services.workers.UnlockReceiverWorker_HiltModule;
import com.pelsarix.rallatro.utils.services.BaseWakeUpFirebaseMessagingService_GeneratedInjector;
import com.pelsarix.rallatro.utils.services.BaseWorkManagerService;
import com.pelsarix.rallatro.utils.services.workers.NotifyWorker_HiltModule;
import com.pelsarix.rallatro.utils.specific_utils.BaseSchedulerTasks;
import com.pelsarix.rallatro.utils.ui.base_activities.OverlayActivityInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.AccountFragmentBaseEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.BonusFragmentBaseEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.ContactUsBaseFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.FinishInfoIntroFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.GoogleBannerFragmentInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.GoogleNonBannerAdFragmentBaseEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.InterestsFragmentBaseEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.InternalAdsFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.MenuFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.PermissionStatusFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.PermissionsFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.PhoneSignupFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.ReferralFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.ReferralInvitationsFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.RegistrationFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.AdOverlayFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.AdDisplayFragment2EntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseVideoAdFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.SmsRegisterFragment2EntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.TermsFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.UpdateProfileFragment2EntryPoint;
import com.pelsarix.rallatro.utils.ui.viewmodels.AccountBaseViewModelModule;
import com.pelsarix.rallatro.utils.ui.viewmodels.BonusBaseViewModelModule;
import com.pelsarix.rallatro.utils.ui.viewmodels.ContactUsBaseViewModelModule;
import com.pelsarix.rallatro.utils.ui.viewmodels.DisplayAdsViewModelModule;
import com.pelsarix.rallatro.utils.ui.viewmodels.FinishInfoIntroBaseViewModelModule;
import com.pelsarix.rallatro.utils.ui.viewmodels.InterestsBaseViewModelModule;
import com.pelsarix.rallatro.utils.ui.viewmodels.InternalAdsBaseViewModelModule;
import com.pelsarix.rallatro.utils.ui.viewmodels.MenuBaseViewModelModule;
import com.pelsarix.rallatro.utils.ui.viewmodels.OverlayBaseViewModelModule;
import com.pelsarix.rallatro.utils.ui.viewmodels.PermissionsBaseViewModelModule;
import com.pelsarix.rallatro.utils.ui.viewmodels.ReferralFragmentBaseViewModelModule;
import com.pelsarix.rallatro.utils.ui.viewmodels.SettingsBaseViewModelModule;
import com.pelsarix.rallatro.utils.ui.viewmodels.SignupBaseViewModelModule;
import com.pelsarix.rallatro.utils.ui.viewmodels.SmsRegisterBaseViewModelModule;
import com.pelsarix.rallatro.utils.ui.viewmodels.StatusBaseViewModelModule;
import com.pelsarix.rallatro.utils.ui.viewmodels.TermsBaseViewModelModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Only a holder for the nested declarations. The private constructor keeps it from being
 * instantiated.
 */
public final class HiltComponents {
  private HiltComponents() {
  }

  /**
   * Because ViewModelSubcomponent is named under subcomponents, it becomes a child of whichever
   * component installs this module, which is ActivityRetainedSubcomponent below.
   * DisableInstallInCheck allows the module to lack an InstallIn annotation, since it is wired
   * into a parent by hand.
   */
  @Module(subcomponents = ViewModelSubcomponent.class)
  @DisableInstallInCheck
  abstract interface ViewModelModule {

    /**
     * Binds makes any request for Hilt's ViewModelComponentBuilder receive this subcomponent's
     * generated builder, with no handwritten implementation.
     */
    @Binds
    public ViewModelComponentBuilder bindViewModelBuilder(ViewModelSubcomponent.ViewModelBuilder builder);
  }

  /**
   * These binding modules supply the view-model instances, while the key module of each of the
   * same sixteen view-model groups is installed one level up in ActivityRetainedSubcomponent. Keep
   * the two lists paired when adding or removing a view model. Implementing
   * ViewModelFactoriesEntryPoint is how Hilt's view-model factory reads the providers from a live
   * instance of this component.
   */
  @ViewModelScoped
  @Subcomponent(modules = {AccountBaseViewModelModule.AccountBaseViewModelBindingModule.class, BonusBaseViewModelModule.BonusBaseViewModelBindingModule.class, ContactUsBaseViewModelModule.ContactUsBaseViewModelBindingModule.class, DisplayAdsViewModelModule.DisplayAdsViewModelBindsModule.class, FinishInfoIntroBaseViewModelModule.FinishInfoIntroBaseViewModelBindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, InterestsBaseViewModelModule.InterestsBaseViewModelBindsModule.class, InternalAdsBaseViewModelModule.BindsModule.class, MenuBaseViewModelModule.BindsModule.class, OverlayBaseViewModelModule.BindsModule.class, PermissionsBaseViewModelModule.PermissionsBaseViewModelBindingModule.class, ReferralFragmentBaseViewModelModule.ReferralFragmentBaseViewModelBindingModule.class, SettingsBaseViewModelModule.SettingsBaseViewModelBindingModule.class, SignupBaseViewModelModule.SignupBaseViewModelBindsModule.class, SmsRegisterBaseViewModelModule.SmsRegisterBaseViewModelBindsModule.class, StatusBaseViewModelModule.StatusBaseViewModelBindsModule.class, TermsBaseViewModelModule.BindsModule.class})
  public abstract static class ViewModelSubcomponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // An empty builder: all its methods come from ViewModelComponentBuilder, and the generator
    // writes the implementation that ViewModelModule binds.
    @Subcomponent.Builder
    static abstract interface ViewModelBuilder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed in AppComponent, so each service component is created directly under the singleton
   * root and can reach only singleton-level bindings beyond its own.
   */
  @Module(subcomponents = ServiceSubcomponent.class)
  @DisableInstallInCheck
  abstract interface ServiceModule {

    @Binds
    public ServiceComponentBuilder bindServiceBuilder(ServiceSubcomponent.ServiceBuilder builder);
  }

  /**
   * Has no modules of its own, so services see the singleton graph plus any ServiceScoped
   * bindings, with one instance of each per service component. It implements the generated
   * injectors of the screen-unlock broadcast service and the wake-up messaging service, which
   * gives both of them inject methods.
   */
  @ServiceScoped
  @Subcomponent
  public abstract static class ServiceSubcomponent implements ScreenUnlockBroadcastService_GeneratedInjector, BaseWakeUpFirebaseMessagingService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    static abstract interface ServiceBuilder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed in AppComponent, which makes the activity-retained component the first level under
   * the root on the activity side.
   */
  @Module(subcomponents = ActivityRetainedSubcomponent.class)
  @DisableInstallInCheck
  abstract interface ActivityRetainedModule {

    @Binds
    public ActivityRetainedComponentBuilder bindActivityRetainedBuilder(ActivityRetainedSubcomponent.ActivityRetainedBuilder builder);
  }

  /**
   * Installs the key module of each view-model group, so the set of known view-model keys exists
   * at this level. It also installs ActivityModule and ViewModelModule, which make activity and
   * view-model components its children, and the lifecycle module that backs the retained-lifecycle
   * entry point it implements. The activity-builder entry point is how an activity reaches this
   * component to build its own child component.
   */
  @ActivityRetainedScoped
  @Subcomponent(modules = {AccountBaseViewModelModule.AccountBaseViewModelKeyModule.class, BonusBaseViewModelModule.BonusBaseViewModelKeyModule.class, ContactUsBaseViewModelModule.ContactUsBaseViewModelKeyModule.class, DisplayAdsViewModelModule.DisplayAdsViewModelKeyModule.class, FinishInfoIntroBaseViewModelModule.FinishInfoIntroBaseViewModelKeyModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, InterestsBaseViewModelModule.InterestsBaseViewModelKeyModule.class, InternalAdsBaseViewModelModule.KeySetModule.class, MenuBaseViewModelModule.KeySetModule.class, OverlayBaseViewModelModule.KeySetModule.class, PermissionsBaseViewModelModule.PermissionsBaseViewModelKeyModule.class, ReferralFragmentBaseViewModelModule.ReferralFragmentBaseViewModelKeyModule.class, SettingsBaseViewModelModule.SettingsBaseViewModelKeyModule.class, SignupBaseViewModelModule.SignupBaseViewModelKeyModule.class, ActivityModule.class, ViewModelModule.class, SmsRegisterBaseViewModelModule.SmsRegisterBaseViewModelKeyModule.class, StatusBaseViewModelModule.StatusBaseViewModelKeyModule.class, TermsBaseViewModelModule.KeySetModule.class})
  public abstract static class ActivityRetainedSubcomponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    static abstract interface ActivityRetainedBuilder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedSubcomponent, so each activity component sits under a retained
   * component and can use its bindings and the view-model key set.
   */
  @Module(subcomponents = ActivitySubcomponent.class)
  @DisableInstallInCheck
  abstract interface ActivityModule {

    @Binds
    public ActivityComponentBuilder bindActivityBuilder(ActivitySubcomponent.ActivityBuilder builder);
  }

  /**
   * FragmentModule and ViewModule make fragment and plain view components children of each
   * activity component. The default view-model factory module and creator entry point let
   * activities get the Hilt view-model factory. One activity-level graph serves every activity
   * whose injector or entry point is listed, both the dialer and in-call activities and the app's
   * own menu and overlay activities.
   */
  @ActivityScoped
  @Subcomponent(modules = {HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentModule.class, ViewModule.class})
  public abstract static class ActivitySubcomponent implements MainActivity_GeneratedInjector, InCallActivity_GeneratedInjector, InitActivityEntryPoint, OverlayActivityEntryPoint, OverlayActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    static abstract interface ActivityBuilder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed in ActivitySubcomponent, so a fragment component is always built under its host
   * activity's component and can use activity-scoped bindings.
   */
  @Module(subcomponents = FragmentSubcomponent.class)
  @DisableInstallInCheck
  abstract interface FragmentModule {

    @Binds
    public FragmentComponentBuilder bindFragmentBuilder(FragmentSubcomponent.FragmentBuilder builder);
  }

  /**
   * One fragment-level component serves every injected fragment, and its interface list is how it
   * exposes an inject method or entry point for each of them. The list names two different
   * SettingsFragmentInjector types, so the one from the base_fragments package is written with its
   * full package name to avoid a clash with the imported one. ViewWithFragmentModule makes views
   * created in a fragment's context children of this component.
   */
  @FragmentScoped
  @Subcomponent(modules = ViewWithFragmentModule.class)
  public abstract static class FragmentSubcomponent implements AnswerFragment_GeneratedInjector, InCallFragment_GeneratedInjector, BonusFragmentEntryPoint, ContactUsFragmentEntryPoint, FinishIntroInfoFragmentInjector, GoogleBannerAdFragmentInjector, GoogleNonBannerAdFragmentInjector, InterestsFragmentInjector, InternalAdsFragmentInjector, MenuFragmentInjector, PermissionsFragmentInjector, PhoneFragmentInjector, RegistrationProfileFragmentInjector, SettingsFragmentInjector, SignupFragmentEntryPoint, SmartAddHtmlAdFragmentEntryPoint, SmartAddImageAdFragmentEntryPoint, SmartAddSurveyAdFragmentEntryPoint, SmartAddVideoAdFragmentInjector, SmsRegisterFragmentInjector, StatusFragmentInjector, TermsFragmentInjector, AccountFragmentBaseEntryPoint, BonusFragmentBaseEntryPoint, ContactUsBaseFragmentEntryPoint, FinishInfoIntroFragmentEntryPoint, GoogleBannerFragmentInjector, GoogleNonBannerAdFragmentBaseEntryPoint, InterestsFragmentBaseEntryPoint, InternalAdsFragmentEntryPoint, MenuFragmentEntryPoint, PermissionStatusFragmentEntryPoint, PermissionsFragmentEntryPoint, PhoneSignupFragmentEntryPoint, ReferralFragmentEntryPoint, ReferralInvitationsFragmentEntryPoint, RegistrationFragmentEntryPoint, com.pelsarix.rallatro.utils.ui.base_fragments.SettingsFragmentInjector, AdOverlayFragmentEntryPoint, AdDisplayFragment2EntryPoint, BaseVideoAdFragmentEntryPoint, SmsRegisterFragment2EntryPoint, TermsFragmentEntryPoint, UpdateProfileFragment2EntryPoint, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    static abstract interface FragmentBuilder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed only in FragmentSubcomponent, so this branch exists only for views attached to a
   * fragment.
   */
  @Module(subcomponents = ViewWithFragmentSubcomponent.class)
  @DisableInstallInCheck
  abstract interface ViewWithFragmentModule {

    @Binds
    public ViewWithFragmentComponentBuilder bindViewWithFragmentBuilder(ViewWithFragmentSubcomponent.ViewWithFragmentBuilder builder);
  }

  /**
   * Shares the ViewScoped scope with ViewSubcomponent but hangs under a fragment, so its views can
   * reach fragment bindings. Views in the other branch see only activity-level bindings.
   */
  @ViewScoped
  @Subcomponent
  public abstract static class ViewWithFragmentSubcomponent implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    static abstract interface ViewWithFragmentBuilder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivitySubcomponent, which puts plain view components directly under an
   * activity, with no fragment in between.
   */
  @Module(subcomponents = ViewSubcomponent.class)
  @DisableInstallInCheck
  abstract interface ViewModule {

    @Binds
    public ViewComponentBuilder bindViewBuilder(ViewSubcomponent.ViewBuilder builder);
  }

  /**
   * Has no modules and only the ViewComponent contract, so it adds nothing beyond ViewScoped
   * bindings to what the activity already offers.
   */
  @ViewScoped
  @Subcomponent
  public abstract static class ViewSubcomponent implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    static abstract interface ViewBuilder extends ViewComponentBuilder {
    }
  }

  /**
   * The root of the graph. AppModule supplies the app's repositories and logic objects, and
   * ApplicationContextModule supplies the application context. The three worker modules add
   * FirebaseWorker, NotifyWorker and UnlockReceiverWorker for the Hilt worker factory, and
   * ActivityRetainedModule and ServiceModule attach the two top-level children. Singleton makes
   * each Singleton-scoped binding a single instance for this component's life. The implemented
   * interfaces are the entry points that the application injector, both sets of call and
   * screen-unlock receivers, the work-manager service and the scheduler-task helper use to read
   * from this root directly.
   */
  @Component(modules = {AppModule.class, ApplicationContextModule.class, FirebaseWorker_HiltModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, HiltWrapper_WorkerFactoryModule.class, NotifyWorker_HiltModule.class, ActivityRetainedModule.class, ServiceModule.class, UnlockReceiverWorker_HiltModule.class})
  @Singleton
  public abstract static class AppComponent implements RallaTroApplicationInjector, CallReceiverEntryPoint, ScreenUnlockReceiverEntryPoint, com.pelsarix.rallatro.utils.receivers.CallReceiverEntryPoint, com.pelsarix.rallatro.utils.receivers.ScreenUnlockReceiverEntryPoint, BaseWorkManagerService.BaseWorkManagerServiceInterface, BaseSchedulerTasks.BaseSchedulerTasksInterface, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
