package com.pelsarix.rallatro;

import dagger.hilt.internal.aggregatedroot.codegen._com_pelsarix_smartad_SmartAdApplication;
import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

import app.melletra.MenuBaseViewModelDeps;
import melletra.WakeUpBaseEntryDeps;
import app.melletra.WorkerFactoryDeps;
import app.melletra.MenuBaseViewModelKeyDeps;
import app.melletra.FragmentComponentBuilderDeps;
import app.melletra.MainActivityDeps;
import app.melletra.OverlayBaseViewModelDeps;
import melletra.OverlayFragmentEntryDeps;
import app.melletra.InCallActivityDeps;
import app.melletra.OverlayBaseViewModelKeyDeps;
import melletra.ServiceEntryDeps;
import app.melletra.AnswerFragmentDeps;
import app.melletra.PermissionsBaseViewModelDeps;
import melletra.CallBaseEntryDeps;
import app.melletra.InCallFragmentDeps;
import app.melletra.PermissionsBaseViewModelKeyDeps;
import melletra.ScreenUnlockFragmentEntryDeps;
import app.melletra.AppModuleDeps;
import app.melletra.ReferralFragmentBaseViewModelDeps;
import app.melletra.ViewComponentBuilderDeps;
import app.melletra.SmartAddApplicationDeps;
import app.melletra.ReferralFragmentBaseViewModelKeyDeps;
import app.melletra.ViewWithFragmentComponentBuilderDeps;
import app.melletra.BonusFragmentDeps;
import app.melletra.SettingsBaseViewModelBindsDeps;
import melletra.SplashFragmentEntryDeps;
import app.melletra.ContactUsFragmentEntryDeps;
import app.melletra.SettingsBaseViewModelKeyDeps;
import melletra.DashboardFragmentEntryDeps;
import app.melletra.FinishIntroInfoFragmentEntryDeps;
import app.melletra.SignupBaseViewModelBindsDeps;
import app.melletra.GoogleBannerAdFragmentEntryDeps;
import app.melletra.TermsFragmentBaseEntryDeps;
import app.melletra.SignupBaseViewModelKeyDeps;
import app.melletra.GoogleNonBannerAdFragmentEntryDeps;
import app.melletra.AccountBaseViewModelBindsDeps;
import app.melletra.SmsRegisterBaseViewModelBindsDeps;
import app.melletra.InterestsFragmentEntryDeps;
import app.melletra.AccountBaseViewModelKeyDeps;
import app.melletra.SmsRegisterBaseViewModelKeyDeps;
import app.melletra.InternalAdsFragmentEntryDeps;
import app.melletra.BonusBaseViewModelBindsDeps;
import app.melletra.StatusBaseViewModelBindsDeps;
import app.melletra.MenuFragmentEntryDeps;
import app.melletra.BonusBaseViewModelKeyDeps;
import app.melletra.StatusBaseViewModelKeyDeps;
import app.melletra.PermissionsFragmentEntryDeps;
import app.melletra.ContactUsBaseViewModelBindsDeps;
import app.melletra.TermsBaseViewModelBindsDeps;
import app.melletra.ProfileFragmentEntryDeps;
import app.melletra.ContactUsBaseViewModelKeyDeps;
import app.melletra.TermsBaseViewModelKeyDeps;
import app.melletra.ReferralFragmentEntryDeps;
import app.melletra.DisplayAdsViewModelBindsDeps;
import melletra.RegistrationProfileBaseViewModelBindsDeps;
import app.melletra.RegistrationProfileFragmentEntryDeps;
import app.melletra.DisplayAdsViewModelKeyDeps;
import melletra.RegistrationProfileBaseViewModelKeyDeps;
import app.melletra.SettingsFragmentEntryDeps;
import app.melletra.FinishInfoIntroBaseViewModelBindsDeps;
import melletra.ProfileBaseViewModelBindsDeps;
import app.melletra.SignupFragmentEntryDeps;
import app.melletra.FinishInfoIntroBaseViewModelKeyDeps;
import melletra.ProfileBaseViewModelKeyDeps;
import app.melletra.SmartAddHtmlAdFragmentEntryDeps;
import app.melletra.InterestsBaseViewModelBindsDeps;
import melletra.AdsBaseViewModelBindsDeps;
import app.melletra.SmartAddImageAdFragmentEntryDeps;
import app.melletra.InterestsBaseViewModelKeyDeps;
import melletra.AdsBaseViewModelKeyDeps;
import app.melletra.SmartAddSurveyAdFragmentEntryDeps;
import app.melletra.InternalAdsBaseViewModelBindsDeps;
import melletra.SmartAddBaseViewModelBindsDeps;
import app.melletra.SmartAddVideoAdFragmentEntryDeps;
import app.melletra.InternalAdsBaseViewModelKeyDeps;
import app.melletra.HiltViewModelFactoryModuleDeps;
import app.melletra.SmsRegisterFragmentEntryDeps;
import app.melletra.StatusFragmentDeps;
import app.melletra.TermsFragmentDeps;
import app.melletra.InitActivityDeps;
import app.melletra.OverlayActivityDeps;
import app.melletra.CallReceiverDeps;
import app.melletra.ScreenUnlockReceiverDeps;
import app.melletra.ScreenUnlockBroadcastServiceDeps;
import app.melletra.FirebaseWorkerDeps;
import app.melletra.UnlockReceiverWorkerDeps;
import app.melletra.BaseCallReceiverEntryDeps;
import app.melletra.BaseScreenUnlockReceiverEntryDeps;
import app.melletra.BaseWakeUpMessagingServiceEntryDeps;
import app.melletra.WorkManagerServiceEntryDeps;
import app.melletra.NotifyWorkerModuleDeps;
import app.melletra.SchedulerTasksEntryDeps;
import app.melletra.OverlayActivityBaseEntryDeps;
import app.melletra.AccountFragmentBaseEntryDeps;
import app.melletra.BonusFragmentBaseEntryDeps;
import app.melletra.ContactUsFragmentBaseEntryDeps;
import app.melletra.FinishIntroInfoFragmentBaseEntryDeps;
import app.melletra.GoogleBannerAdFragmentBaseEntryDeps;
import app.melletra.GoogleNonBannerAdFragmentBaseEntryDeps;
import app.melletra.InterestsFragmentBaseEntryDeps;
import app.melletra.InternalAdsFragmentBaseEntryDeps;
import app.melletra.MenuFragmentBaseEntryDeps;
import app.melletra.PermissionsFragmentBaseEntryDeps;
import app.melletra.ProfileFragmentBaseDeps;
import app.melletra.ReferralFragmentBaseDeps;
import app.melletra.RegistrationProfileBaseDeps;
import app.melletra.SettingsFragmentBaseDeps;
import app.melletra.SignupFragmentBaseDeps;
import app.melletra.SmartAddHtmlAdFragmentBaseDeps;
import app.melletra.SmartAddImageAdFragmentBaseDeps;
import app.melletra.SmartAddSurveyAdFragmentBaseDeps;
import app.melletra.SmartAddVideoAdFragmentBaseEntryDeps;
import app.melletra.SmsRegisterFragmentBaseEntryDeps;
import app.melletra.StatusFragmentBaseEntryDeps;

