package com.pelsarix.rallatro.app_blocks.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The fragment component's entry point for ReferralFragment, the one app_blocks fragment that
 * the component injects without another injector interface.
 */
@OriginatingElement(
    topLevelClass = ReferralFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PhoneFragmentInjector {
  void injectReferralFragment(ReferralFragment referralFragment);
}
