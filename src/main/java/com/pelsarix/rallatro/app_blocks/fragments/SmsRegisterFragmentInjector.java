/*
 * Declares a Hilt entry point installed in the fragment component, through which an
 * SmsRegisterFragment instance has its members injected.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SmsRegisterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SmsRegisterFragmentInjector {
  /**
   * Takes the fragment to fill and writes its injected members.
   */
  void injectSmsRegisterFragment(SmsRegisterFragment smsRegisterFragment);
}