/**
 * Lists the dependencies aggregated into the component tree rooted at RallaTroApplication.
 */
@ComponentTreeDeps(
    aggregatedDeps = {
        MenuBaseViewModelDeps.class,
        WakeUpBaseEntryDeps.class,
        WorkerFactoryDeps.class,
        MenuBaseViewModelKeyDeps.class,
        FragmentComponentBuilderDeps.class,
        MainActivityDeps.class,
        OverlayBaseViewModelDeps.class,
        OverlayFragmentEntryDeps.class,
        InCallActivityDeps.class,
        OverlayBaseViewModelKeyDeps.class,
        ServiceEntryDeps.class,
        AnswerFragmentDeps.class,
        PermissionsBaseViewModelDeps.class,
        CallBaseEntryDeps.class,
        InCallFragmentDeps.class,
        PermissionsBaseViewModelKeyDeps.class,
        ScreenUnlockFragmentEntryDeps.class,
        AppModuleDeps.class,
        ReferralFragmentBaseViewModelDeps.class,
        ViewComponentBuilderDeps.class,
        SmartAddApplicationDeps.class,
        ReferralFragmentBaseViewModelKeyDeps.class,
        ViewWithFragmentComponentBuilderDeps.class,
        BonusFragmentDeps.class,
        SettingsBaseViewModelBindsDeps.class,
        SplashFragmentEntryDeps.class,
        ContactUsFragmentEntryDeps.class,
        SettingsBaseViewModelKeyDeps.class,
        DashboardFragmentEntryDeps.class,
        FinishIntroInfoFragmentEntryDeps.class,
        SignupBaseViewModelBindsDeps.class,
        GoogleBannerAdFragmentEntryDeps.class,
        TermsFragmentBaseEntryDeps.class,
        SignupBaseViewModelKeyDeps.class,
        GoogleNonBannerAdFragmentEntryDeps.class,
        AccountBaseViewModelBindsDeps.class,
        SmsRegisterBaseViewModelBindsDeps.class,
        InterestsFragmentEntryDeps.class,
        AccountBaseViewModelKeyDeps.class,
        SmsRegisterBaseViewModelKeyDeps.class,
        InternalAdsFragmentEntryDeps.class,
        BonusBaseViewModelBindsDeps.class,
        StatusBaseViewModelBindsDeps.class,
        MenuFragmentEntryDeps.class,
        BonusBaseViewModelKeyDeps.class,
        StatusBaseViewModelKeyDeps.class,
        PermissionsFragmentEntryDeps.class,
        ContactUsBaseViewModelBindsDeps.class,
        TermsBaseViewModelBindsDeps.class,
        ProfileFragmentEntryDeps.class,
        ContactUsBaseViewModelKeyDeps.class,
        TermsBaseViewModelKeyDeps.class,
        ReferralFragmentEntryDeps.class,
        DisplayAdsViewModelBindsDeps.class,
        RegistrationProfileBaseViewModelBindsDeps.class,
        RegistrationProfileFragmentEntryDeps.class,
        DisplayAdsViewModelKeyDeps.class,
        RegistrationProfileBaseViewModelKeyDeps.class,
        SettingsFragmentEntryDeps.class,
        FinishInfoIntroBaseViewModelBindsDeps.class,
        ProfileBaseViewModelBindsDeps.class,
        SignupFragmentEntryDeps.class,
        FinishInfoIntroBaseViewModelKeyDeps.class,
        ProfileBaseViewModelKeyDeps.class,
        SmartAddHtmlAdFragmentEntryDeps.class,
        InterestsBaseViewModelBindsDeps.class,
        AdsBaseViewModelBindsDeps.class,
        SmartAddImageAdFragmentEntryDeps.class,
        InterestsBaseViewModelKeyDeps.class,
        AdsBaseViewModelKeyDeps.class,
        SmartAddSurveyAdFragmentEntryDeps.class,
        InternalAdsBaseViewModelBindsDeps.class,
        SmartAddBaseViewModelBindsDeps.class,
        SmartAddVideoAdFragmentEntryDeps.class,
        InternalAdsBaseViewModelKeyDeps.class,
        HiltViewModelFactoryModuleDeps.class,
        SmsRegisterFragmentEntryDeps.class,
        StatusFragmentDeps.class,
        TermsFragmentDeps.class,
        InitActivityDeps.class,
        OverlayActivityDeps.class,
        CallReceiverDeps.class,
        ScreenUnlockReceiverDeps.class,
        ScreenUnlockBroadcastServiceDeps.class,
        FirebaseWorkerDeps.class,
        UnlockReceiverWorkerDeps.class,
        BaseCallReceiverEntryDeps.class,
        BaseScreenUnlockReceiverEntryDeps.class,
        BaseWakeUpMessagingServiceEntryDeps.class,
        WorkManagerServiceEntryDeps.class,
        NotifyWorkerModuleDeps.class,
        SchedulerTasksEntryDeps.class,
        OverlayActivityBaseEntryDeps.class,
        AccountFragmentBaseEntryDeps.class,
        BonusFragmentBaseEntryDeps.class,
        ContactUsFragmentBaseEntryDeps.class,
        FinishIntroInfoFragmentBaseEntryDeps.class,
        GoogleBannerAdFragmentBaseEntryDeps.class,
        GoogleNonBannerAdFragmentBaseEntryDeps.class,
        InterestsFragmentBaseEntryDeps.class,
        InternalAdsFragmentBaseEntryDeps.class,
        MenuFragmentBaseEntryDeps.class,
        PermissionsFragmentBaseEntryDeps.class,
        ProfileFragmentBaseDeps.class,
        ReferralFragmentBaseDeps.class,
        RegistrationProfileBaseDeps.class,
        SettingsFragmentBaseDeps.class,
        SignupFragmentBaseDeps.class,
        SmartAddHtmlAdFragmentBaseDeps.class,
        SmartAddImageAdFragmentBaseDeps.class,
        SmartAddSurveyAdFragmentBaseDeps.class,
        SmartAddVideoAdFragmentBaseEntryDeps.class,
        SmsRegisterFragmentBaseEntryDeps.class,
        StatusFragmentBaseEntryDeps.class
    },
    defineComponentDeps = {
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityComponent.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityRetainedComponent.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_FragmentComponent.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ServiceComponent.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewComponent.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewModelComponent.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewWithFragmentComponent.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityComponentBuilder.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_FragmentComponentBuilder.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ServiceComponentBuilder.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewComponentBuilder.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewModelComponentBuilder.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_components_SingletonComponent.class
    },
    rootDeps = _com_pelsarix_smartad_SmartAdApplication.class
)
public final class RallaTroComponentTreeDeps {
}
