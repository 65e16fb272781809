package com.pelsarix.rallatro;

import dagger.hilt.internal.aggregatedroot.codegen._com_pelsarix_smartad_SmartAdApplication;
import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

import app.melletra.MenuBaseViewModelDeps;
import app.melletra.WorkerFactoryDeps;
import app.melletra.MenuBaseViewModelKeyDeps;
import app.melletra.FragmentComponentBuilderDeps;
import app.melletra.MainActivityDeps;
import app.melletra.OverlayBaseViewModelDeps;
import app.melletra.InCallActivityDeps;
import app.melletra.OverlayBaseViewModelKeyDeps;
import app.melletra.AnswerFragmentDeps;
import app.melletra.PermissionsBaseViewModelDeps;
import app.melletra.InCallFragmentDeps;
import app.melletra.PermissionsBaseViewModelKeyDeps;
import app.melletra.AppModuleDeps;
import app.melletra.ReferralFragmentBaseViewModelDeps;
import app.melletra.ViewComponentBuilderDeps;
import app.melletra.SmartAddApplicationDeps;
import app.melletra.ReferralFragmentBaseViewModelKeyDeps;
import app.melletra.ViewWithFragmentComponentBuilderDeps;
import app.melletra.BonusFragmentDeps;
import app.melletra.StatusFragmentDeps;
import app.melletra.TermsFragmentDeps;
import app.melletra.InitActivityDeps;
import app.melletra.OverlayActivityDeps;
import app.melletra.CallReceiverDeps;
import app.melletra.ScreenUnlockReceiverDeps;
import app.melletra.ScreenUnlockBroadcastServiceDeps;
import app.melletra.FirebaseWorkerDeps;
import app.melletra.UnlockReceiverWorkerDeps;
import app.melletra.ProfileFragmentBaseDeps;
import app.melletra.ReferralFragmentBaseDeps;
import app.melletra.RegistrationProfileBaseDeps;
import app.melletra.SettingsFragmentBaseDeps;
import app.melletra.SignupFragmentBaseDeps;
import app.melletra.SmartAddHtmlAdFragmentBaseDeps;
import app.melletra.SmartAddImageAdFragmentBaseDeps;
import app.melletra.SmartAddSurveyAdFragmentBaseDeps;

/**
 * Lists the dependencies aggregated into the component tree rooted at RallaTroApplication.
 */
@ComponentTreeDeps(
    aggregatedDeps = {
        MenuBaseViewModelDeps.class,
        WorkerFactoryDeps.class,
        MenuBaseViewModelKeyDeps.class,
        FragmentComponentBuilderDeps.class,
        MainActivityDeps.class,
        OverlayBaseViewModelDeps.class,
        InCallActivityDeps.class,
        OverlayBaseViewModelKeyDeps.class,
        AnswerFragmentDeps.class,
        PermissionsBaseViewModelDeps.class,
        InCallFragmentDeps.class,
        PermissionsBaseViewModelKeyDeps.class,
        AppModuleDeps.class,
        ReferralFragmentBaseViewModelDeps.class,
        ViewComponentBuilderDeps.class,
        SmartAddApplicationDeps.class,
        ReferralFragmentBaseViewModelKeyDeps.class,
        ViewWithFragmentComponentBuilderDeps.class,
        BonusFragmentDeps.class,
        StatusFragmentDeps.class,
        TermsFragmentDeps.class,
        InitActivityDeps.class,
        OverlayActivityDeps.class,
        CallReceiverDeps.class,
        ScreenUnlockReceiverDeps.class,
        ScreenUnlockBroadcastServiceDeps.class,
        FirebaseWorkerDeps.class,
        UnlockReceiverWorkerDeps.class,
        ProfileFragmentBaseDeps.class,
        ReferralFragmentBaseDeps.class,
        RegistrationProfileBaseDeps.class,
        SettingsFragmentBaseDeps.class,
        SignupFragmentBaseDeps.class,
        SmartAddHtmlAdFragmentBaseDeps.class,
        SmartAddImageAdFragmentBaseDeps.class,
        SmartAddSurveyAdFragmentBaseDeps.class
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
