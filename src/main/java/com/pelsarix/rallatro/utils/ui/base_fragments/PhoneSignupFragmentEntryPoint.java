/*
 * Placed in FragmentComponent, so a fragment-level Hilt component implements this for
 * PhoneSignupFragment.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link PhoneSignupFragment}.
 */
@OriginatingElement(
    topLevelClass = PhoneSignupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PhoneSignupFragmentEntryPoint {
  /**
   * Accepts the fragment to inject; used by casting a fragment component to this interface.
   */
  void injectPhoneSignupFragment(PhoneSignupFragment fragment);
}
