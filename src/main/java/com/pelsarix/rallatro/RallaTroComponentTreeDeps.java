package com.pelsarix.rallatro;

import dagger.hilt.internal.aggregatedroot.codegen._com_pelsarix_smartad_SmartAdApplication;
import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

import hilt_aggregated_deps.MenuBaseViewModelDeps;
import hilt_aggregated_deps.WorkerFactoryDeps;
import hilt_aggregated_deps.MenuBaseViewModelKeyDeps;
import hilt_aggregated_deps.FragmentComponentBuilderDeps;
import hilt_aggregated_deps.MainActivityDeps;
import hilt_aggregated_deps.OverlayBaseViewModelDeps;
import hilt_aggregated_deps.InCallActivityDeps;
import hilt_aggregated_deps.OverlayBaseViewModelKeyDeps;
import hilt_aggregated_deps.AnswerFragmentDeps;
import hilt_aggregated_deps.PermissionsBaseViewModelDeps;
import hilt_aggregated_deps.InCallFragmentDeps;
import hilt_aggregated_deps.PermissionsBaseViewModelKeyDeps;
import hilt_aggregated_deps.AppModuleDeps;
import hilt_aggregated_deps.ReferralFragmentBaseViewModelDeps;
import hilt_aggregated_deps.ViewComponentBuilderDeps;
import hilt_aggregated_deps.SmartAddApplicationDeps;
import hilt_aggregated_deps.ReferralFragmentBaseViewModelKeyDeps;
import hilt_aggregated_deps.ViewWithFragmentComponentBuilderDeps;
import hilt_aggregated_deps.BonusFragmentDeps;
import hilt_aggregated_deps.StatusFragmentDeps;
import hilt_aggregated_deps.TermsFragmentDeps;
import hilt_aggregated_deps.InitActivityDeps;
import hilt_aggregated_deps.OverlayActivityDeps;
import hilt_aggregated_deps.CallReceiverDeps;
import hilt_aggregated_deps.ScreenUnlockReceiverDeps;
import hilt_aggregated_deps.ScreenUnlockBroadcastServiceDeps;
import hilt_aggregated_deps.FirebaseWorkerDeps;
import hilt_aggregated_deps.UnlockReceiverWorkerDeps;
import hilt_aggregated_deps.ProfileFragmentBaseDeps;
import hilt_aggregated_deps.ReferralFragmentBaseDeps;
import hilt_aggregated_deps.RegistrationProfileBaseDeps;
import hilt_aggregated_deps.SettingsFragmentBaseDeps;
import hilt_aggregated_deps.SignupFragmentBaseDeps;
import hilt_aggregated_deps.SmartAddHtmlAdFragmentBaseDeps;
import hilt_aggregated_deps.SmartAddImageAdFragmentBaseDeps;
import hilt_aggregated_deps.SmartAddSurveyAdFragmentBaseDeps;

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
