/*
 * Declares the Hilt fragment-component entry point that injects a TermsFragment2.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TermsFragment2.class
)
public interface TermsFragmentEntryPoint {
  /**
   * Sets the given fragment's injectable members.
   */
  void injectTermsFragment2(TermsFragment2 fragment);
}
