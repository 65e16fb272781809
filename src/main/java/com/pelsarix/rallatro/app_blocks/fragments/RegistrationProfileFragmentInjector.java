/*
 * Declares the Hilt entry point, installed in the fragment component, for injecting
 * RegistrationProfileFragment.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegistrationProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RegistrationProfileFragmentInjector {
  /**
   * Sets the fragment's injected fields, including smartaddNotificationUtils through
   * RegistrationProfileFragmentMembersInjector.
   */
  void injectRegistrationProfileFragment(RegistrationProfileFragment registrationProfileFragment);
}
